/*
 * Drives the collage screen for a new image post. On first attach it shows the current blog's
 * images and marks the preselected ones. It then picks the collage layout from how many are
 * selected. Image taps from the gallery adapter add an image to or remove it from selectedImages,
 * then refresh the marks and the preview. The up and done actions, including the finished collage
 * bitmap, are handed to the ImagePresenter set through setActivityPresenter. That presenter must
 * be set before onUpClick or onDoneClick runs. Dependencies are filled in by the component
 * injection in the constructor.
 */
package se.cyroza.android.ui.new_post.image.collage;

import android.content.Context;
import android.graphics.Bitmap;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import se.cyroza.android.App;
import se.cyroza.android.data.ImageRepository;
import se.cyroza.android.data.model.Blog;
import se.cyroza.android.data.model.Image;
import se.cyroza.android.service.CyrozaDataInteractor;
import se.cyroza.android.ui.RxMvpPresenter;
import se.cyroza.android.ui.gallery.GalleryAdapter;
import se.cyroza.android.ui.gallery.GalleryPresenter;
import se.cyroza.android.ui.new_post.image.ImagePresenter;

import timber.log.Timber;

@InjectViewState
public class CollagePresenter extends RxMvpPresenter<CollagePresenter.CollageView>
        implements GalleryAdapter.ImageClickListener {

    @Inject
    CyrozaDataInteractor cyrozaDataInteractor;

    private ImagePresenter activityPresenter;

    /**
     * Injection runs here, so cyrozaDataInteractor and imageRepository are set before
     * onFirstViewAttach reads them.
     */
    CollagePresenter() {
        App.getAppComponent().plus().inject(this);
    }

    /**
     * Shared by every layout call and by onImageClick, which changes it in place. The view state
     * also holds this same list inside its recorded commands.
     */
    private List<Image> selectedImages = new ArrayList<>();

    private ImageRepository imageRepository;

    @Inject
    void setImageRepository(ImageRepository imageRepository) {
        this.imageRepository = imageRepository;
    }

    void setActivityPresenter(ImagePresenter activityPresenter) {
        this.activityPresenter = activityPresenter;
    }

    /**
     * Replaces the list reference. To affect the initial marks and layout, this must run before
     * the first view attaches.
     */
    void setSelectedImages(List<Image> images) {
        this.selectedImages = images;
    }

    @Override
    protected void onFirstViewAttach() {
        List<Image> images = cyrozaDataInteractor.getCurrentBlog(App.context).images;
        getViewState().setImages(images);
        Timber.d("image: " + images + " selected: " + selectedImages);

        // The view marks each preselected image by toggling it once.
        for (Image img : selectedImages) {
            getViewState().toggleImageSelection(img);
        }
        // Pick the collage layout matching the number of preselected images
        if (selectedImages.size() == 2)
            onTwoClick();
        if (selectedImages.size() == 3)
            onThreeClick();
        // Exactly one branch matches for any size. For example, 2 gives two, 3 gives three, 5 or
        // more gives six, and 0, 1 or 4 give four.
        if (selectedImages.size() > 4)
            onSixClick();
        if (selectedImages.size() == 4 || selectedImages.size() < 2)
            onFourClick();
    }

    void onUpClick() {
        activityPresenter.onUpClick();
    }

    void onDoneClick(Context context, Bitmap bitmap) {
        activityPresenter.deliverCollage(context, bitmap);
    }

    public interface CollageView extends MvpView {

        void setImages(List<Image> images);

        void toggleImageSelection(Image image);

        void setPreviewImages(List<Image> selectedImages);

        void selectFour(List<Image> selectedImages);

        void selectTwo(List<Image> selectedImages);

        void selectThree(List<Image> selectedImages);

        void selectSix(List<Image> selectedImages);
    }

    void onFourClick() {
        getViewState().selectFour(selectedImages);
    }

    void onTwoClick() {
        getViewState().selectTwo(selectedImages);
    }

    void onThreeClick() {
        getViewState().selectThree(selectedImages);
    }

    void onSixClick() {
        getViewState().selectSix(selectedImages);
    }

    /**
     * Fetches more only while the blog reports more images than it holds locally, using the local
     * count as the offset. With 30 loaded of 45, loading starts at 30. When images comes back
     * null, the listener is not called.
     */
    void loadMorePictures(GalleryPresenter.morePicturesLoadedInterface morePicturesListener) {
        Blog blog = cyrozaDataInteractor.getCurrentBlog(App.context);
        if (blog.numberImages > blog.images.size()) {
            cyrozaDataInteractor.loadImages(blog.images.size(), (images, totalNumberOfRemoteImages, e) -> {
                if (images != null) {
                    morePicturesListener.onMorePicturesLoaded(images);
                }
            });
        }
    }

    @Override
    public void onImageClick(Image image) {
        // Membership is decided by contains and remove, which use Image.equals.
        if (selectedImages.contains(image))
            selectedImages.remove(image);
        else
            selectedImages.add(image);

        // The view is toggled and given the whole current selection for its preview.
        getViewState().toggleImageSelection(image);
        getViewState().setPreviewImages(selectedImages);
    }
}
