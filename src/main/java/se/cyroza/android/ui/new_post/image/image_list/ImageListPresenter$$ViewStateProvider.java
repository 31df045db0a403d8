/*
 * Supplies the view-state object that the presenter records commands through, returning a fresh
 * ImageListPresenter$View$$State on each call.
 */
package se.cyroza.android.ui.new_post.image.image_list;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ImageListPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ImageListPresenter$View$$State();
    }
}
