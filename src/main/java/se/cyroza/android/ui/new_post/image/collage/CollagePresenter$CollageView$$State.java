/*
 * Stands in for the collage screen's view so that every call from CollagePresenter is both
 * recorded and forwarded. Each interface method wraps its arguments in a matching ViewCommand and
 * hands it to mViewCommands. It then calls the same method on every attached view. Each command
 * carries the AddToEndStrategy, so commands are kept in call order. A view that attaches later is
 * brought up to date by having the stored commands applied to it through their apply methods. The
 * lists passed in are held by reference, so later changes to them show when a command is replayed.
 */
package se.cyroza.android.ui.new_post.image.collage;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

import se.cyroza.android.data.model.Image;

public class CollagePresenter$CollageView$$State extends MvpViewState<CollagePresenter.CollageView> implements CollagePresenter.CollageView {

    @Override
    public void setImages(List<Image> images) {
        SetImagesCommand setImagesCommand = new SetImagesCommand(images);
        // The command is recorded before the attached-view check, so even with no view attached it
        // is kept and reaches a view that attaches later.
        mViewCommands.beforeApply(setImagesCommand);

        // With no attached view the method returns before afterApply; the recorded command is the
        // only effect.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CollagePresenter.CollageView view : mViews) {
            view.setImages(images);
        }

        mViewCommands.afterApply(setImagesCommand);
    }

    @Override
    public void toggleImageSelection(Image image) {
        // Toggles are appended rather than replacing one another, so replay keeps their parity: an
        // image toggled twice before a view attaches is toggled twice on attach and ends up
        // unselected.
        ToggleImageSelectionCommand toggleImageSelectionCommand = new ToggleImageSelectionCommand(image);
        mViewCommands.beforeApply(toggleImageSelectionCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CollagePresenter.CollageView view : mViews) {
            view.toggleImageSelection(image);
        }

        mViewCommands.afterApply(toggleImageSelectionCommand);
    }

    @Override
    public void setPreviewImages(List<Image> selectedImages) {
        // The presenter passes its own selectedImages list here. Because the command keeps the
        // reference, a replay shows the list as it is at replay time, not as it was at this call.
        SetPreviewImagesCommand setPreviewImagesCommand = new SetPreviewImagesCommand(selectedImages);
        mViewCommands.beforeApply(setPreviewImagesCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CollagePresenter.CollageView view : mViews) {
            view.setPreviewImages(selectedImages);
        }

        mViewCommands.afterApply(setPreviewImagesCommand);
    }

    @Override
    public void selectFour(List<Image> selectedImages) {
        SelectFourCommand selectFourCommand = new SelectFourCommand(selectedImages);
        mViewCommands.beforeApply(selectFourCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CollagePresenter.CollageView view : mViews) {
            view.selectFour(selectedImages);
        }

        mViewCommands.afterApply(selectFourCommand);
    }

    @Override
    public void selectTwo(List<Image> selectedImages) {
        SelectTwoCommand selectTwoCommand = new SelectTwoCommand(selectedImages);
        mViewCommands.beforeApply(selectTwoCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CollagePresenter.CollageView view : mViews) {
            view.selectTwo(selectedImages);
        }

        mViewCommands.afterApply(selectTwoCommand);
    }

    @Override
    public void selectThree(List<Image> selectedImages) {
        SelectThreeCommand selectThreeCommand = new SelectThreeCommand(selectedImages);
        mViewCommands.beforeApply(selectThreeCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CollagePresenter.CollageView view : mViews) {
            view.selectThree(selectedImages);
        }

        mViewCommands.afterApply(selectThreeCommand);
    }

    @Override
    public void selectSix(List<Image> selectedImages) {
        SelectSixCommand selectSixCommand = new SelectSixCommand(selectedImages);
        mViewCommands.beforeApply(selectSixCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CollagePresenter.CollageView view : mViews) {
            view.selectSix(selectedImages);
        }

        mViewCommands.afterApply(selectSixCommand);
    }

    /**
     * Each command class below stores its arguments unchanged and, in apply, calls the view method
     * named in its tag with them. This is how a stored command is replayed.
     */
    public class SetImagesCommand extends ViewCommand<CollagePresenter.CollageView> {
        public final List<Image> images;

        SetImagesCommand(List<Image> images) {
            // The tag names the view method, and AddToEndStrategy decides where the command sits
            // among the stored ones.
            super("setImages", AddToEndStrategy.class);
            this.images = images;
        }

        @Override
        public void apply(CollagePresenter.CollageView mvpView) {
            mvpView.setImages(images);
        }
    }

    public class ToggleImageSelectionCommand extends ViewCommand<CollagePresenter.CollageView> {
        public final Image image;

        ToggleImageSelectionCommand(Image image) {
            super("toggleImageSelection", AddToEndStrategy.class);
            this.image = image;
        }

        @Override
        public void apply(CollagePresenter.CollageView mvpView) {
            mvpView.toggleImageSelection(image);
        }
    }

    public class SetPreviewImagesCommand extends ViewCommand<CollagePresenter.CollageView> {
        /**
         * Assigned by reference, so the presenter's later add or remove on the same list changes
         * what this command replays.
         */
        public final List<Image> selectedImages;

        SetPreviewImagesCommand(List<Image> selectedImages) {
            super("setPreviewImages", AddToEndStrategy.class);
            this.selectedImages = selectedImages;
        }

        @Override
        public void apply(CollagePresenter.CollageView mvpView) {
            mvpView.setPreviewImages(selectedImages);
        }
    }

    public class SelectFourCommand extends ViewCommand<CollagePresenter.CollageView> {
        public final List<Image> selectedImages;

        SelectFourCommand(List<Image> selectedImages) {
            super("selectFour", AddToEndStrategy.class);
            this.selectedImages = selectedImages;
        }

        @Override
        public void apply(CollagePresenter.CollageView mvpView) {
            mvpView.selectFour(selectedImages);
        }
    }

    public class SelectTwoCommand extends ViewCommand<CollagePresenter.CollageView> {
        public final List<Image> selectedImages;

        SelectTwoCommand(List<Image> selectedImages) {
            super("selectTwo", AddToEndStrategy.class);
            this.selectedImages = selectedImages;
        }

        @Override
        public void apply(CollagePresenter.CollageView mvpView) {
            mvpView.selectTwo(selectedImages);
        }
    }

    public class SelectThreeCommand extends ViewCommand<CollagePresenter.CollageView> {
        public final List<Image> selectedImages;

        SelectThreeCommand(List<Image> selectedImages) {
            super("selectThree", AddToEndStrategy.class);
            this.selectedImages = selectedImages;
        }

        @Override
        public void apply(CollagePresenter.CollageView mvpView) {
            mvpView.selectThree(selectedImages);
        }
    }

    public class SelectSixCommand extends ViewCommand<CollagePresenter.CollageView> {
        public final List<Image> selectedImages;

        SelectSixCommand(List<Image> selectedImages) {
            super("selectSix", AddToEndStrategy.class);
            this.selectedImages = selectedImages;
        }

        @Override
        public void apply(CollagePresenter.CollageView mvpView) {
            mvpView.selectSix(selectedImages);
        }
    }
}
