/*
 * Stands between ReplyCommentPresenter and its attached views. Each View method wraps its
 * arguments in a command and passes it to mViewCommands.beforeApply. It then forwards the call to
 * every view in mViews and finally calls afterApply. The inherited mViews and mViewCommands are
 * the shared state, and this order must be kept so the strategies can track what to replay. With
 * no view attached, a method returns right after beforeApply and skips afterApply, so the queued
 * command waits for a view that attaches later.
 */
package se.cyroza.android.ui.comments.reply;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import se.cyroza.android.data.model.Reply;

/**
 * Records each View call as a command so a view that attaches later gets it replayed. The
 * commands use AddToEndStrategy, so each call is appended, except onNetworkUnreachable, which
 * runs once.
 */
public class ReplyCommentPresenter$View$$State extends MvpViewState<ReplyCommentPresenter.View> implements ReplyCommentPresenter.View
{
	public void onReplyAdded(Reply reply)
	{
		ReplyCommentPresenter$View$$State.OnReplyAddedCommand onReplyAddedCommand = new ReplyCommentPresenter$View$$State.OnReplyAddedCommand(reply);
		// Queue the command before dispatch so it is recorded even when no view is attached yet.
		mViewCommands.beforeApply(onReplyAddedCommand);

		// A null or empty view set means nothing to call now; the command stays queued for the
		// next view that attaches.
		if (mViews == null || mViews.isEmpty())
			return;

		for(ReplyCommentPresenter.View view : mViews)
		{
			view.onReplyAdded(reply);
		}

		// afterApply lets the command's strategy adjust the queue once the live views have run it.
		mViewCommands.afterApply(onReplyAddedCommand);
	}

    public class OnReplyAddedCommand extends ViewCommand<ReplyCommentPresenter.View>
    {
        public final Reply reply;
        OnReplyAddedCommand(Reply reply)
        {
            // The name and strategy class passed to super decide how the queue treats this
            // command. AddToEndStrategy appends every call, so two onReplyAdded calls replay
            // twice, in the same order.
            super("onReplyAdded", AddToEndStrategy.class);
            this.reply = reply;
        }

        @Override
        public void apply(ReplyCommentPresenter.View mvpView)
        {
            // Runs when the queue is replayed to a view that attaches after the call was made.
            mvpView.onReplyAdded(reply);
        }
    }

	public void toggleProgressDialog(boolean show)
	{
		ReplyCommentPresenter$View$$State.ToggleProgressDialogCommand toggleProgressDialogCommand = new ReplyCommentPresenter$View$$State.ToggleProgressDialogCommand(show);
		mViewCommands.beforeApply(toggleProgressDialogCommand);

		if (mViews == null || mViews.isEmpty())
			return;

		for(ReplyCommentPresenter.View view : mViews)
		{
			view.toggleProgressDialog(show);
		}

		mViewCommands.afterApply(toggleProgressDialogCommand);
	}

    public class ToggleProgressDialogCommand extends ViewCommand<ReplyCommentPresenter.View>
    {
        public final boolean show;
        ToggleProgressDialogCommand(boolean show)
        {
            // Each toggle is appended, so show=true followed by show=false replays in that order
            // and leaves the dialog hidden.
            super("toggleProgressDialog", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(ReplyCommentPresenter.View mvpView)
        {
            mvpView.toggleProgressDialog(show);
        }
    }

	public void onNetworkUnreachable()
	{
		ReplyCommentPresenter$View$$State.OnNetworkUnreachableCommand onNetworkUnreachableCommand = new ReplyCommentPresenter$View$$State.OnNetworkUnreachableCommand();
		mViewCommands.beforeApply(onNetworkUnreachableCommand);

		if (mViews == null || mViews.isEmpty())
			return;

		for(ReplyCommentPresenter.View view : mViews)
		{
			view.onNetworkUnreachable();
		}

		mViewCommands.afterApply(onNetworkUnreachableCommand);
	}

    /**
     * Carries no data. Each unreachable report is shown once and not replayed.
     */
    public class OnNetworkUnreachableCommand extends ViewCommand<ReplyCommentPresenter.View>
    {
        OnNetworkUnreachableCommand()
        {
            super("onNetworkUnreachable", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ReplyCommentPresenter.View mvpView)
        {
            mvpView.onNetworkUnreachable();
        }
    }

	public void showError(String message)
	{
		ReplyCommentPresenter$View$$State.ShowErrorCommand showErrorCommand = new ReplyCommentPresenter$View$$State.ShowErrorCommand(message);
		mViewCommands.beforeApply(showErrorCommand);

		if (mViews == null || mViews.isEmpty())
			return;

		for(ReplyCommentPresenter.View view : mViews)
		{
			view.showError(message);
		}

		mViewCommands.afterApply(showErrorCommand);
	}

    public class ShowErrorCommand extends ViewCommand<ReplyCommentPresenter.View>
    {
        public final String message;
        ShowErrorCommand(String message)
        {
            // Errors are appended like the other commands, so earlier messages replay to a view
            // that attaches later.
            super("showError", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ReplyCommentPresenter.View mvpView)
        {
            mvpView.showError(message);
        }
    }
}
