/*
 * Gives the MVP library a new PublishPostPresenter$View$$State each time it asks for this
 * presenter's view state.
 */
package se.cyroza.android.ui.new_post.publish;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class PublishPostPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PublishPostPresenter$View$$State();
    }
}
