/*
 * Stands between PublishedPresenter and its attached views. Each View method wraps its arguments
 * in a command, records it in the command queue, forwards the call to every attached view, and
 * then lets the queue apply the command's strategy. AddToEndStrategy commands stay queued and are
 * replayed to views that attach later. OneExecutionStateStrategy commands, for post deletion and
 * network loss, are meant to run once. With no view attached, a call is recorded but not
 * delivered.
 */
package se.cyroza.android.ui.posts.published;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.List;

import se.cyroza.android.data.model.Post;

public class PublishedPresenter$View$$State extends MvpViewState<PublishedPresenter.View> implements PublishedPresenter.View {

	public class OnPostsLoadedCommand extends ViewCommand<PublishedPresenter.View> {
		/**
		 * Kept so the load can be replayed onto a recreated fragment.
		 */
		public final List<Post> posts;

		public final int count;

		OnPostsLoadedCommand(List<Post> posts, int count) {
			super("onPostsLoaded", AddToEndStrategy.class);
			this.posts = posts;
			this.count = count;
		}

		@Override
		public void apply(PublishedPresenter.View mvpView) {
			mvpView.onPostsLoaded(posts, count);
		}
	}

	public class ToggleProgressBarCommand extends ViewCommand<PublishedPresenter.View> {
		public final boolean show;

		ToggleProgressBarCommand(boolean show) {
			super("toggleProgressBar", AddToEndStrategy.class);
			this.show = show;
		}

		@Override
		public void apply(PublishedPresenter.View mvpView) {
			mvpView.toggleProgressBar(show);
		}
	}

	public class ToggleProgressDialogCommand extends ViewCommand<PublishedPresenter.View> {
		public final boolean show;

		ToggleProgressDialogCommand(boolean show) {
			super("toggleProgressDialog", AddToEndStrategy.class);
			this.show = show;
		}

		@Override
		public void apply(PublishedPresenter.View mvpView) {
			mvpView.toggleProgressDialog(show);
		}
	}

	/**
	 * One execution, so a recreated fragment does not remove the same row a second time.
	 */
	public class OnPostDeletedCommand extends ViewCommand<PublishedPresenter.View> {
		public final int position;

		public final int count;

		OnPostDeletedCommand(int position, int count) {
			super("onPostDeleted", OneExecutionStateStrategy.class);
			this.position = position;
			this.count = count;
		}

		@Override
		public void apply(PublishedPresenter.View mvpView) {
			mvpView.onPostDeleted(position, count);
		}
	}

	/**
	 * Has no arguments to store; the call is shown once and not replayed.
	 */
	public class OnNetworkUnreachableCommand extends ViewCommand<PublishedPresenter.View> {
		OnNetworkUnreachableCommand() {
			super("onNetworkUnreachable", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(PublishedPresenter.View mvpView) {
			mvpView.onNetworkUnreachable();
		}
	}

	/**
	 * Added to the end of the queue, so a stored error message is shown again to a view that
	 * attaches later.
	 */
	public class ShowErrorCommand extends ViewCommand<PublishedPresenter.View> {
		public final String message;

		ShowErrorCommand(String message) {
			super("showError", AddToEndStrategy.class);
			this.message = message;
		}

		@Override
		public void apply(PublishedPresenter.View mvpView) {
			mvpView.showError(message);
		}
	}

	@Override
	public void onPostsLoaded(List<Post> posts, int count) {
		OnPostsLoadedCommand command = new OnPostsLoadedCommand(posts, count);
		// Recorded before the empty check, so a view that attaches later still receives it.
		this.mViewCommands.beforeApply(command);

		// With no views attached, this returns before afterApply and leaves the command queued for
		// the next attach.
		if (this.mViews == null || this.mViews.isEmpty()) {
			return;
		}

		for(PublishedPresenter.View view : this.mViews) {
			view.onPostsLoaded(posts, count);
		}

		// Lets the strategy act after delivery; a one-execution command is dropped from the queue
		// at this point.
		this.mViewCommands.afterApply(command);
	}

	@Override
	public void toggleProgressBar(boolean visible) {
		ToggleProgressBarCommand command = new ToggleProgressBarCommand(visible);
		this.mViewCommands.beforeApply(command);

		if (this.mViews == null || this.mViews.isEmpty()) {
			return;
		}

		for(PublishedPresenter.View view : this.mViews) {
			view.toggleProgressBar(visible);
		}

		this.mViewCommands.afterApply(command);
	}

	@Override
	public void toggleProgressDialog(boolean visible) {
		ToggleProgressDialogCommand command = new ToggleProgressDialogCommand(visible);
		this.mViewCommands.beforeApply(command);

		if (this.mViews == null || this.mViews.isEmpty()) {
			return;
		}

		for(PublishedPresenter.View view : this.mViews) {
			view.toggleProgressDialog(visible);
		}

		this.mViewCommands.afterApply(command);
	}

	@Override
	public void onPostDeleted(int position, int count) {
		// Example: deleting the post at adapter index 3 with 9 posts left queues (3, 9) and
		// delivers it to each attached view.
		OnPostDeletedCommand command = new OnPostDeletedCommand(position, count);
		this.mViewCommands.beforeApply(command);

		if (this.mViews == null || this.mViews.isEmpty()) {
			return;
		}

		for(PublishedPresenter.View view : this.mViews) {
			view.onPostDeleted(position, count);
		}

		this.mViewCommands.afterApply(command);
	}

	@Override
	public void onNetworkUnreachable() {
		OnNetworkUnreachableCommand command = new OnNetworkUnreachableCommand();
		this.mViewCommands.beforeApply(command);

		if (this.mViews == null || this.mViews.isEmpty()) {
			return;
		}

		for(PublishedPresenter.View view : this.mViews) {
			view.onNetworkUnreachable();
		}

		this.mViewCommands.afterApply(command);
	}

	@Override
	public void showError(String error) {
		ShowErrorCommand command = new ShowErrorCommand(error);
		this.mViewCommands.beforeApply(command);

		if (this.mViews == null || this.mViews.isEmpty()) {
			return;
		}

		for(PublishedPresenter.View view : this.mViews) {
			view.showError(error);
		}

		this.mViewCommands.afterApply(command);
	}
}
