/*
 * Sits between CategoriesPresenter and its attached views. Each View method wraps its arguments in
 * a command, records it in mViewCommands, forwards the call to every attached view, and then
 * reports the command as applied. Commands keep their arguments so the library can replay them
 * through apply on a view that attaches later. The strategy class given to each command decides
 * how long it stays recorded.
 */
package se.cyroza.android.ui.posts.categories;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.List;

import se.cyroza.android.data.model.Category;

public class CategoriesPresenter$View$$State extends MvpViewState<CategoriesPresenter.View> implements CategoriesPresenter.View {

  @Override
  public void toggleProgress(boolean show) {
    ToggleProgressCommand toggleProgressCommand = new ToggleProgressCommand(show);
    // beforeApply runs before the views are checked, so the command is recorded even when no view
    // is attached and can reach one that attaches later.
    mViewCommands.beforeApply(toggleProgressCommand);

    // With no views attached the method returns here, so afterApply is skipped.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CategoriesPresenter.View view : mViews) {
      view.toggleProgress(show);
    }

    // afterApply runs only after every view has received the call; for OneExecutionStateStrategy
    // commands this is the step that lets the library drop them.
    mViewCommands.afterApply(toggleProgressCommand);
  }

  public class ToggleProgressCommand extends ViewCommand<CategoriesPresenter.View> {

    public final boolean show;

    ToggleProgressCommand(boolean show) {
      // AddToEndStrategy keeps every toggleProgress call in order, so a replay runs them all and
      // ends on the last value.
      super("toggleProgress", AddToEndStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(CategoriesPresenter.View mvpView) {
      mvpView.toggleProgress(show);
    }
  }

  @Override
  public void onCategoriesLoaded(List<Category> categories) {
    OnCategoriesLoadedCommand onCategoriesLoadedCommand = new OnCategoriesLoadedCommand(categories);
    mViewCommands.beforeApply(onCategoriesLoadedCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CategoriesPresenter.View view : mViews) {
      view.onCategoriesLoaded(categories);
    }

    mViewCommands.afterApply(onCategoriesLoadedCommand);
  }

  public class OnCategoriesLoadedCommand extends ViewCommand<CategoriesPresenter.View> {

    public final List<Category> categories;

    OnCategoriesLoadedCommand(List<Category> categories) {
      super("onCategoriesLoaded", AddToEndStrategy.class);
      this.categories = categories;
    }

    @Override
    public void apply(CategoriesPresenter.View mvpView) {
      mvpView.onCategoriesLoaded(categories);
    }
  }

  @Override
  public void onCategoryRemoved(int position) {
    OnCategoryRemovedCommand onCategoryRemovedCommand = new OnCategoryRemovedCommand(position);
    mViewCommands.beforeApply(onCategoryRemovedCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CategoriesPresenter.View view : mViews) {
      view.onCategoryRemoved(position);
    }

    mViewCommands.afterApply(onCategoryRemovedCommand);
  }

  public class OnCategoryRemovedCommand extends ViewCommand<CategoriesPresenter.View> {

    public final int position;

    OnCategoryRemovedCommand(int position) {
      // OneExecutionStateStrategy makes a removal run once; replaying it on a new view would make
      // the fragment remove another row.
      super("onCategoryRemoved", OneExecutionStateStrategy.class);
      this.position = position;
    }

    @Override
    public void apply(CategoriesPresenter.View mvpView) {
      mvpView.onCategoryRemoved(position);
    }
  }

  @Override
  public void onNetworkUnreachable() {
    OnNetworkUnreachableCommand onNetworkUnreachableCommand = new OnNetworkUnreachableCommand();
    mViewCommands.beforeApply(onNetworkUnreachableCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CategoriesPresenter.View view : mViews) {
      view.onNetworkUnreachable();
    }

    mViewCommands.afterApply(onNetworkUnreachableCommand);
  }

  public class OnNetworkUnreachableCommand extends ViewCommand<CategoriesPresenter.View> {

    OnNetworkUnreachableCommand() {
      // This also runs once, so a delivered network warning is not shown again to a view that
      // attaches later.
      super("onNetworkUnreachable", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CategoriesPresenter.View mvpView) {
      mvpView.onNetworkUnreachable();
    }
  }

  @Override
  public void showError(String message) {
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
    mViewCommands.beforeApply(showErrorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (CategoriesPresenter.View view : mViews) {
      view.showError(message);
    }

    mViewCommands.afterApply(showErrorCommand);
  }

  public class ShowErrorCommand extends ViewCommand<CategoriesPresenter.View> {

    public final String message;

    ShowErrorCommand(String message) {
      // Errors use AddToEndStrategy, so a view that attaches later receives each recorded message
      // again.
      super("showError", AddToEndStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(CategoriesPresenter.View mvpView) {
      mvpView.showError(message);
    }
  }
}
