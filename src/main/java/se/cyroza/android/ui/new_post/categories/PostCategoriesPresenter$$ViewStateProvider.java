/*
 * Supplies the MVP library with a fresh view-state object for PostCategoriesPresenter, which
 * records the commands sent to its views and replays them.
 */
package se.cyroza.android.ui.new_post.categories;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class PostCategoriesPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new PostCategoriesPresenter$View$$State();
	}
}
