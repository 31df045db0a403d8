/*
 * Stands between PostCategoriesPresenter and its attached views. Each View method wraps its
 * arguments in a command, lets the command list record it, forwards the call to every attached
 * view, then marks it applied. All four commands use AddToEndStrategy, so each call is appended to
 * the stored list and replayed in order to a view that attaches later, such as a recreated
 * activity.
 */
package se.cyroza.android.ui.new_post.categories;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

import se.cyroza.android.data.model.Category;

public class PostCategoriesPresenter$View$$State extends MvpViewState<PostCategoriesPresenter.View> implements PostCategoriesPresenter.View {

	@Override
	public void toggleProgress(boolean show) {
		ToggleProgressCommand toggleProgressCommand = new ToggleProgressCommand(show);
		// beforeApply runs even with no views attached, which is how a call made while the
		// activity is away is kept for later.
		mViewCommands.beforeApply(toggleProgressCommand);

		// With no attached views, nothing is forwarded and the command is only kept.
		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (PostCategoriesPresenter.View view : mViews) {
			view.toggleProgress(show);
		}

		mViewCommands.afterApply(toggleProgressCommand);
	}

	@Override
	public void onCategoriesLoaded(List<Category> categories) {
		OnCategoriesLoadedCommand onCategoriesLoadedCommand = new OnCategoriesLoadedCommand(categories);
		// The list is stored by reference in the command, so later changes to it are visible on
		// replay.
		mViewCommands.beforeApply(onCategoriesLoadedCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (PostCategoriesPresenter.View view : mViews) {
			view.onCategoriesLoaded(categories);
		}

		mViewCommands.afterApply(onCategoriesLoadedCommand);
	}

	@Override
	public void onNetworkUnreachable() {
		OnNetworkUnreachableCommand onNetworkUnreachableCommand = new OnNetworkUnreachableCommand();
		mViewCommands.beforeApply(onNetworkUnreachableCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (PostCategoriesPresenter.View view : mViews) {
			view.onNetworkUnreachable();
		}

		mViewCommands.afterApply(onNetworkUnreachableCommand);
	}

	@Override
	public void showError(String message) {
		ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
		mViewCommands.beforeApply(showErrorCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for (PostCategoriesPresenter.View view : mViews) {
			view.showError(message);
		}

		mViewCommands.afterApply(showErrorCommand);
	}

	/**
	 * Carries the flag, so a replay repeats each visibility change in the order it was made.
	 */
	public class ToggleProgressCommand extends ViewCommand<PostCategoriesPresenter.View> {
		public final boolean show;

		ToggleProgressCommand(boolean show) {
			super("toggleProgress", AddToEndStrategy.class);
			this.show = show;
		}

		@Override
		public void apply(PostCategoriesPresenter.View mvpView) {
			mvpView.toggleProgress(show);
		}
	}

	public class OnCategoriesLoadedCommand extends ViewCommand<PostCategoriesPresenter.View> {
		/**
		 * Kept as given; replay hands this same list object back to onCategoriesLoaded.
		 */
		public final List<Category> categories;

		OnCategoriesLoadedCommand(List<Category> categories) {
			super("onCategoriesLoaded", AddToEndStrategy.class);
			this.categories = categories;
		}

		@Override
		public void apply(PostCategoriesPresenter.View mvpView) {
			mvpView.onCategoriesLoaded(categories);
		}
	}

	/**
	 * Has no arguments, so each call is appended as its own entry.
	 */
	public class OnNetworkUnreachableCommand extends ViewCommand<PostCategoriesPresenter.View> {
		OnNetworkUnreachableCommand() {
			super("onNetworkUnreachable", AddToEndStrategy.class);
		}

		@Override
		public void apply(PostCategoriesPresenter.View mvpView) {
			mvpView.onNetworkUnreachable();
		}
	}

	public class ShowErrorCommand extends ViewCommand<PostCategoriesPresenter.View> {
		public final String message;

		ShowErrorCommand(String message) {
			super("showError", AddToEndStrategy.class);
			this.message = message;
		}

		@Override
		public void apply(PostCategoriesPresenter.View mvpView) {
			mvpView.showError(message);
		}
	}
}
