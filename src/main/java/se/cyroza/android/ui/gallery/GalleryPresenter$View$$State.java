/*
 * Moxy view state for the gallery screen. Each View method wraps its arguments in a command, gives
 * it to the command queue, then calls the same method on each attached view. The command's apply
 * repeats that call when the queue replays onto a view attached later. Commands keep their
 * arguments in public final fields, and the strategy class passed to each constructor decides
 * whether the command stays queued after it has been run.
 */
package se.cyroza.android.ui.gallery;

import android.net.Uri;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.Collection;
import java.util.List;

import se.cyroza.android.data.model.Image;

/**
 * Records each View call as a command and forwards it to the attached views. Every command but
 * cropPicture and pickImages uses AddToEndStrategy, so each one is appended to the queue and kept
 * there. A newly attached view receives the whole history in call order.
 */
public class GalleryPresenter$View$$State extends MvpViewState<GalleryPresenter.View> implements GalleryPresenter.View {
    /**
     * Keeps the caller's list object rather than a copy, so a replay shows that list as it is at
     * replay time.
     */
    public class SetImagesCommand extends ViewCommand<GalleryPresenter.View> {
        public final List<Image> images;

        SetImagesCommand(List<Image> images) {
            // The first argument is the tag the queue stores with the command, and the second is
            // the strategy that decides whether it stays queued.
            super("setImages", AddToEndStrategy.class);
            this.images = images;
        }

        /**
         * The queue calls this on replay; the live call in setImages goes to the views directly
         * instead.
         */
        public void apply(GalleryPresenter.View mvpView) {
            mvpView.setImages(this.images);
        }
    }

    /**
     * GalleryPresenter sends it once per upload run with the images the server returned, including
     * a partial list when a run stops on failure.
     */
    public class AddedImagesCommand extends ViewCommand<GalleryPresenter.View> {
        public final List<Image> images;

        AddedImagesCommand(List<Image> images) {
            super("addedImages", AddToEndStrategy.class);
            this.images = images;
        }

        public void apply(GalleryPresenter.View mvpView) {
            mvpView.addedImages(this.images);
        }
    }

    /**
     * Each delete run passes a new list, so queued commands from earlier runs keep their own
     * lists.
     */
    public class DeletedImagesCommand extends ViewCommand<GalleryPresenter.View> {
        public final List<Image> images;

        DeletedImagesCommand(List<Image> images) {
            super("deletedImages", AddToEndStrategy.class);
            this.images = images;
        }

        public void apply(GalleryPresenter.View mvpView) {
            mvpView.deletedImages(this.images);
        }
    }

    /**
     * The int is copied when the command is built, and every call is kept, so a replay applies the
     * counts in order and the view ends on the last one.
     */
    public class SetImageCountCommand extends ViewCommand<GalleryPresenter.View> {
        public final int count;

        SetImageCountCommand(int count) {
            super("setImageCount", AddToEndStrategy.class);
            this.count = count;
        }

        public void apply(GalleryPresenter.View mvpView) {
            mvpView.setImageCount(this.count);
        }
    }

    /**
     * Holds the Uri of a single picked image that is sent for cropping.
     */
    public class CropPictureCommand extends ViewCommand<GalleryPresenter.View> {
        public final Uri imageUri;

        CropPictureCommand(Uri imageUri) {
            // The crop request stays queued only until a view has run it, so a turned screen does not
            // open the crop screen again.
            super("cropPicture", OneExecutionStateStrategy.class);
            this.imageUri = imageUri;
        }

        /**
         * With its one-shot strategy, a replay reaches this only if no view was attached when
         * cropPicture was called.
         */
        public void apply(GalleryPresenter.View mvpView) {
            mvpView.cropPicture(this.imageUri);
        }
    }

    /**
     * Carries one Image rather than a list, unlike AddedImagesCommand.
     */
    public class AddImageCommand extends ViewCommand<GalleryPresenter.View> {
        public final Image image;

        AddImageCommand(Image image) {
            super("addImage", AddToEndStrategy.class);
            this.image = image;
        }

        public void apply(GalleryPresenter.View mvpView) {
            mvpView.addImage(this.image);
        }
    }

    public class ChangeImageCommand extends ViewCommand<GalleryPresenter.View> {
        public final Image image;

        ChangeImageCommand(Image image) {
            super("changeImage", AddToEndStrategy.class);
            this.image = image;
        }

        public void apply(GalleryPresenter.View mvpView) {
            mvpView.changeImage(this.image);
        }
    }

    /**
     * Has no fields, because the command itself is the whole request, raised by
     * GalleryPresenter.onCameraRollClick.
     */
    public class PickImagesCommand extends ViewCommand<GalleryPresenter.View> {
        PickImagesCommand() {
            // Like cropPicture, a turned screen is not asked to pick images again.
            super("pickImages", OneExecutionStateStrategy.class);
        }

        public void apply(GalleryPresenter.View mvpView) {
            mvpView.pickImages();
        }
    }

    /**
     * upload is true for an upload run and false when GalleryPresenter.onDeleteClick uses the same
     * dialog for deletes, and fileCount is the number of items in the run.
     */
    public class ShowCopyImageDialogCommand extends ViewCommand<GalleryPresenter.View> {
        public final int fileCount;
        public final boolean upload;

        ShowCopyImageDialogCommand(int fileCount, boolean upload) {
            super("showCopyImageDialog", AddToEndStrategy.class);
            this.fileCount = fileCount;
            this.upload = upload;
        }

        public void apply(GalleryPresenter.View mvpView) {
            mvpView.showCopyImageDialog(this.fileCount, this.upload);
        }
    }

    /**
     * current is the 1-based number of the item now starting: after the first of three uploads
     * succeeds it is 2, and after the second it is 3.
     */
    public class IncrementCopyImageDialogCommand extends ViewCommand<GalleryPresenter.View> {
        public final int current;

        IncrementCopyImageDialogCommand(int current) {
            super("incrementCopyImageDialog", AddToEndStrategy.class);
            this.current = current;
        }

        public void apply(GalleryPresenter.View mvpView) {
            mvpView.incrementCopyImageDialog(this.current);
        }
    }

    /**
     * Values come from the upload progress callback, and 100 is sent each time one upload
     * completes.
     */
    public class SetCopyImageDialogPercentCommand extends ViewCommand<GalleryPresenter.View> {
        public final int percent;

        SetCopyImageDialogPercentCommand(int percent) {
            super("setCopyImageDialogPercent", AddToEndStrategy.class);
            this.percent = percent;
        }

        public void apply(GalleryPresenter.View mvpView) {
            mvpView.setCopyImageDialogPercent(this.percent);
        }
    }

    /**
     * Queued like the show command, so a replay opens the dialog and then closes it again in the
     * original order.
     */
    public class HideCopyImageDialogCommand extends ViewCommand<GalleryPresenter.View> {
        HideCopyImageDialogCommand() {
            super("hideCopyImageDialog", AddToEndStrategy.class);
        }

        public void apply(GalleryPresenter.View mvpView) {
            mvpView.hideCopyImageDialog();
        }
    }

    /**
     * A toggle flips state, so replay depends on the whole ordered history: two clicks on one
     * image replay as two toggles and leave it unselected.
     */
    public class ToggleImageSelectionCommand extends ViewCommand<GalleryPresenter.View> {
        public final Image image;

        ToggleImageSelectionCommand(Image image) {
            super("toggleImageSelection", AddToEndStrategy.class);
            this.image = image;
        }

        public void apply(GalleryPresenter.View mvpView) {
            mvpView.toggleImageSelection(this.image);
        }
    }

    /**
     * GalleryPresenter.onImageClick sends the two flags as opposites, so exactly one of them is
     * true.
     */
    public class SetButtonStatusCommand extends ViewCommand<GalleryPresenter.View> {
        /**
         * enableUpload is passed as the View's second parameter, which the interface names
         * add.
         */
        public final boolean enableDelete;
        public final boolean enableUpload;

        SetButtonStatusCommand(boolean enableDelete, boolean enableUpload) {
            super("setButtonStatus", AddToEndStrategy.class);
            this.enableDelete = enableDelete;
            this.enableUpload = enableUpload;
        }

        public void apply(GalleryPresenter.View mvpView) {
            mvpView.setButtonStatus(this.enableDelete, this.enableUpload);
        }
    }

    /**
     * Sent when a click selects the first image.
     */
    public class ShowPreviewCommand extends ViewCommand<GalleryPresenter.View> {
        ShowPreviewCommand() {
            super("showPreview", AddToEndStrategy.class);
        }

        public void apply(GalleryPresenter.View mvpView) {
            mvpView.showPreview();
        }
    }

    /**
     * Sent when the last selected image is deselected and when a delete run ends.
     */
    public class HidePreviewCommand extends ViewCommand<GalleryPresenter.View> {
        HidePreviewCommand() {
            super("hidePreview", AddToEndStrategy.class);
        }

        public void apply(GalleryPresenter.View mvpView) {
            mvpView.hidePreview();
        }
    }

    /**
     * Queued once per selection and matched by RemoveImageFromPreviewCommand on deselection, so a
     * replay rebuilds the preview step by step.
     */
    public class AddImageToPreviewCommand extends ViewCommand<GalleryPresenter.View> {
        public final Image image;

        AddImageToPreviewCommand(Image image) {
            super("addImageToPreview", AddToEndStrategy.class);
            this.image = image;
        }

        public void apply(GalleryPresenter.View mvpView) {
            mvpView.addImageToPreview(this.image);
        }
    }

    public class RemoveImageFromPreviewCommand extends ViewCommand<GalleryPresenter.View> {
        public final Image image;

        RemoveImageFromPreviewCommand(Image image) {
            super("removeImageFromPreview", AddToEndStrategy.class);
            this.image = image;
        }

        public void apply(GalleryPresenter.View mvpView) {
            mvpView.removeImageFromPreview(this.image);
        }
    }

    /**
     * Sent after hidePreview when a delete run ends, and it empties the preview in one command
     * rather than one removal per image.
     */
    public class ClearPreviewCommand extends ViewCommand<GalleryPresenter.View> {
        ClearPreviewCommand() {
            super("clearPreview", AddToEndStrategy.class);
        }

        public void apply(GalleryPresenter.View mvpView) {
            mvpView.clearPreview();
        }
    }

    /**
     * Stores the boxed Boolean and hands it to the view unchanged, null included.
     */
    public class DisallowScreenSleepCommand extends ViewCommand<GalleryPresenter.View> {
        public final Boolean disallowSleep;

        DisallowScreenSleepCommand(Boolean disallowSleep) {
            super("disallowScreenSleep", AddToEndStrategy.class);
            this.disallowSleep = disallowSleep;
        }

        public void apply(GalleryPresenter.View mvpView) {
            mvpView.disallowScreenSleep(this.disallowSleep);
        }
    }

    /**
     * Sent from the failure branch of every load, upload and delete callback in GalleryPresenter.
     */
    public class OnNetworkUnreachableCommand extends ViewCommand<GalleryPresenter.View> {
        OnNetworkUnreachableCommand() {
            super("onNetworkUnreachable", AddToEndStrategy.class);
        }

        public void apply(GalleryPresenter.View mvpView) {
            mvpView.onNetworkUnreachable();
        }
    }

    /**
     * The message is stored and passed on exactly as given.
     */
    public class ShowErrorCommand extends ViewCommand<GalleryPresenter.View> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", AddToEndStrategy.class);
            this.message = message;
        }

        public void apply(GalleryPresenter.View mvpView) {
            mvpView.showError(this.message);
        }
    }

    /**
     * Every method below follows the same steps: queue the command through beforeApply, call the
     * method on each attached view directly, and run afterApply only if at least one view was
     * called.
     */
    public void setImages(List<Image> images) {
        SetImagesCommand setImagesCommand = new SetImagesCommand(images);
        // Runs first so the command is recorded even when no view is attached. In that case the
        // call is only queued, and it reaches a view on its next attach.
        this.mViewCommands.beforeApply(setImagesCommand);
        // mViews can be null or empty while no view is attached, and both cases skip the loop and
        // afterApply.
        Collection<GalleryPresenter.View> currentViews = this.mViews;
        if (currentViews != null && !currentViews.isEmpty()) {
            for (GalleryPresenter.View v : currentViews) {
                v.setImages(images);
            }
            // Reached only after some view has run the call; for OneExecutionStateStrategy this is
            // where the command leaves the queue.
            this.mViewCommands.afterApply(setImagesCommand);
        }
    }

    /**
     * Views get the same list object that the command keeps for replay.
     */
    public void addedImages(List<Image> images) {
        AddedImagesCommand addedImagesCommand = new AddedImagesCommand(images);
        this.mViewCommands.beforeApply(addedImagesCommand);
        Collection<GalleryPresenter.View> currentViews = this.mViews;
        if (currentViews != null && !currentViews.isEmpty()) {
            for (GalleryPresenter.View v : currentViews) {
                v.addedImages(images);
            }
            this.mViewCommands.afterApply(addedImagesCommand);
        }
    }

    /**
     * Called at the end of each delete run, including a run cut short by a failure.
     */
    public void deletedImages(List<Image> images) {
        DeletedImagesCommand deletedImagesCommand = new DeletedImagesCommand(images);
        this.mViewCommands.beforeApply(deletedImagesCommand);
        Collection<GalleryPresenter.View> currentViews = this.mViews;
        if (currentViews != null && !currentViews.isEmpty()) {
            for (GalleryPresenter.View v : currentViews) {
                v.deletedImages(images);
            }
            this.mViewCommands.afterApply(deletedImagesCommand);
        }
    }

    /**
     * Called on first attach, on each further page and after every upload or delete run, and each
     * call adds one more queued command.
     */
    public void setImageCount(int count) {
        SetImageCountCommand setImageCountCommand = new SetImageCountCommand(count);
        this.mViewCommands.beforeApply(setImageCountCommand);
        Collection<GalleryPresenter.View> currentViews = this.mViews;
        if (currentViews != null && !currentViews.isEmpty()) {
            for (GalleryPresenter.View v : currentViews) {
                v.setImageCount(count);
            }
            this.mViewCommands.afterApply(setImageCountCommand);
        }
    }

    /**
     * With no view attached, afterApply is skipped, so the crop request waits in the queue and the
     * next view to attach runs it once.
     */
    public void cropPicture(Uri imageUri) {
        CropPictureCommand cropPictureCommand = new CropPictureCommand(imageUri);
        this.mViewCommands.beforeApply(cropPictureCommand);
        Collection<GalleryPresenter.View> currentViews = this.mViews;
        if (currentViews != null && !currentViews.isEmpty()) {
            for (GalleryPresenter.View v : currentViews) {
                v.cropPicture(imageUri);
            }
            this.mViewCommands.afterApply(cropPictureCommand);
        }
    }

    /**
     * Same steps as setImages, for a single Image.
     */
    public void addImage(Image image) {
        AddImageCommand addImageCommand = new AddImageCommand(image);
        this.mViewCommands.beforeApply(addImageCommand);
        Collection<GalleryPresenter.View> currentViews = this.mViews;
        if (currentViews != null && !currentViews.isEmpty()) {
            for (GalleryPresenter.View v : currentViews) {
                v.addImage(image);
            }
            this.mViewCommands.afterApply(addImageCommand);
        }
    }

    public void changeImage(Image image) {
        ChangeImageCommand changeImageCommand = new ChangeImageCommand(image);
        this.mViewCommands.beforeApply(changeImageCommand);
        Collection<GalleryPresenter.View> currentViews = this.mViews;
        if (currentViews != null && !currentViews.isEmpty()) {
            for (GalleryPresenter.View v : currentViews) {
                v.changeImage(image);
            }
            this.mViewCommands.afterApply(changeImageCommand);
        }
    }

    /**
     * Handled like cropPicture: queued while no view is attached, and dropped once a view has run
     * it.
     */
    public void pickImages() {
        PickImagesCommand pickImagesCommand = new PickImagesCommand();
        this.mViewCommands.beforeApply(pickImagesCommand);
        Collection<GalleryPresenter.View> currentViews = this.mViews;
        if (currentViews != null && !currentViews.isEmpty()) {
            for (GalleryPresenter.View v : currentViews) {
                v.pickImages();
            }
            this.mViewCommands.afterApply(pickImagesCommand);
        }
    }

    /**
     * Starts each upload or delete run; finishUploads or finishedDeletingImages later sends the
     * matching hide.
     */
    public void showCopyImageDialog(int fileCount, boolean upload) {
        ShowCopyImageDialogCommand showCopyImageDialogCommand = new ShowCopyImageDialogCommand(fileCount, upload);
        this.mViewCommands.beforeApply(showCopyImageDialogCommand);
        Collection<GalleryPresenter.View> currentViews = this.mViews;
        if (currentViews != null && !currentViews.isEmpty()) {
            for (GalleryPresenter.View v : currentViews) {
                v.showCopyImageDialog(fileCount, upload);
            }
            this.mViewCommands.afterApply(showCopyImageDialogCommand);
        }
    }

    /**
     * Sent before each item after the first in a run, so a run of one item never sends it.
     */
    public void incrementCopyImageDialog(int current) {
        IncrementCopyImageDialogCommand incrementCopyImageDialogCommand = new IncrementCopyImageDialogCommand(current);
        this.mViewCommands.beforeApply(incrementCopyImageDialogCommand);
        Collection<GalleryPresenter.View> currentViews = this.mViews;
        if (currentViews != null && !currentViews.isEmpty()) {
            for (GalleryPresenter.View v : currentViews) {
                v.incrementCopyImageDialog(current);
            }
            this.mViewCommands.afterApply(incrementCopyImageDialogCommand);
        }
    }

    /**
     * Called many times per upload by the progress callback, and each call is another queued
     * command.
     */
    public void setCopyImageDialogPercent(int percent) {
        SetCopyImageDialogPercentCommand setCopyImageDialogPercentCommand = new SetCopyImageDialogPercentCommand(percent);
        this.mViewCommands.beforeApply(setCopyImageDialogPercentCommand);
        Collection<GalleryPresenter.View> currentViews = this.mViews;
        if (currentViews != null && !currentViews.isEmpty()) {
            for (GalleryPresenter.View v : currentViews) {
                v.setCopyImageDialogPercent(percent);
            }
            this.mViewCommands.afterApply(setCopyImageDialogPercentCommand);
        }
    }

    /**
     * Sent from both run endings in GalleryPresenter, also when a run stops on failure.
     */
    public void hideCopyImageDialog() {
        HideCopyImageDialogCommand hideCopyImageDialogCommand = new HideCopyImageDialogCommand();
        this.mViewCommands.beforeApply(hideCopyImageDialogCommand);
        Collection<GalleryPresenter.View> currentViews = this.mViews;
        if (currentViews != null && !currentViews.isEmpty()) {
            for (GalleryPresenter.View v : currentViews) {
                v.hideCopyImageDialog();
            }
            this.mViewCommands.afterApply(hideCopyImageDialogCommand);
        }
    }

    /**
     * Sent on every image click, after the selection list and the preview have been updated.
     */
    public void toggleImageSelection(Image image) {
        ToggleImageSelectionCommand toggleImageSelectionCommand = new ToggleImageSelectionCommand(image);
        this.mViewCommands.beforeApply(toggleImageSelectionCommand);
        Collection<GalleryPresenter.View> currentViews = this.mViews;
        if (currentViews != null && !currentViews.isEmpty()) {
            for (GalleryPresenter.View v : currentViews) {
                v.toggleImageSelection(image);
            }
            this.mViewCommands.afterApply(toggleImageSelectionCommand);
        }
    }

    /**
     * Sent last on every image click, with flags computed from the selection after the change.
     */
    public void setButtonStatus(boolean enableDelete, boolean enableUpload) {
        SetButtonStatusCommand setButtonStatusCommand = new SetButtonStatusCommand(enableDelete, enableUpload);
        this.mViewCommands.beforeApply(setButtonStatusCommand);
        Collection<GalleryPresenter.View> currentViews = this.mViews;
        if (currentViews != null && !currentViews.isEmpty()) {
            for (GalleryPresenter.View v : currentViews) {
                v.setButtonStatus(enableDelete, enableUpload);
            }
            this.mViewCommands.afterApply(setButtonStatusCommand);
        }
    }

    /**
     * Sent before the first addImageToPreview of a selection, so the preview is shown before it is
     * filled.
     */
    public void showPreview() {
        ShowPreviewCommand showPreviewCommand = new ShowPreviewCommand();
        this.mViewCommands.beforeApply(showPreviewCommand);
        Collection<GalleryPresenter.View> currentViews = this.mViews;
        if (currentViews != null && !currentViews.isEmpty()) {
            for (GalleryPresenter.View v : currentViews) {
                v.showPreview();
            }
            this.mViewCommands.afterApply(showPreviewCommand);
        }
    }

    /**
     * Sent when a deselection empties the list, and again when a delete run ends.
     */
    public void hidePreview() {
        HidePreviewCommand hidePreviewCommand = new HidePreviewCommand();
        this.mViewCommands.beforeApply(hidePreviewCommand);
        Collection<GalleryPresenter.View> currentViews = this.mViews;
        if (currentViews != null && !currentViews.isEmpty()) {
            for (GalleryPresenter.View v : currentViews) {
                v.hidePreview();
            }
            this.mViewCommands.afterApply(hidePreviewCommand);
        }
    }

    public void addImageToPreview(Image image) {
        AddImageToPreviewCommand addImageToPreviewCommand = new AddImageToPreviewCommand(image);
        this.mViewCommands.beforeApply(addImageToPreviewCommand);
        Collection<GalleryPresenter.View> currentViews = this.mViews;
        if (currentViews != null && !currentViews.isEmpty()) {
            for (GalleryPresenter.View v : currentViews) {
                v.addImageToPreview(image);
            }
            this.mViewCommands.afterApply(addImageToPreviewCommand);
        }
    }

    /**
     * Sent before hidePreview when the removed image was the last one selected.
     */
    public void removeImageFromPreview(Image image) {
        RemoveImageFromPreviewCommand removeImageFromPreviewCommand = new RemoveImageFromPreviewCommand(image);
        this.mViewCommands.beforeApply(removeImageFromPreviewCommand);
        Collection<GalleryPresenter.View> currentViews = this.mViews;
        if (currentViews != null && !currentViews.isEmpty()) {
            for (GalleryPresenter.View v : currentViews) {
                v.removeImageFromPreview(image);
            }
            this.mViewCommands.afterApply(removeImageFromPreviewCommand);
        }
    }

    /**
     * Sent after hidePreview at the end of a delete run.
     */
    public void clearPreview() {
        ClearPreviewCommand clearPreviewCommand = new ClearPreviewCommand();
        this.mViewCommands.beforeApply(clearPreviewCommand);
        Collection<GalleryPresenter.View> currentViews = this.mViews;
        if (currentViews != null && !currentViews.isEmpty()) {
            for (GalleryPresenter.View v : currentViews) {
                v.clearPreview();
            }
            this.mViewCommands.afterApply(clearPreviewCommand);
        }
    }

    /**
     * Receives true before each upload and false when the run ends.
     */
    public void disallowScreenSleep(Boolean disallowSleep) {
        DisallowScreenSleepCommand disallowScreenSleepCommand = new DisallowScreenSleepCommand(disallowSleep);
        this.mViewCommands.beforeApply(disallowScreenSleepCommand);
        Collection<GalleryPresenter.View> currentViews = this.mViews;
        if (currentViews != null && !currentViews.isEmpty()) {
            for (GalleryPresenter.View v : currentViews) {
                v.disallowScreenSleep(disallowSleep);
            }
            this.mViewCommands.afterApply(disallowScreenSleepCommand);
        }
    }

    /**
     * Reaches every attached view; with none attached, it is queued and shown on the next attach.
     */
    public void onNetworkUnreachable() {
        OnNetworkUnreachableCommand onNetworkUnreachableCommand = new OnNetworkUnreachableCommand();
        this.mViewCommands.beforeApply(onNetworkUnreachableCommand);
        Collection<GalleryPresenter.View> currentViews = this.mViews;
        if (currentViews != null && !currentViews.isEmpty()) {
            for (GalleryPresenter.View v : currentViews) {
                v.onNetworkUnreachable();
            }
            this.mViewCommands.afterApply(onNetworkUnreachableCommand);
        }
    }

    /**
     * Same steps as the other methods, and the message string is neither checked nor changed.
     */
    public void showError(String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        this.mViewCommands.beforeApply(showErrorCommand);
        Collection<GalleryPresenter.View> currentViews = this.mViews;
        if (currentViews != null && !currentViews.isEmpty()) {
            for (GalleryPresenter.View v : currentViews) {
                v.showError(message);
            }
            this.mViewCommands.afterApply(showErrorCommand);
        }
    }
}
