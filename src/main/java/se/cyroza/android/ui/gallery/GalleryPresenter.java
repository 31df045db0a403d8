/*
 * Drives the gallery screen. It fills the grid from the current blog or from a first server page,
 * loads more pages on request, uploads picked images, deletes selected ones and keeps the
 * selection preview in step. Uploads and deletes run one item at a time, and each success starts
 * the next. The size of the finished-items list serves as the index of the next item. All output
 * goes through getViewState, so Moxy queues it for views that attach later.
 */
package se.cyroza.android.ui.gallery;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.webkit.MimeTypeMap;

import com.arellomobile.mvp.InjectViewState;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import se.cyroza.android.App;
import se.cyroza.android.data.ImageRepository;
import se.cyroza.android.data.model.Blog;
import se.cyroza.android.data.model.Image;
import se.cyroza.android.service.CyrozaDataInteractor;
import se.cyroza.android.ui.NetworkAccessView;
import se.cyroza.android.ui.RxMvpPresenter;
import se.cyroza.android.ui.error.ErrorView;
import se.cyroza.android.ui.new_post.image.ImagePresenter;
import se.cyroza.android.ui.util.ProgressRequestBody;

import timber.log.Timber;

@InjectViewState
public class GalleryPresenter extends RxMvpPresenter<GalleryPresenter.View> implements GalleryAdapter.ImageClickListener {

    @Inject CyrozaDataInteractor cyrozaDataInteractor;

    private ImageRepository imageRepository;
    /**
     * Assigned only in onImagesPicked; every other method passes its current value to the
     * interactor.
     */
    private Context context;
    private List<Uri> uploadImages;
    /**
     * Server replies for the current upload run; its size is the index in uploadImages of the next
     * Uri to send.
     */
    private List<Image> uploadedImages;
    /**
     * Optional; onCancelClick and onCollageClick do nothing while it is null.
     */
    private ImagePresenter activityPresenter;
    /**
     * Kept in click order, which is also the order deleteImage deletes in.
     */
    private List<Image> selectedImages;
    /**
     * Server replies for the current delete run; its size is the index in selectedImages of the
     * next image to delete.
     */
    private List<Image> deletedImages;


    /**
     * Injection happens here, so cyrozaDataInteractor is set before onFirstViewAttach.
     * selectedImages starts empty so onImageClick works before any setSelectedImages call.
     */
    GalleryPresenter() {
        App.getAppComponent().plus().inject(this);
        selectedImages = new ArrayList<>();
    }

    @Inject
    void setImageRepository(ImageRepository imageRepository) {
        this.imageRepository = imageRepository;
    }

    void setActivityPresenter(ImagePresenter activityPresenter) {
        this.activityPresenter = activityPresenter;
    }

    /**
     * Moxy calls this once per presenter, so the grid is filled only on the first attach; later
     * views get it by replay of the queued commands.
     */
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();


        Blog b = cyrozaDataInteractor.getCurrentBlog(context);

        // Image re-initialization
        if(b.images.size() != 0) {
            // A non-empty cached list is shown with the blog's stored total, and no request is
            // made.
            getViewState().setImages(b.images);
            getViewState().setImageCount(b.numberImages);
        }
        // Load initial images
        else {
            // Offset 0 requests the first page. An error in the callback wins over any data and
            // shows the network error instead.
            cyrozaDataInteractor.loadImages(0, (images, count, error) -> {
                if (error != null) {
                    getViewState().onNetworkUnreachable();
                } else {
                    getViewState().setImages(images);
                    getViewState().setImageCount(count);
                }
            });
        }
    }

    public interface morePicturesLoadedInterface {
        void onMorePicturesLoaded(ArrayList<Image> images);
    }

    /**
     * Loads the next page, starting at the number of images already held. For example, with 40 of
     * 100 held the request starts at offset 40. When the held count reaches the total, no request
     * is made and morePicturesListener is never called.
     */
    void loadMorePictures(morePicturesLoadedInterface morePicturesListener) {
        Blog b = cyrozaDataInteractor.getCurrentBlog(context);

        int imagesLength = b.images.size();
        int totalImageCount = b.numberImages;

        if (totalImageCount > imagesLength) {
            cyrozaDataInteractor.loadImages(cyrozaDataInteractor.getCurrentBlog(context).images.size(), (images, imageCount, error) -> {
                if (error != null) {
                    getViewState().onNetworkUnreachable();
                } else {
                    // The total from this response is sent to the view before the listener gets
                    // the page.
                    getViewState().setImageCount(imageCount);
                    morePicturesListener.onMorePicturesLoaded(images);
                }
            });


        }

    }

    void onCameraRollClick() {
        getViewState().pickImages();
    }

    /**
     * Ends an upload run, whether every upload succeeded or one failed. The screen may sleep
     * again, the dialog closes, the total is read again from the current blog, and only the images
     * that succeeded are handed on.
     */
    void finishUploads() {
        getViewState().disallowScreenSleep(false);
        getViewState().hideCopyImageDialog();
        getViewState().setImageCount(cyrozaDataInteractor.getCurrentBlog(context).numberImages);

        getViewState().addedImages(uploadedImages);
    }

    /**
     * Sends one Uri per call and calls itself on success. With 3 Uris, index 0 goes first; its
     * success makes uploadedImages size 1, the dialog shows 2 and index 1 is sent; after the third
     * success, size 3 equals 3 and finishUploads runs.
     */
    void uploadImage() {
        getViewState().disallowScreenSleep(true);

        Uri image = uploadImages.get(uploadedImages.size());

        cyrozaDataInteractor.uploadImage(context, image, (response, error) -> {
            if (error != null) {
                // On failure the run stops. finishUploads runs first, so the images already
                // uploaded are still passed to the view.
                finishUploads();
                getViewState().onNetworkUnreachable();
            } else if (response != null){
                uploadedImages.add(response);
                // The finished file is shown at 100 percent before the next one starts its own
                // progress.
                getViewState().setCopyImageDialogPercent(100);

                if (uploadedImages.size() == uploadImages.size()) {
                    finishUploads();
                } else {
                    getViewState().incrementCopyImageDialog(uploadedImages.size() + 1);
                    uploadImage();
                }
            }
        }, new ProgressRequestBody.UploadCallbacks() {
            @Override
            public void onProgressUpdate(final int percentage) {
                getViewState().setCopyImageDialogPercent(percentage);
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

    /**
     * Resets the run state on each pick, so an earlier run's progress is discarded. A single image
     * goes to cropping unless its MIME type maps to gif or skipCrop is set. Two or more images are
     * uploaded directly.
     */
    void onImagesPicked(Context context, @NonNull List<Uri> images, boolean skipCrop) {

        this.context = context;

        uploadImages = images;
        uploadedImages = new ArrayList<>(uploadImages.size());

        if(images.size() == 1){
            ContentResolver contentResolver = context.getContentResolver();
            MimeTypeMap imageType = MimeTypeMap.getSingleton();
            // The extension comes from the content MIME type. It is null when the type is not
            // mapped, and that case goes to cropping.
            String extension = imageType.getExtensionFromMimeType(contentResolver.getType(images.get(0)));

            if((extension != null && extension.equals("gif"))||skipCrop){
                getViewState().showCopyImageDialog(uploadImages.size(), true);
                uploadImage();
            }else{
                getViewState().cropPicture(images.get(0));
            }
        }else {
            getViewState().showCopyImageDialog(uploadImages.size(), true);
            uploadImage();
        }
    }




    void onPhotoCaptured(final String croppedImage) {
    }


    private boolean hasSelectedItems(){
        return selectedImages.size() > 0;
    }


    @Override
    public void onImageClick(Image image) {

        if(selectedImages.contains(image)){
            selectedImages.remove(image);
            getViewState().removeImageFromPreview(image);

            if(!hasSelectedItems()){
                getViewState().hidePreview();
            }
        }else{
            if(!hasSelectedItems()){
                getViewState().showPreview();
            }

            selectedImages.add(image);
            getViewState().addImageToPreview(image);
        }

        getViewState().toggleImageSelection(image);
        // Delete is enabled only while something is selected, and the second flag only while
        // nothing is.
        getViewState().setButtonStatus(hasSelectedItems(), !hasSelectedItems());
    }

    /**
     * Closes a delete run, after the last success or after the first failure. The selection is
     * cleared last, once deletedImages has been sent.
     */
    void finishedDeletingImages(){
        getViewState().hideCopyImageDialog();
        getViewState().hidePreview();
        getViewState().clearPreview();

        getViewState().setImageCount(cyrozaDataInteractor.getCurrentBlog(context).numberImages);
        getViewState().deletedImages(deletedImages);

        selectedImages.clear();
    }

    /**
     * Deletes selectedImages one at a time and calls itself until the counts match. The selection
     * must be non-empty when a run starts, or get(0) throws IndexOutOfBoundsException.
     */
    void deleteImage(){
        cyrozaDataInteractor.deleteImage(selectedImages.get(deletedImages.size()), (response, error) -> {
            if (error != null) {
                // A failure shows the network error, then ends the run with the deletes done so
                // far.
                getViewState().onNetworkUnreachable();
                finishedDeletingImages();
            } else if (response != null){
                deletedImages.add(response);

                if (deletedImages.size() == selectedImages.size()) {
                    finishedDeletingImages();
                } else {
                    getViewState().incrementCopyImageDialog(deletedImages.size() + 1);
                    deleteImage();
                }
            }
        });
    }


    void onDeleteClick(){
        // A new list for each run, so the list an earlier run sent to deletedImages stays
        // unchanged.
        deletedImages = new ArrayList<>();
        getViewState().showCopyImageDialog(selectedImages.size(), false);
        deleteImage();
    }

    void onCancelClick() {
        if (activityPresenter != null)
            activityPresenter.onCancelClick();
    }

    /**
     * Passes the live selection list itself, not a copy.
     */
    void onCollageClick() {
        if (activityPresenter != null)
            activityPresenter.onCollageClick(selectedImages);
    }

    /**
     * Returns a copy, so callers cannot change the selection through it.
     */
    public ArrayList<Image> getSelectedImages() {
        return new ArrayList<>(selectedImages);
    }

    /**
     * Stores the given list itself, and later clicks and delete runs change that same list.
     */
    public void setSelectedImages(List<Image> selectedImages) {
        this.selectedImages = selectedImages;
    }

    public int getSelectedImagesLength() {
        return selectedImages.size();
    }

    /**
     * Implemented by the screen. GalleryPresenter calls it only through the generated view state,
     * which queues each call for replay.
     */
    public interface View extends NetworkAccessView, ErrorView {
        void setImages(List<Image> images);
        void addedImages(List<Image> images);
        void deletedImages(List<Image> images);
        void setImageCount(int count);
        void cropPicture(Uri uri);
        void addImage(Image image);
        void changeImage(Image image);
        void pickImages();

        /**
         * Shared by uploads, with upload true, and by deletes, with false;
         * incrementCopyImageDialog then gets the 1-based number of the item in progress.
         */
        void showCopyImageDialog(int totalCount, boolean upload);
        void incrementCopyImageDialog(int uploaded);
        void setCopyImageDialogPercent(int percent);
        void hideCopyImageDialog();

        void toggleImageSelection(Image image);
        void setButtonStatus(boolean delete, boolean add);
        void showPreview();
        void hidePreview();
        void addImageToPreview(Image image);
        void removeImageFromPreview(Image image);
        void clearPreview();

        void disallowScreenSleep(Boolean disallow);


    }
}
