/*
 * Presenter behind ImageActivity and its fragments. It turns clicks into view commands through
 * getViewState(). It also writes a collage bitmap to a file and returns it as an Image. Its
 * dependencies are injected inside the constructor, so they are set before any other method can
 * run.
 */
package se.cyroza.android.ui.new_post.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import se.cyroza.android.App;
import se.cyroza.android.data.ImageRepository;
import se.cyroza.android.data.model.Image;
import se.cyroza.android.service.CyrozaDataInteractor;
import se.cyroza.android.ui.RxMvpPresenter;

import timber.log.Timber;

@InjectViewState
public class ImagePresenter extends RxMvpPresenter<ImagePresenter.ImageView> {

    @Inject CyrozaDataInteractor cyrozaDataInteractor;

    private ImageRepository imageRepository;


    @Inject void setImageRepository(ImageRepository imageRepository) {
        this.imageRepository = imageRepository;
    }

    public ImagePresenter() {
        // The component's plus() subcomponent fills cyrozaDataInteractor and, through the setter,
        // imageRepository.
        App.getAppComponent().plus().inject(this);
    }

    public void onCancelClick() {
        getViewState().pressBack();
    }

    public void onUpClick() {
        getViewState().pressBack();
    }

    /**
     * Writes the bitmap as a JPEG of quality 90 into a new temp file in the cache directory, with
     * a name like collage123.jpg. It wraps that path in an Image and inserts it at index 0 of the
     * current blog's images so it is listed first, then sends it to the view. On an IOException
     * the error is only logged and no collage is delivered.
     */
    public void deliverCollage(Context context, Bitmap collage) {
        try {
            File file = File.createTempFile("collage", ".jpg", context.getCacheDir());
            try (FileOutputStream fOut = new FileOutputStream(file.getPath())) {
                // compress returns false when it fails. Throwing here sends that case into the
                // same catch and skips delivery. try-with-resources closes the stream before the
                // path is used.
                if (!collage.compress(Bitmap.CompressFormat.JPEG, 90, fOut)) throw new IOException("JPEG not written");
            }
            // Parsing a bare file path gives a Uri with no scheme.
            Image image = new Image(Uri.parse(file.getPath()));
            cyrozaDataInteractor.getCurrentBlog(context).images.add(0, image);
            getViewState().deliverCollage(image);
        } catch (IOException e) {
            Timber.d("EXCEPTION " + e.toString());
        }
    }

    public void onCollageClick(List<Image> selectedImages) {
        getViewState().navigateCollage(selectedImages);
    }

    /**
     * The commands that ImageActivity carries out for this presenter.
     */
    public interface ImageView extends MvpView {

        void navigateCollage(List<Image> selectedImage);

        void pressBack();

        void deliverCollage(Image collage);
    }
}
