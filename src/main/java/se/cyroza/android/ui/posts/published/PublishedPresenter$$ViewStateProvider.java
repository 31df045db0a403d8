/*
 * Supplies a new PublishedPresenter$View$$State whenever the library needs a view state for
 * PublishedPresenter, so every getViewState() call in the presenter goes through that class.
 */
package se.cyroza.android.ui.posts.published;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class PublishedPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new PublishedPresenter$View$$State();
	}
}
