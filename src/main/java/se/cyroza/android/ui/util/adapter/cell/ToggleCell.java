/*
 * Abstract cell whose subclasses show or hide their expanded state; BaseToggleAdapter calls
 * setExpanded on each bind.
 */
package se.cyroza.android.ui.util.adapter.cell;

import android.view.View;

import io.techery.celladapter.Cell;

public abstract class ToggleCell<ITEM, LISTENER extends Cell.Listener<ITEM>> extends BaseCell<ITEM, LISTENER> {

    public ToggleCell(View view) {
        super(view);
    }

    public abstract void setExpanded(boolean expand);
}
