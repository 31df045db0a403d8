/*
 * Stands between NewCommentsPresenter and its attached views. Each View method wraps its arguments
 * in a ViewCommand, gives the command to mViewCommands, forwards the call to every attached view,
 * and then reports the command as applied. The strategy class passed to each command decides what
 * is kept for replay. AddToEndStrategy commands stay queued and are replayed to any view that
 * attaches later. OneExecutionStateStrategy commands are dropped once they have reached a view.
 */
package se.cyroza.android.ui.comments.new_comments;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.List;

import se.cyroza.android.data.model.Comment;

public class NewCommentsPresenter$View$$State extends MvpViewState<NewCommentsPresenter.View> implements NewCommentsPresenter.View {
	@Override
	public void toggleProgressBar(boolean show) {

		ToggleProgressBarCommand toggleProgressBarCommand = new ToggleProgressBarCommand(show);
		// beforeApply runs first so the command is queued even when no view is attached, and a
		// later view can still receive it.
		mViewCommands.beforeApply(toggleProgressBarCommand);

		// With no view attached, afterApply is skipped. A one-execution command therefore stays
		// queued until the next view attaches and runs it once.
		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(NewCommentsPresenter.View view : mViews) {
			view.toggleProgressBar(show);
		}

		// For OneExecutionStateStrategy commands, this removes the command again, so a view that
		// attaches later does not see it a second time.
		mViewCommands.afterApply(toggleProgressBarCommand);
	}

	public class ToggleProgressBarCommand extends ViewCommand<NewCommentsPresenter.View> {
		public final boolean show;

		ToggleProgressBarCommand(boolean show) {
			// Appended to the queue: every toggle is kept and replayed in order, so the last one
			// decides whether a reattached view shows the bar.
			super("toggleProgressBar", AddToEndStrategy.class);
			this.show = show;
		}

		@Override
		public void apply(NewCommentsPresenter.View mvpView) {
			mvpView.toggleProgressBar(show);
		}
	}

	@Override
	public void onCommentsLoaded(List<Comment> unseenComments, int numberUnseenComments) {

		OnCommentsLoadedCommand onCommentsLoadedCommand = new OnCommentsLoadedCommand(unseenComments, numberUnseenComments);
		mViewCommands.beforeApply(onCommentsLoadedCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(NewCommentsPresenter.View view : mViews) {
			view.onCommentsLoaded(unseenComments, numberUnseenComments);
		}

		mViewCommands.afterApply(onCommentsLoadedCommand);
	}

	public class OnCommentsLoadedCommand extends ViewCommand<NewCommentsPresenter.View> {
		/**
		 * Holds the list reference exactly as passed in, so a replay shows the list's contents at
		 * replay time, not at call time.
		 */
		public final List<Comment> commentList;
		public final int count;

		OnCommentsLoadedCommand(List<Comment> commentList, int count) {
			super("onCommentsLoaded", AddToEndStrategy.class);
			this.commentList = commentList;
			this.count = count;
		}

		@Override
		public void apply(NewCommentsPresenter.View mvpView) {
			mvpView.onCommentsLoaded(commentList, count);
		}
	}

	@Override
	public void onDeleted(int position, int numberComments) {

		OnDeletedCommand onDeletedCommand = new OnDeletedCommand(position, numberComments);
		mViewCommands.beforeApply(onDeletedCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(NewCommentsPresenter.View view : mViews) {
			view.onDeleted(position, numberComments);
		}

		mViewCommands.afterApply(onDeletedCommand);
	}

	public class OnDeletedCommand extends ViewCommand<NewCommentsPresenter.View> {
		public final int position;
		public final int count;

		OnDeletedCommand(int position, int count) {
			// Position and count are fixed when the call is made, so onDeleted runs once and is not
			// replayed onto rows that later deletes have shifted.
			super("onDeleted", OneExecutionStateStrategy.class);
			this.position = position;
			this.count = count;
		}

		@Override
		public void apply(NewCommentsPresenter.View mvpView) {
			mvpView.onDeleted(position, count);
		}
	}

	@Override
	public void onAccepted(int position) {

		OnAcceptedCommand onAcceptedCommand = new OnAcceptedCommand(position);
		mViewCommands.beforeApply(onAcceptedCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(NewCommentsPresenter.View view : mViews) {
			view.onAccepted(position);
		}

		mViewCommands.afterApply(onAcceptedCommand);
	}

	public class OnAcceptedCommand extends ViewCommand<NewCommentsPresenter.View> {
		public final int position;

		OnAcceptedCommand(int position) {
			// A position refers to the adapter rows as they were at call time, so the command is
			// delivered once only.
			super("onAccepted", OneExecutionStateStrategy.class);
			this.position = position;
		}

		@Override
		public void apply(NewCommentsPresenter.View mvpView) {
			mvpView.onAccepted(position);
		}
	}

	@Override
	public void onNetworkUnreachable() {

		OnNetworkUnreachableCommand onNetworkUnreachableCommand = new OnNetworkUnreachableCommand();
		mViewCommands.beforeApply(onNetworkUnreachableCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(NewCommentsPresenter.View view : mViews) {
			view.onNetworkUnreachable();
		}

		mViewCommands.afterApply(onNetworkUnreachableCommand);
	}

	public class OnNetworkUnreachableCommand extends ViewCommand<NewCommentsPresenter.View> {
		OnNetworkUnreachableCommand() {
			// Has no arguments; each call is shown once and not replayed.
			super("onNetworkUnreachable", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(NewCommentsPresenter.View mvpView) {
			mvpView.onNetworkUnreachable();
		}
	}

	@Override
	public void showError(String errorMessage) {

		ShowErrorCommand showErrorCommand = new ShowErrorCommand(errorMessage);
		mViewCommands.beforeApply(showErrorCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(NewCommentsPresenter.View view : mViews) {
			view.showError(errorMessage);
		}

		mViewCommands.afterApply(showErrorCommand);
	}

	public class ShowErrorCommand extends ViewCommand<NewCommentsPresenter.View> {
		public final String message;

		ShowErrorCommand(String message) {
			// Each error is appended and kept, so a view that attaches later is shown every
			// earlier message again.
			super("showError", AddToEndStrategy.class);
			this.message = message;
		}

		@Override
		public void apply(NewCommentsPresenter.View mvpView) {
			mvpView.showError(message);
		}
	}
}
