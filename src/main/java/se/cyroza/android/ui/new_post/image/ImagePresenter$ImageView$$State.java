/*
 * Sits between ImagePresenter and its views. Each ImageView call made through the view state
 * becomes a command object, is registered in mViewCommands, is forwarded to every attached view
 * and is then marked as applied. A view that attaches while commands are still queued receives
 * them through each command's apply method.
 */
package se.cyroza.android.ui.new_post.image;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.List;

import se.cyroza.android.data.model.Image;

// Generated code from Moxy. Do not modify!
public class ImagePresenter$ImageView$$State extends MvpViewState<ImagePresenter.ImageView> implements ImagePresenter.ImageView {
    public class NavigateCollageCommand extends ViewCommand<ImagePresenter.ImageView> {
        /**
         * Holds the caller's list itself, so the command reads its contents at the time it runs.
         */
        public final List<Image> selectedImage;

        NavigateCollageCommand(List<Image> selectedImage) {
            // OneExecutionStateStrategy keeps a call only until a view has run it, so a view that
            // attaches again (after a rotation) does not navigate again.
            super("navigateCollage", OneExecutionStateStrategy.class);
            this.selectedImage = selectedImage;
        }

        @Override
        public void apply(ImagePresenter.ImageView mvpView) {
            // Used when a queued command is replayed to a view that attaches later.
            mvpView.navigateCollage(selectedImage);
        }
    }

    @Override
    public void navigateCollage(List<Image> selectedImage) {
        NavigateCollageCommand command = new NavigateCollageCommand(selectedImage);
        // The command is queued before any view is checked, so with no view attached it waits for
        // the next one.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            // Returning before afterApply leaves the command queued.
            return;
        }

        for(ImagePresenter.ImageView view : mViews) {
            view.navigateCollage(selectedImage);
        }

        // Runs only after the call has reached attached views. Under OneExecutionStateStrategy the
        // command then leaves the queue.
        mViewCommands.afterApply(command);
    }
    public class PressBackCommand extends ViewCommand<ImagePresenter.ImageView> {
        PressBackCommand() {
            super("pressBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ImagePresenter.ImageView mvpView) {
            mvpView.pressBack();
        }
    }

    @Override
    public void pressBack() {
        PressBackCommand command = new PressBackCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ImagePresenter.ImageView view : mViews) {
            view.pressBack();
        }

        // Removes the back press from the queue once views have run it, so a view that attaches
        // again does not go back a second time.
        mViewCommands.afterApply(command);
    }
    public class DeliverCollageCommand extends ViewCommand<ImagePresenter.ImageView> {
        /**
         * Holds the collage image until a view receives it.
         */
        public final Image collage;

        DeliverCollageCommand(Image collage) {
            super("deliverCollage", OneExecutionStateStrategy.class);
            this.collage = collage;
        }

        @Override
        public void apply(ImagePresenter.ImageView mvpView) {
            mvpView.deliverCollage(collage);
        }
    }

    @Override
    public void deliverCollage(Image collage) {
        DeliverCollageCommand command = new DeliverCollageCommand(collage);
        // Queuing works as in navigateCollage, so a collage finished while no view is attached is
        // delivered when one attaches.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ImagePresenter.ImageView view : mViews) {
            view.deliverCollage(collage);
        }

        mViewCommands.afterApply(command);
    }
}
