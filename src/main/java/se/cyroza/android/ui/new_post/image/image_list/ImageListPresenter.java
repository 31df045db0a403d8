/*
 * Turns a list of selected image ids into Image objects through the injected ImageRepository and
 * pushes them to the view state. The constructor performs the injection, so setSelectedImageIds
 * can be called as soon as the presenter exists.
 */
package se.cyroza.android.ui.new_post.image.image_list;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import se.cyroza.android.App;
import se.cyroza.android.data.ImageRepository;
import se.cyroza.android.data.model.Image;
import se.cyroza.android.ui.RxMvpPresenter;

@InjectViewState
public class ImageListPresenter extends RxMvpPresenter<ImageListPresenter.View> {
    private ImageRepository imageRepository;

    ImageListPresenter() {
        // Fills imageRepository through the @Inject setter below; without this step the lookups in
        // setSelectedImageIds would have no repository.
        App.getAppComponent().plus().inject(this);


    }

    @Override
    protected void onFirstViewAttach() {

    }

    public void setSelectedImageIds(List<String> imageIds) {
        // Does one repository lookup per id and keeps the input order. Duplicate ids give
        // duplicate entries, and an empty list sends an empty update.
        List<Image> imageList = new ArrayList<>(imageIds.size());
        for (String imageId : imageIds) {
            imageList.add(imageRepository.getImage(imageId));
        }
        getViewState().setImages(imageList);

    }

    public interface View extends MvpView {
        void setImages(List<Image> imageList);
    }

    @Inject
    void setImageRepository(ImageRepository imageRepository) {
        this.imageRepository = imageRepository;
    }
}
