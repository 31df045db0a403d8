/*
 * Shows an image in a crop view and returns the cropped result to the caller as an activity
 * result. The image Uri comes in as an intent extra and is handed to the presenter, which sends it
 * back to setImage through its view state. Tapping done crops asynchronously, and the completion
 * listener passes the bitmap to the presenter. The presenter writes a JPEG and calls close with
 * that file's Uri, or with null on failure. close then sets RESULT_OK with a "uri" extra, or
 * RESULT_CANCELED, and finishes.
 */
package se.cyroza.android.ui.gallery.crop;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.theartofdev.edmodo.cropper.CropImageView;

import se.cyroza.android.R;
import se.cyroza.android.ui.LangMvpAppCompatActivity;

public class CropActivity extends LangMvpAppCompatActivity implements CropPresenter.CropView,
		CropImageView.OnSetImageUriCompleteListener {

	/**
	 * Intent key whose value must be a Parcelable Uri of the image to crop.
	 */
	public final static String EXTRA_CROP_IMAGE_ID = "id image for cropping";

	@BindView(R.id.label)
	TextView label;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.done)
	TextView done;
	@BindView(R.id.image_crop)
	CropImageView cropImageView;

	@InjectPresenter
	CropPresenter presenter;


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crop);
		// Must run after setContentView and before setSupportActionBar, since toolbar and label
		// stay null until bound.
		ButterKnife.bind(this);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		label.setText(R.string.menu_crop);
		done.setVisibility(View.VISIBLE);
		// presenter.setImage only stores the Uri; it reaches the crop view when the presenter
		// first attaches. Without the extra, nothing is loaded.
		if (getIntent().hasExtra(EXTRA_CROP_IMAGE_ID)) {
			final Uri imageUri = getIntent().getParcelableExtra(EXTRA_CROP_IMAGE_ID);
			presenter.setImage(imageUri);
		}
		cropImageView.setOnSetImageUriCompleteListener(this);
		// Only successful crops reach the presenter. Otherwise the activity stays open and no
		// result is set.
		cropImageView.setOnCropImageCompleteListener((view, result) -> {
			if (result.isSuccessful()) {
				presenter.onCrop(this, result.getBitmap());
			}
		});
	}

	@OnClick(R.id.done)
	void onDoneClick() {
		// The result arrives in the crop-complete listener registered in onCreate.
		cropImageView.getCroppedImageAsync();
	}

	@OnClick(android.R.id.home)
	void onCancel() {
		onBackPressed();
	}

	@Override
	public void showError(String error) {

	}

	@Override
	public void setImage(Uri image) {
		cropImageView.setImageUriAsync(image);
	}

	@Override
	public void close(Uri uri) {
		// A null Uri means the presenter could not write the cropped file, so the caller receives
		// RESULT_CANCELED.
		if (uri != null) {
			final Intent intent = new Intent();
			intent.putExtra("uri", uri);
			setResult(RESULT_OK, intent);
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}

	@Override
	public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
		// After each image load, whether or not error is set, requests a crop window spanning from
		// the origin to the largest int coordinates.
		cropImageView.setCropRect(new Rect(0, 0, Integer.MAX_VALUE, Integer.MAX_VALUE));
	}
}
