/*
 * Supplies the view-state object for DeletedCommentsPresenter; each call returns a new
 * DeletedCommentsPresenter$View$$State.
 */
package se.cyroza.android.ui.comments.deleted;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class DeletedCommentsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DeletedCommentsPresenter$View$$State();
    }
}
