/*
 * Supplies the view state for ReplyCommentPresenter. Each getViewState call returns a new
 * ReplyCommentPresenter$View$$State that records view commands.
 */
package se.cyroza.android.ui.comments.reply;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ReplyCommentPresenter$$ViewStateProvider extends ViewStateProvider
{
	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		return new ReplyCommentPresenter$View$$State();
	}
}
