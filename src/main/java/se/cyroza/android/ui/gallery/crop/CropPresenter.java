/*
 * Keeps the Uri of the image to crop and turns a cropped bitmap into a temporary JPEG in the cache
 * directory. It reports only through its view state: setImage on the first view attach, then close
 * with the file's Uri, or with null when writing fails. Dependencies are injected in the
 * constructor through the app component.
 */
package se.cyroza.android.ui.gallery.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import se.cyroza.android.App;
import se.cyroza.android.data.ImageRepository;
import se.cyroza.android.ui.RxMvpPresenter;
import se.cyroza.android.ui.error.ErrorView;

@InjectViewState
public class CropPresenter extends RxMvpPresenter<CropPresenter.CropView> {

	private ImageRepository imageRepository;

	private Uri imageUri;

	CropPresenter() {
		// Injection runs in the constructor, so the repository setter has run before any other
		// method.
		App.getAppComponent().plus().inject(this);
	}

	/**
	 * Only stores the Uri; the view receives it in onFirstViewAttach.
	 */
	public void setImage(Uri imageUri) {
		this.imageUri = imageUri;
	}

	@Override
	protected void onFirstViewAttach() {
		super.onFirstViewAttach();
		// With no Uri set, the view is never told to load an image.
		if (imageUri != null) {
			getViewState().setImage(imageUri);
		}
	}

	public void onCrop(Context context, Bitmap bitmap) {
		try {
			// Creates a file with a unique name starting with "crop" and ending in ".jpg" in the
			// app's cache directory.
			File file = File.createTempFile("crop", ".jpg", context.getCacheDir());
			// try-with-resources closes the stream even when compress fails. A false return
			// becomes an IOException, so it takes the same path as a write error.
			try (FileOutputStream fos = new FileOutputStream(file.getPath())) {
				if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) throw new IOException("JPEG not written");
			}
			// Recycled only after the stream is closed; the bitmap must not be used afterwards.
			bitmap.recycle();
			// The Uri is built from a plain file path, so it has no scheme.
			getViewState().close(Uri.parse(file.getPath()));
		} catch (IOException ignore) {
			getViewState().close(null);
		}
	}

	@Inject
	void setImageRepository(ImageRepository imageRepository) {
		this.imageRepository = imageRepository;
	}

	public interface CropView extends MvpView, ErrorView {
		void setImage(Uri image);

		void close(Uri uri);
	}
}
