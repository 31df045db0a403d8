/*
 * Tells the Moxy MVP library how to fill CategoriesFragment's presenter field. getPresenterFields
 * returns one descriptor that names the field "presenter", marks it LOCAL with no tag, builds a
 * new CategoriesPresenter on request, and stores the presenter the library hands back into the
 * fragment.
 */
package se.cyroza.android.ui.posts.categories;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class CategoriesFragment$$PresentersBinder extends PresenterBinder<CategoriesFragment> {
	@Override
	public List<PresenterField<CategoriesFragment>> getPresenterFields() {
		List<PresenterField<CategoriesFragment>> presenters = new ArrayList<>(1);

		presenterBinder field;

		field = new presenterBinder();
		presenters.add(field);

		return presenters;
	}

	public class presenterBinder extends PresenterField<CategoriesFragment> {
		public presenterBinder() {
			super("presenter", PresenterType.LOCAL, null, CategoriesPresenter.class);
		}

		@Override
		public void bind(CategoriesFragment target, MvpPresenter presenter) {
			// The cast holds because providePresenter only ever builds a CategoriesPresenter.
			target.presenter = (CategoriesPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(CategoriesFragment delegated) {
			return new CategoriesPresenter();
		}
	}
}
