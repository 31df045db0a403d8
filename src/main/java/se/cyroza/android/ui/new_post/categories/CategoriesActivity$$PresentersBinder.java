/*
 * Tells the MVP library how to supply and attach the activity's presenter. getPresenterFields
 * returns one field descriptor, which creates a PostCategoriesPresenter on demand and writes it
 * into the activity's presenter field.
 */
package se.cyroza.android.ui.new_post.categories;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class CategoriesActivity$$PresentersBinder extends PresenterBinder<CategoriesActivity> {

	public CategoriesActivity$$PresentersBinder() {
		super();

	}

	@Override
	public List<PresenterField<CategoriesActivity>> getPresenterFields() {
		List<PresenterField<CategoriesActivity>> presenters = new ArrayList<PresenterField<CategoriesActivity>>();
				presenters.add(new presenterBinder());

		return presenters;
	}
	public class presenterBinder extends PresenterField<CategoriesActivity> {

		public presenterBinder() {
			// Declares a LOCAL presenter of class PostCategoriesPresenter for the field named
			// presenter.
			super("presenter", PresenterType.LOCAL, null, PostCategoriesPresenter.class);
		}


		@Override
		public void bind(CategoriesActivity target, MvpPresenter presenter) {
			// The cast holds because providePresenter below only ever returns a
			// PostCategoriesPresenter.
			target.presenter = (PostCategoriesPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(CategoriesActivity delegateTarget) {
			return new PostCategoriesPresenter();
		}
	}
}
