/*
 * Stands between DeletedCommentsPresenter and its attached views. Each View method wraps its
 * arguments in a command, registers it with the command queue, forwards the call to every attached
 * view, and then marks the command applied. The queue keeps these commands so the framework can
 * replay them to a view that attaches later.
 */
package se.cyroza.android.ui.comments.deleted;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

import se.cyroza.android.data.model.Comment;

public class DeletedCommentsPresenter$View$$State extends MvpViewState<DeletedCommentsPresenter.View> implements DeletedCommentsPresenter.View {
  @Override
  public void toggleProgressBar(boolean show) {
    ToggleProgressBarCommand toggleProgressBarCommand = new ToggleProgressBarCommand(show);
    mViewCommands.beforeApply(toggleProgressBarCommand);

    // With no view attached, the method returns right after beforeApply. The command stays queued
    // and afterApply is skipped, so the command can still be applied when a view attaches.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(DeletedCommentsPresenter.View view : mViews) {
      view.toggleProgressBar(show);
    }

    mViewCommands.afterApply(toggleProgressBarCommand);
  }

  @Override
  public void onCommentsLoaded(List<Comment> commentList) {
    OnCommentsLoadedCommand onCommentsLoadedCommand = new OnCommentsLoadedCommand(commentList);
    mViewCommands.beforeApply(onCommentsLoadedCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(DeletedCommentsPresenter.View view : mViews) {
      view.onCommentsLoaded(commentList);
    }

    mViewCommands.afterApply(onCommentsLoadedCommand);
  }

  @Override
  public void showError(String message) {
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
    mViewCommands.beforeApply(showErrorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for(DeletedCommentsPresenter.View view : mViews) {
      view.showError(message);
    }

    mViewCommands.afterApply(showErrorCommand);
  }

  public class ToggleProgressBarCommand extends ViewCommand<DeletedCommentsPresenter.View> {
    public final boolean show;

    ToggleProgressBarCommand(boolean show) {
      // AddToEndStrategy appends every command to the queue, so repeated toggles all stay and
      // replay in order, for example true and then false.
      super("toggleProgressBar", AddToEndStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(DeletedCommentsPresenter.View mvpView) {
      mvpView.toggleProgressBar(show);
    }
  }

  public class OnCommentsLoadedCommand extends ViewCommand<DeletedCommentsPresenter.View> {
    /**
     * Holds the same list reference the presenter passed rather than a copy, so later changes to
     * that list also appear on replay.
     */
    public final List<Comment> commentList;

    OnCommentsLoadedCommand(List<Comment> commentList) {
      super("onCommentsLoaded", AddToEndStrategy.class);
      this.commentList = commentList;
    }

    @Override
    public void apply(DeletedCommentsPresenter.View mvpView) {
      mvpView.onCommentsLoaded(commentList);
    }
  }

  public class ShowErrorCommand extends ViewCommand<DeletedCommentsPresenter.View> {
    public final String message;

    ShowErrorCommand(String message) {
      super("showError", AddToEndStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(DeletedCommentsPresenter.View mvpView) {
      mvpView.showError(message);
    }
  }
}
