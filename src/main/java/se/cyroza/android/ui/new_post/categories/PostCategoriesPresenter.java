/*
 * Loads the current blog's categories for CategoriesActivity and reports them through its view
 * state. If the blog already holds categories, they are sent at once. Otherwise the interactor
 * fetches them, and its callback sends either the list or a network-unreachable signal.
 */
package se.cyroza.android.ui.new_post.categories;

import com.arellomobile.mvp.InjectViewState;

import java.util.List;

import javax.inject.Inject;

import se.cyroza.android.App;
import se.cyroza.android.data.CategoriesRepository;
import se.cyroza.android.data.exception.NetworkException;
import se.cyroza.android.data.model.Category;
import se.cyroza.android.service.CyrozaDataInteractor;
import se.cyroza.android.ui.NetworkAccessView;
import se.cyroza.android.ui.RxMvpPresenter;
import se.cyroza.android.ui.error.ErrorView;

@InjectViewState
public class PostCategoriesPresenter extends RxMvpPresenter<PostCategoriesPresenter.View> {

	@Inject
	CyrozaDataInteractor cyrozaDataInteractor;

	@Inject
	CategoriesRepository categoriesRepository;

	/**
	 * Dependencies are injected from a subcomponent of the app graph when the presenter is built.
	 */
	PostCategoriesPresenter() {
		App.getAppComponent().plus().inject(this);
	}

	public void loadCategories() {
		// An empty list, not a missing one, triggers the fetch. After a successful fetch the list
		// is read from the blog again.
		if (cyrozaDataInteractor.getCurrentBlog(App.context).categories.size() == 0) {
			try {
				cyrozaDataInteractor.loadCategories(0, success -> {
					// A failure shows the network error.
					if (success) {
						getViewState().onCategoriesLoaded(cyrozaDataInteractor.getCurrentBlog(App.context).categories);
					} else {
						getViewState().onNetworkUnreachable();
					}
				});
			} catch (NetworkException ne) {
				// A NetworkException thrown while starting the fetch is handled like a failed
				// callback.
				getViewState().onNetworkUnreachable();
			}
		} else
			getViewState().onCategoriesLoaded(cyrozaDataInteractor.getCurrentBlog(App.context).categories);
	}

	public interface View extends NetworkAccessView, ErrorView {
		void toggleProgress(boolean show);

		void onCategoriesLoaded(List<Category> categories);
	}
}
