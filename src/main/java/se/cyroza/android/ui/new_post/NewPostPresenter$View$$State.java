/*
 * Stands in for NewPostPresenter.View so the presenter can send calls whether or not a view is
 * attached. Each call wraps its arguments in a command, records it with mViewCommands.beforeApply,
 * forwards it to every attached view, and then calls afterApply. The strategy class in each
 * command decides whether the recorded command stays in the queue and is replayed when a view
 * reattaches.
 */
package se.cyroza.android.ui.new_post;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

public class NewPostPresenter$View$$State extends MvpViewState<NewPostPresenter.View> implements NewPostPresenter.View {
  /**
   * Uses AddToEndStrategy, so every toggle stays queued; after toggling true then false, a
   * reattached view replays both in that order and ends hidden.
   */
  public class ToggleProgressDialogCommand extends ViewCommand<NewPostPresenter.View> {
    public final boolean visible;

    ToggleProgressDialogCommand(boolean visible) {
      // The first argument is the command's tag and the second is the strategy class that decides
      // how it is kept in the queue.
      super("toggleProgressDialog", AddToEndStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(NewPostPresenter.View mvpView) {
      mvpView.toggleProgressDialog(visible);
    }
  }

  public class PreviewURLGotCommand extends ViewCommand<NewPostPresenter.View> {
    public final String previewUrl;

    PreviewURLGotCommand(String previewUrl) {
      // Run once, so a turned screen does not open the preview again.
      super("previewURLGot", OneExecutionStateStrategy.class);
      this.previewUrl = previewUrl;
    }

    @Override
    public void apply(NewPostPresenter.View mvpView) {
      mvpView.previewURLGot(previewUrl);
    }
  }

  /**
   * The message is queued and shown again on each reattach, so one error can appear several times.
   */
  public class ShowErrorCommand extends ViewCommand<NewPostPresenter.View> {
    public final String message;

    ShowErrorCommand(String message) {
      super("showError", AddToEndStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(NewPostPresenter.View mvpView) {
      mvpView.showError(message);
    }
  }

  public class OnNetworkUnreachableCommand extends ViewCommand<NewPostPresenter.View> {
    OnNetworkUnreachableCommand() {
      // Carries no arguments and is queued at the end like the other AddToEnd commands.
      super("onNetworkUnreachable", AddToEndStrategy.class);
    }

    @Override
    public void apply(NewPostPresenter.View mvpView) {
      mvpView.onNetworkUnreachable();
    }
  }

  @Override
  public void toggleProgressDialog(boolean visible) {
    ToggleProgressDialogCommand command = new ToggleProgressDialogCommand(visible);
    // The command is recorded before the views are checked, so it is kept even when no view is
    // attached.
    mViewCommands.beforeApply(command);

    // Returning here skips afterApply, so the recorded command stays queued and is delivered when
    // a view next attaches.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(se.cyroza.android.ui.new_post.NewPostPresenter.View view : mViews) {
      view.toggleProgressDialog(visible);
    }

    // afterApply lets the strategy drop commands that must run only once; the AddToEnd commands
    // stay queued.
    mViewCommands.afterApply(command);
  }

  @Override
  public void previewURLGot(String previewUrl) {
    PreviewURLGotCommand command = new PreviewURLGotCommand(previewUrl);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(se.cyroza.android.ui.new_post.NewPostPresenter.View view : mViews) {
      view.previewURLGot(previewUrl);
    }

    // With the one-shot strategy, this step removes the preview command once a view has received
    // it.
    mViewCommands.afterApply(command);
  }

  @Override
  public void showError(String message) {
    ShowErrorCommand command = new ShowErrorCommand(message);
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(se.cyroza.android.ui.new_post.NewPostPresenter.View view : mViews) {
      view.showError(message);
    }

    mViewCommands.afterApply(command);
  }

  @Override
  public void onNetworkUnreachable() {
    OnNetworkUnreachableCommand command = new OnNetworkUnreachableCommand();
    mViewCommands.beforeApply(command);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(se.cyroza.android.ui.new_post.NewPostPresenter.View view : mViews) {
      view.onNetworkUnreachable();
    }

    mViewCommands.afterApply(command);
  }
}
