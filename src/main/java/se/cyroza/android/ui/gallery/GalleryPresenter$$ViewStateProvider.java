/*
 * Gives Moxy a new GalleryPresenter$View$$State each time getViewState runs, and
 * GalleryPresenter's view calls are recorded and forwarded through it.
 */
package se.cyroza.android.ui.gallery;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class GalleryPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new GalleryPresenter$View$$State();
    }
}
