/*
 * Stands between DraftPresenter and its attached views. Each View method wraps its arguments in a
 * command, records it with mViewCommands.beforeApply, calls the same method on every attached view
 * and then calls afterApply. With no view attached, the method returns right after beforeApply, so
 * the command stays recorded and its apply method runs on the next view that attaches. Each
 * command's strategy decides what stays recorded: AddToEndStrategy keeps every call in order, and
 * OneExecutionStateStrategy removes the command once it has run.
 */
package se.cyroza.android.ui.posts.draft;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.List;

import se.cyroza.android.data.model.Post;

/**
 * Generated class from Moxy library
 */
public class DraftPresenter$View$$State extends MvpViewState<DraftPresenter.View> implements DraftPresenter.View {
  @Override
  public void toggleProgressBar(boolean show) {
    DraftPresenter$View$$State.ToggleProgressBarCommand toggleProgressBarCommand = new DraftPresenter$View$$State.ToggleProgressBarCommand(show);
    // Recording comes before the attached-view check, so a call made while no view is attached is
    // not lost.
    mViewCommands.beforeApply(toggleProgressBarCommand);
    // mViews can be null before any view has attached; returning here skips afterApply, and that
    // is what keeps one-time commands waiting.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(DraftPresenter.View view : mViews) {
      view.toggleProgressBar(show);
    }
    // Under AddToEndStrategy afterApply leaves the command in place, so show and hide calls pile
    // up and replay in order; true followed by false replays as both calls and ends hidden.
    mViewCommands.afterApply(toggleProgressBarCommand);
  }

  @Override
  public void onMyDraftsLoaded(List<Post> posts) {
    // The command keeps the caller's list itself, not a copy; DraftFragment copies it when it
    // receives it.
    DraftPresenter$View$$State.OnMyDraftsLoadedCommand onMyDraftsLoadedCommand = new DraftPresenter$View$$State.OnMyDraftsLoadedCommand(posts);
    mViewCommands.beforeApply(onMyDraftsLoadedCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(DraftPresenter.View view : mViews) {
      view.onMyDraftsLoaded(posts);
    }
    // Every drafts load stays recorded, so a newly attached view replays each list delivered so
    // far, in order, with the newest applied last.
    mViewCommands.afterApply(onMyDraftsLoadedCommand);
  }

  @Override
  public void onMyDeferredLoaded(List<Post> posts) {
    DraftPresenter$View$$State.OnMyDeferredLoadedCommand onMyDeferredLoadedCommand = new DraftPresenter$View$$State.OnMyDeferredLoadedCommand(posts);
    mViewCommands.beforeApply(onMyDeferredLoadedCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(DraftPresenter.View view : mViews) {
      view.onMyDeferredLoaded(posts);
    }
    mViewCommands.afterApply(onMyDeferredLoadedCommand);
  }

  @Override
  public void onDraftPublished(Post post) {
    DraftPresenter$View$$State.OnDraftPublishedCommand onDraftPublishedCommand = new DraftPresenter$View$$State.OnDraftPublishedCommand(post);
    // One-time command: it runs now on the attached views and afterApply removes it, or it waits
    // and runs once on the next view that attaches.
    mViewCommands.beforeApply(onDraftPublishedCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(DraftPresenter.View view : mViews) {
      view.onDraftPublished(post);
    }
    mViewCommands.afterApply(onDraftPublishedCommand);
  }

  @Override
  public void toggleProgressDialog(boolean show) {
    // AddToEndStrategy here means a view attaching after a show and a dismiss replays both, in
    // order.
    DraftPresenter$View$$State.ToggleProgressDialogCommand toggleProgressDialogCommand = new DraftPresenter$View$$State.ToggleProgressDialogCommand(show);
    mViewCommands.beforeApply(toggleProgressDialogCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(DraftPresenter.View view : mViews) {
      view.toggleProgressDialog(show);
    }
    mViewCommands.afterApply(toggleProgressDialogCommand);
  }

  @Override
  public void onPostDeleted(Post post) {
    DraftPresenter$View$$State.OnPostDeletedCommand onPostDeletedCommand = new DraftPresenter$View$$State.OnPostDeletedCommand(post);
    mViewCommands.beforeApply(onPostDeletedCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(DraftPresenter.View view : mViews) {
      view.onPostDeleted(post);
    }
    mViewCommands.afterApply(onPostDeletedCommand);
  }

  @Override
  public void onNetworkUnreachable() {
    // Carries no arguments; DraftPresenter sends it from each place where it catches
    // NetworkException.
    DraftPresenter$View$$State.OnNetworkUnreachableCommand onNetworkUnreachableCommand = new DraftPresenter$View$$State.OnNetworkUnreachableCommand();
    mViewCommands.beforeApply(onNetworkUnreachableCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(DraftPresenter.View view : mViews) {
      view.onNetworkUnreachable();
    }
    mViewCommands.afterApply(onNetworkUnreachableCommand);
  }

  @Override
  public void showError(String message) {
    DraftPresenter$View$$State.ShowErrorCommand showErrorCommand = new DraftPresenter$View$$State.ShowErrorCommand(message);
    mViewCommands.beforeApply(showErrorCommand);
    if (mViews == null || mViews.isEmpty()) {
      return;
    }
    for(DraftPresenter.View view : mViews) {
      view.showError(message);
    }
    mViewCommands.afterApply(showErrorCommand);
  }

  /**
   * Generated class from Moxy library
   */
  public class ShowErrorCommand extends ViewCommand<DraftPresenter.View> {
    /**
     * Kept so that a command recorded while no view was attached can show the same text later.
     */
    public final String message;

    ShowErrorCommand(String message) {
      // OneExecutionStateStrategy drops the command once a view has shown it, so a newly attached
      // view does not get past errors again.
      super("showError", OneExecutionStateStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(DraftPresenter.View view) {
      view.showError(message);
    }
  }

  /**
   * Generated class from Moxy library
   */
  public class OnNetworkUnreachableCommand extends ViewCommand<DraftPresenter.View> {
    OnNetworkUnreachableCommand() {
      super("onNetworkUnreachable", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(DraftPresenter.View view) {
      view.onNetworkUnreachable();
    }
  }

  /**
   * Generated class from Moxy library
   */
  public class OnPostDeletedCommand extends ViewCommand<DraftPresenter.View> {
    /**
     * The deleted Post itself, which DraftFragment uses to remove the matching row.
     */
    public final Post post;

    OnPostDeletedCommand(Post post) {
      // Also run once, so a view that attaches later does not receive past deletions again.
      super("onPostDeleted", OneExecutionStateStrategy.class);
      this.post = post;
    }

    @Override
    public void apply(DraftPresenter.View view) {
      view.onPostDeleted(post);
    }
  }

  /**
   * Generated class from Moxy library
   */
  public class ToggleProgressDialogCommand extends ViewCommand<DraftPresenter.View> {
    public final boolean show;

    ToggleProgressDialogCommand(boolean show) {
      super("toggleProgressDialog", AddToEndStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(DraftPresenter.View view) {
      view.toggleProgressDialog(show);
    }
  }

  /**
   * Generated class from Moxy library
   */
  public class OnDraftPublishedCommand extends ViewCommand<DraftPresenter.View> {
    /**
     * Held until a view applies the command; afterwards the command is dropped under its one-time
     * strategy.
     */
    public final Post post;

    OnDraftPublishedCommand(Post post) {
      super("onDraftPublished", OneExecutionStateStrategy.class);
      this.post = post;
    }

    @Override
    public void apply(DraftPresenter.View view) {
      view.onDraftPublished(post);
    }
  }

  /**
   * Generated class from Moxy library
   */
  public class OnMyDeferredLoadedCommand extends ViewCommand<DraftPresenter.View> {
    /**
     * Like the drafts command, this holds the list reference as passed; replay hands that same
     * object to the new view.
     */
    public final List<Post> posts;

    OnMyDeferredLoadedCommand(List<Post> posts) {
      super("onMyDeferredLoaded", AddToEndStrategy.class);
      this.posts = posts;
    }

    @Override
    public void apply(DraftPresenter.View view) {
      view.onMyDeferredLoaded(posts);
    }
  }

  /**
   * Generated class from Moxy library
   */
  public class OnMyDraftsLoadedCommand extends ViewCommand<DraftPresenter.View> {
    public final List<Post> posts;

    OnMyDraftsLoadedCommand(List<Post> posts) {
      super("onMyDraftsLoaded", AddToEndStrategy.class);
      this.posts = posts;
    }

    @Override
    public void apply(DraftPresenter.View view) {
      view.onMyDraftsLoaded(posts);
    }
  }

  /**
   * Generated class from Moxy library
   */
  public class ToggleProgressBarCommand extends ViewCommand<DraftPresenter.View> {
    /**
     * Each recorded true or false is replayed as given, so the last recorded value decides whether
     * the bar ends visible.
     */
    public final boolean show;

    ToggleProgressBarCommand(boolean show) {
      super("toggleProgressBar", AddToEndStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(DraftPresenter.View view) {
      view.toggleProgressBar(show);
    }
  }
}
