/*
 * Gives the MVP library a new AcceptedCommentsPresenter$View$$State each time it asks for this
 * presenter's view state.
 */
package se.cyroza.android.ui.comments.accepted;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AcceptedCommentsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AcceptedCommentsPresenter$View$$State();
    }
}
