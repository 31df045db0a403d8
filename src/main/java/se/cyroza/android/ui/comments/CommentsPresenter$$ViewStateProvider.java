/*
 * Supplies the view-state for CommentsPresenter, returning a new CommentsPresenter$View$$State on
 * each getViewState call.
 */
package se.cyroza.android.ui.comments;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class CommentsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CommentsPresenter$View$$State();
    }
}
