/*
 * Supplies the view state for ImagesPreviewPresenter by returning a fresh
 * ImagesPreviewPresenter$View$$State each time it is asked.
 */
package se.cyroza.android.ui.new_post.image.preview;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ImagesPreviewPresenter$$ViewStateProvider extends ViewStateProvider
{
	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		return new ImagesPreviewPresenter$View$$State();
	}
}
