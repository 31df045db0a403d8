/*
 * Uploads a list of images in order and drives a progress dialog through the view state.
 * uploadImages must be called first because it stores the context, the source list and a fresh
 * result list. uploadImage then uploads the image at index uploadedImages.size(), adds the result
 * and calls itself from the completion callback until both lists have the same size. An error
 * clears the interactor's uploads and reports a network failure.
 */
package se.cyroza.android.ui.new_post.image.preview;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.arellomobile.mvp.InjectViewState;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import se.cyroza.android.App;
import se.cyroza.android.data.model.Image;
import se.cyroza.android.service.CyrozaDataInteractor;
import se.cyroza.android.ui.NetworkAccessView;
import se.cyroza.android.ui.RxMvpPresenter;
import se.cyroza.android.ui.util.ProgressRequestBody;

import timber.log.Timber;

@InjectViewState
public class ImagesPreviewPresenter extends RxMvpPresenter<ImagesPreviewPresenter.View> {

    public interface View extends NetworkAccessView {
        void showUploadImageDialog(int numUploads);
        void setUploadDialogPercent(int percent);
        void incrementCopyImageDialog(int numImage);
        void hideCopyImageDialog();
        void finishUploads(List<Image> uploadedImages);
    }

    @Inject
    CyrozaDataInteractor cyrozaDataInteractor;

    /**
     * Images chosen for upload, which uploadImages replaces on each run.
     */
    private List<Image> uploadImages;
    /**
     * Results in the same order as uploadImages; its size is the index of the next image to
     * upload.
     */
    private List<Image> uploadedImages;
    private Context context;

    /**
     * The constructor injects cyrozaDataInteractor, so it is set before any upload starts.
     */
    ImagesPreviewPresenter() {
        App.getAppComponent().plus().inject(this);
    }

    /**
     * Clears pending uploads in the interactor, closes the dialog, then passes the results to the
     * view.
     */
    void finishUploads() {
        cyrozaDataInteractor.cleanUploads();
        getViewState().hideCopyImageDialog();
        getViewState().finishUploads(uploadedImages);
    }

    void uploadImage() {
        // Guards the empty-list case: with zero images this finishes at once without starting any
        // upload.
        if (uploadedImages.size() >= uploadImages.size()) {
            finishUploads();
            return;
        }

        Image image = uploadImages.get(uploadedImages.size());
        // The filtered version is uploaded when one exists, otherwise the original image.
        Uri uri = image.filterUri != null ? image.filterUri : image.uri;

        // Uploads one image at a time, continuing with the next one when it completes
        cyrozaDataInteractor.uploadImage(context, uri, (res, throwable) -> {
            // On failure the images uploaded so far are kept in uploadedImages but not delivered,
            // and the loop stops.
            if (throwable != null) {
                cyrozaDataInteractor.cleanUploads();
                getViewState().hideCopyImageDialog();
                getViewState().onNetworkUnreachable();
            } else if (res != null) {
                uploadedImages.add(res);
                // Shows 100 percent for the finished image before the dialog moves on to the next
                // one.
                getViewState().setUploadDialogPercent(100);
                if (uploadedImages.size() == uploadImages.size()) {
                    finishUploads();
                } else {
                    // Shows the 1-based number of the next image; for example, after the first of
                    // three finishes, size is 1 and the dialog shows 2.
                    getViewState().incrementCopyImageDialog(uploadedImages.size() + 1);
                    uploadImage();
                }
            }
        }, new ProgressRequestBody.UploadCallbacks() {
            @Override
            public void onProgressUpdate(int percentage) {
                getViewState().setUploadDialogPercent(percentage);
            }

            @Override
            public void onError() {
                Timber.d("IMAGE ERROR");
            }

            @Override
            public void onFinish() {
                Timber.d("ON FINISH!");

            }
        });
    }

    void uploadImages(Context c, @NonNull List<Image> uploadImages) {
        context = c;
        this.uploadImages = uploadImages;
        // A new list is created for each run, so results from an earlier run are never mixed in.
        uploadedImages = new ArrayList<>(uploadImages.size());
        getViewState().showUploadImageDialog(uploadImages.size());
        uploadImage();
    }
}
