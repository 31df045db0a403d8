/*
 * Gives the MVP library a new command-recording view state for CropPresenter each time one is
 * requested.
 */
package se.cyroza.android.ui.gallery.crop;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class CropPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CropPresenter$CropView$$State();
    }
}
