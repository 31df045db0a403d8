/*
 * Gives Moxy a new ImagePresenter$ImageView$$State whenever it asks this provider for
 * ImagePresenter's view state.
 */
package se.cyroza.android.ui.new_post.image;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

// Generated code from Moxy. Do not modify!
public class ImagePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ImagePresenter$ImageView$$State();
    }
}
