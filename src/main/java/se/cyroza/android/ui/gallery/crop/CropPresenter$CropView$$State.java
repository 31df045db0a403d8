/*
 * Stands between CropPresenter and its attached views. Each CropView call is wrapped in a command,
 * recorded in mViewCommands, sent to every attached view, and then marked as applied. When no view
 * is attached, the command stays recorded and the method returns, so it can be replayed to a view
 * that attaches later. All three commands use AddToEndStrategy, which appends each command and
 * keeps earlier ones. For example, setImage followed by close with no view attached replays both,
 * in that order, on attach.
 */
package se.cyroza.android.ui.gallery.crop;

import android.net.Uri;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class CropPresenter$CropView$$State extends MvpViewState<CropPresenter.CropView> implements CropPresenter.CropView {
  @Override
  public void setImage(Uri image) {
    SetImageCommand setImageCommand = new SetImageCommand(image);
    // Recording comes before the view check, so the command is kept even when no view receives it
    // now.
    this.mViewCommands.beforeApply(setImageCommand);

    // Returning here skips afterApply, leaving the command to be replayed to the next attached
    // view.
    if (this.mViews == null || this.mViews.isEmpty())
    {
      return;
    }

    for(CropPresenter.CropView view : this.mViews) {
      view.setImage(image);
    }

    // Runs only after every attached view has received the call.
    this.mViewCommands.afterApply(setImageCommand);
  }

  @Override
  public void close(Uri uri) {
    CloseCommand closeCommand = new CloseCommand(uri);
    this.mViewCommands.beforeApply(closeCommand);

    if (this.mViews == null || this.mViews.isEmpty())
    {
      return;
    }

    for(CropPresenter.CropView view : this.mViews) {
      view.close(uri);
    }

    this.mViewCommands.afterApply(closeCommand);
  }

  @Override
  public void showError(String error) {
    ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
    this.mViewCommands.beforeApply(showErrorCommand);

    if (this.mViews == null || this.mViews.isEmpty())
    {
      return;
    }

    for(CropPresenter.CropView view : this.mViews) {
      view.showError(error);
    }

    this.mViewCommands.afterApply(showErrorCommand);
  }

  /**
   * Commands store their arguments, so a replay repeats the original call with the same values.
   */
  public class SetImageCommand extends ViewCommand<CropPresenter.CropView> {
    public final Uri imageUri;

    SetImageCommand(Uri imageUri) {
      // Each command carries its method name and strategy class for the view-state queue.
      super("setImage", AddToEndStrategy.class);
      this.imageUri = imageUri;
    }

    @Override
    public void apply(CropPresenter.CropView mvpView) {
      mvpView.setImage(imageUri);
    }
  }

  public class CloseCommand extends ViewCommand<CropPresenter.CropView> {
    public final Uri uri;

    CloseCommand(Uri uri) {
      super("close", AddToEndStrategy.class);
      this.uri = uri;
    }

    @Override
    public void apply(CropPresenter.CropView mvpView) {
      mvpView.close(uri);
    }
  }

  public class ShowErrorCommand extends ViewCommand<CropPresenter.CropView> {
    public final String message;

    ShowErrorCommand(String message) {
      super("showError", AddToEndStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(CropPresenter.CropView mvpView) {
      mvpView.showError(message);
    }
  }
}
