/*
 * Supplies CollagePresenter's view state: each getViewState call returns a new
 * CollagePresenter$CollageView$$State to record and replay view commands.
 */
package se.cyroza.android.ui.new_post.image.collage;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class CollagePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CollagePresenter$CollageView$$State();
    }
}
