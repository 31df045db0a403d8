/*
 * Supplies the view state for NewCommentsPresenter, building a new
 * NewCommentsPresenter$View$$State on each call so that presenter commands are recorded and
 * replayed to views.
 */
package se.cyroza.android.ui.comments.new_comments;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class NewCommentsPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new NewCommentsPresenter$View$$State();
	}
}
