/*
 * Sits between the presenter and its views. Each setImages call is wrapped in a command and
 * recorded in the command queue, then forwarded to every attached view. A view that attaches later
 * can be replayed the recorded commands.
 */
package se.cyroza.android.ui.new_post.image.image_list;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

import se.cyroza.android.data.model.Image;

public class ImageListPresenter$View$$State extends MvpViewState<ImageListPresenter.View> implements ImageListPresenter.View {
    public class SetImagesCommand extends ViewCommand<ImageListPresenter.View> {
        public final List<Image> images;

        SetImagesCommand(List<Image> images) {
            // AddToEndStrategy keeps every setImages command in order rather than replacing
            // earlier ones, so a replayed view receives each list again.
            super("setImages", AddToEndStrategy.class);
            this.images = images;
        }

        @Override
        public void apply(ImageListPresenter.View mvpView) {
            mvpView.setImages(images);
        }
    }

    @Override
    public void setImages(List<Image> imageList) {
        SetImagesCommand setImagesCommand = new SetImagesCommand(imageList);
        this.mViewCommands.beforeApply(setImagesCommand);

        // With no view attached, the command stays recorded for later replay and afterApply is
        // skipped.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ImageListPresenter.View view : mViews) {
            view.setImages(imageList);
        }

        this.mViewCommands.afterApply(setImagesCommand);
    }
}
