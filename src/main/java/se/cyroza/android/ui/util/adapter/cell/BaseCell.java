package se.cyroza.android.ui.util.adapter.cell;

import android.view.View;

import butterknife.ButterKnife;

import io.techery.celladapter.Cell;

/**
 * Cell whose @BindView fields and @OnClick methods are bound to its row view on creation.
 */
public abstract class BaseCell<ITEM, LISTENER extends Cell.Listener<ITEM>> extends Cell<ITEM, LISTENER> {

	public BaseCell(View view) {
		super(view);
		ButterKnife.bind(this, view);
	}
}
