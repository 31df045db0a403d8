/*
 * Shows a list of images received by intent and lets the user edit them before they are returned
 * to the caller. The user selects one row, opens the filter, caption or resize screen for it, and
 * onActivityResult writes the result back into that image. Done either returns the list at once or
 * passes every image with a local uri or filterUri to the presenter to upload. The presenter then
 * drives the progress dialog through the View callbacks and hands back results, which
 * finishUploads merges before returning. The inner adapter keeps one cached row view per image,
 * and the activity's selection logic edits those cached views directly.
 */
package se.cyroza.android.ui.new_post.image.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import se.cyroza.android.R;
import se.cyroza.android.data.model.Image;
import se.cyroza.android.ui.NetworkAccessActivity;
import se.cyroza.android.ui.gallery.CopyImageProgressDialog;
import se.cyroza.android.ui.new_post.image.caption.CaptionActivity;
import se.cyroza.android.ui.new_post.image.filter.FilterActivity;
import se.cyroza.android.ui.new_post.image.size.ResizeActivity;
import se.cyroza.android.ui.util.GlideApp;

import timber.log.Timber;

public class ImagesPreviewActivity extends NetworkAccessActivity implements ImagesPreviewPresenter.View {

    @InjectPresenter
	ImagesPreviewPresenter presenter;
    @BindView(R.id.label) TextView titleLabel;
    @BindView(R.id.done) TextView done;
    @BindView(R.id.toolbar) Toolbar toolbar;

	private CopyImageProgressDialog copyImageDialog;

	private ImagePreviewAdapter adapter;
	@BindView(R.id.previewListView) ListView listView;
    /**
     * This is true when the intent carries a single "image" extra rather than an "images" list. In
     * this mode the trailing add row and the selection markers are not shown.
     */
    private boolean singleEditMode = false;

	/**
	 * These request codes tell onActivityResult which editor screen returned.
	 */
	private static final int REQUEST_RESIZE = 0;
	private static final int REQUEST_CAPTION = 1;
	private static final int REQUEST_FILTER = 2;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_preview_images);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		ArrayList<Image> images;

        if (getIntent().hasExtra("image")) {
            singleEditMode = true;
            images = new ArrayList<>(1);
            images.add(getIntent().getParcelableExtra("image"));
        } else {
            images = getIntent().getParcelableArrayListExtra("images");
        }

		// The delete button's tag holds its row position, and delete renumbers the tags after each
		// removal so the next tap hits the right image.
		adapter = new ImagePreviewAdapter(this, images, view -> {
			Timber.d("delete: " +  view.getTag());
			adapter.delete((Integer)view.getTag());
		});

		listView.setOnItemClickListener((parent, view, i, id) -> {
			Timber.d("item selected: " + i);
			// The last row is the add row unless in single edit mode. With 3 images getCount is 4,
			// so tapping index 3 goes back instead of selecting.
			if (i == adapter.getCount()-1 && !singleEditMode) {
				// add button
				onBackPressed();
			}
			else {
				adapter.setSelectedIndex(i);
			}
		});

		if(singleEditMode) {
            adapter.singleEditMode = true;
        }

		listView.setAdapter(adapter);

        titleLabel.setText(R.string.preview);
        done.setText(R.string.insert);
        done.setVisibility(View.VISIBLE);
    }


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// A width or height of 0 means the extra was missing, because 0 is the default, so the
		// size is kept only if both values are nonzero.
		if (requestCode==REQUEST_RESIZE && resultCode==RESULT_OK) {
			int width = data.getIntExtra("width", 0);
			int height = data.getIntExtra("height", 0);
			if (width!=0 && height!=0) {
				adapter.images.get(adapter.getSelectedIndex()).setCustomSize(width, height);
			}
			else {
				Timber.e("Bad size returned from resize");
			}
		}
		else if (requestCode==REQUEST_CAPTION && resultCode==RESULT_OK) {
			getSelectedImage().caption = data.getStringExtra("caption");
		}
		else if (requestCode==REQUEST_FILTER) {
			if (resultCode==RESULT_OK) {
				Timber.d("filter applied");
				Uri uri = data.getParcelableExtra("uri");
				int filter = data.getIntExtra("filter", 0);
				getSelectedImage().setFilter(filter, uri);
			}
		}

		// This runs after every result, including cancelled ones, and restyles and reloads the
		// currently selected row.
		adapter.refresh();
	}

	@Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

	@OnClick(R.id.done)
	public void doneClick() {

		// An image needs uploading when it has a local uri or filterUri. If none do, the list is
		// returned unchanged. Otherwise the screen is kept on while the presenter uploads.
		ArrayList<Image> allImages = adapter.images;
		ArrayList<Image> imagesToUpload = new ArrayList<>();

		for (Image image : allImages) {
			if (image.uri != null || image.filterUri != null) imagesToUpload.add(image);
		}
		if (imagesToUpload.size() == 0) {
			deliverImages(allImages);
		} else {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			presenter.uploadImages(this, imagesToUpload);
		}
	}
	/**
	 * The list goes back to the caller under the "images" extra with RESULT_OK, and the activity
	 * finishes.
	 */
	public void deliverImages(ArrayList<Image> images) {
		Timber.d("INSERT IMAGES!!");
		Intent intent = new Intent();
		intent.putParcelableArrayListExtra("images", images);
		setResult(RESULT_OK, intent);
		finish();
	}


	// Get selected image
	private Image getSelectedImage() {
		int index = adapter.getSelectedIndex();
		// The index is -1 after any delete, so this returns null until the user selects a row
		// again.
		return (index!=-1) ? (Image)adapter.getItem(index) : null;
	}



	/**
	 * The selected image is sent under "image" to the editor screen. Nothing opens when no row is
	 * selected.
	 */
	@OnClick(R.id.filterButton)
	public void filterClick() {
		Timber.d("Filter click");
		Image image = getSelectedImage();
		if (image!=null) {
			Intent intent = new Intent(this, FilterActivity.class);
			intent.putExtra("image", image);
			startActivityForResult(intent, REQUEST_FILTER);
		}
	}

	@OnClick(R.id.captionButton)
	public void captionClick() {
		Timber.d("Caption click");
		Image image = getSelectedImage();
		if (image!=null) {
			Intent intent = new Intent(this, CaptionActivity.class);
			intent.putExtra("image", image);
			startActivityForResult(intent, REQUEST_CAPTION);
		}
	}


	@OnClick(R.id.resizeButton)
	public void resizeClick() {

		Timber.d("Resize click");

		Image image = getSelectedImage();
		if (image!=null) {
			Intent intent = new Intent(this, ResizeActivity.class);
			intent.putExtra("image", image);
			startActivityForResult(intent, REQUEST_RESIZE);
		}
	}


	/**
	 * The other dialog callbacks use copyImageDialog, so this must be called before them.
	 */
	@Override
    public void showUploadImageDialog(int size) {
	    this.copyImageDialog = CopyImageProgressDialog.newInstance(size, true);
        copyImageDialog.show(getSupportFragmentManager(), CopyImageProgressDialog.class.getSimpleName());
    }
    @Override
    public void setUploadDialogPercent(int value) {
        copyImageDialog.setProgress(value);
    }
    @Override
    public void incrementCopyImageDialog(int value) {
        copyImageDialog.setImage(value);
    }
    @Override
    public void hideCopyImageDialog() {
        copyImageDialog.dismiss();
    }
    @Override
    public void finishUploads(List<Image> results) {

        // Integrate upload details for newly uploaded images into images prior to delivery
        ArrayList<Image> images = new ArrayList<>(adapter.images.size());
        // The results must be in the same order as the list doCLick built. This loop picks images
        // with the same uri/filterUri test, so the i-th matching image gets results[i]. For
        // example, with A local, B remote and C local, A takes results[0], C takes results[1] and
        // B is left as it was.
        int resultsIndex = 0;

        for (Image image : adapter.images) {
            if (image.uri != null || image.filterUri != null) {
                Image newImage = results.get(resultsIndex);
                image.url = newImage.url;
                image.thumb_url = newImage.thumb_url;
                image.id = newImage.id;
                resultsIndex++;
            }
            images.add(image);
        }

        deliverImages(images);
    }





	/**
	 * The adapter builds a row view once per image and caches it in views. getView then returns
	 * the cached view and ignores convertView, so setSelectedIndex, delete and refresh can change
	 * the same view objects later.
	 */
	public class ImagePreviewAdapter extends BaseAdapter {

		Context context;
		ArrayList<View> views;
		LayoutInflater inflater;
		public ArrayList<Image> images;
		View.OnClickListener deleteListener;
		/**
		 * Row 0 starts out selected. A value of -1 means nothing is selected, which is set after
		 * delete.
		 */
		private int selectedIndex = 0;
		public boolean singleEditMode = false;

		public ImagePreviewAdapter(Context context, ArrayList<Image> images, View.OnClickListener deleteListener) {
			views = new ArrayList<>(images.size());
			this.context = context;
			this.images = images;
			this.deleteListener = deleteListener;
			inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			// One extra slot is counted for the add row unless in single edit mode.
			return images.size() + ((singleEditMode)? 0: 1);
		}

		@Override
		public Object getItem(int i) {
			return images.get(i);
		}

		@Override
		public long getItemId(int i) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Any position past the last image is the add row. It is inflated again on each call
			// and never cached.
			if (position>images.size()-1 && !singleEditMode) {
				return inflater.inflate(R.layout.item_preview_image_add, parent, false);
			}
			if (views.size() > position) {
				return views.get(position);
			}

			final View item = inflater.inflate(R.layout.item_preview_image, parent, false);
			final Image image = images.get(position);


			// Once the image loads, its intrinsic size is recorded on the Image so styleImage can
			// size the row from it.
			GlideApp.with(context)
					.load(image.getUrl())
					.listener(new RequestListener<Drawable>() {
						@Override
						public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
							// Returning false lets Glide go on and set the result into the
							// ImageView itself.
							return false;
						}
						@Override
						public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
							image.setSize(resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
							styleImage(image, item);
							return false;
						}
					})
					.into((ImageView)item.findViewById(R.id.imageHolder));

			ImageButton deleter = item.findViewById(R.id.deleterButton);
			// The tag holds the row position, which the delete listener reads.
			deleter.setTag(position);

			if (!singleEditMode) {
				deleter.setVisibility((position == selectedIndex) ? View.VISIBLE : View.GONE);
				item.findViewById(R.id.markerView).setVisibility(
						(position == selectedIndex) ? View.VISIBLE : View.GONE);
			}

			deleter.setOnClickListener(deleteListener);

			views.add(item);
			return item;
		}

		/**
		 * When the index is unchanged, nothing happens. Otherwise the old index is captured before
		 * selectedIndex changes, so the UI-thread block hides the markers on the old row (unless
		 * it was -1) and shows them on the new one.
		 */
		public void setSelectedIndex(int index) {
			int current = selectedIndex;
			if (current==index) return;

			((Activity)context).runOnUiThread(() -> {
				if (current != -1) {
					views.get(current).findViewById(R.id.deleterButton).setVisibility(View.GONE);
					views.get(current).findViewById(R.id.markerView).setVisibility(View.GONE);
					views.get(current).requestLayout();
				}
				views.get(index).findViewById(R.id.deleterButton).setVisibility(View.VISIBLE);
				views.get(index).findViewById(R.id.markerView).setVisibility(View.VISIBLE);
				views.get(index).requestLayout();
			});
			this.selectedIndex = index;
		}

		/**
		 * The cached view and the image at the same index are removed together so the two lists
		 * stay aligned. Then the delete tags are renumbered; deleting index 1 of three rows leaves
		 * tags 0 and 1. The selection is cleared and the list is redrawn.
		 */
		public void delete(int index) {
			views.remove(index);
			images.remove(index);
			for (int i=0 ; i<views.size() ; i++) {
				views.get(i).findViewById(R.id.deleterButton).setTag(i);
			}
			selectedIndex = -1;
			notifyDataSetChanged();

			// If deletion results in images drawer becoming empty, disable Done button
			if (views.size() == 0) ((ImagesPreviewActivity)context).done.setEnabled(false);
		}

		public int getSelectedIndex() {
			return selectedIndex;
		}

		/**
		 * The displayed width is the image width, capped at 1000, taken as thousandths of the
		 * container width, and the height follows the image's aspect ratio. For a 500x250 image in
		 * an 800px row, the ratio is 0.5, the width is floor(800*0.5)=400 and the height is 200. A
		 * 2000x1000 image is capped at 1000, so it fills 800 and is 400 high.
		 */
		private void styleImage(final Image image, final View item) {
			ImageView view = item.findViewById(R.id.imageHolder);
			int containerWidth = item.getWidth();
			int imageWidth = image.getCustomWidth();
			int imageHeight = image.getCustomHeight();
			float ratio = (float)imageHeight/imageWidth;
			imageWidth = Math.min(imageWidth, 1000);
			imageWidth = (int)Math.floor(containerWidth * (imageWidth/1000.0f));
			imageHeight = (int)Math.floor(imageWidth * ratio);
			RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
			view.setLayoutParams(p);
			view.requestLayout();

			TextView label = item.findViewById(R.id.captionLabel);
			// The caption label is shown only for a non-null, non-empty caption. Otherwise it is
			// removed from the layout.
			if (image.caption!=null && image.caption.length()>0) {
				label.setText(image.caption);
				label.setVisibility(View.VISIBLE);
			}
			else {
				label.setVisibility(View.GONE);
			}
		}

		/**
		 * The selected row is restyled first and the image is then reloaded from getUrl(), so
		 * edits returned from the editor screens show up. This listener does not re-record the
		 * intrinsic size.
		 */
		public void refresh() {

			final Image image = getSelectedImage();
			styleImage(image, views.get(getSelectedIndex()));

			GlideApp.with(context)
					.load(image.getUrl())
					.listener(new RequestListener<Drawable>() {
						@Override
						public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
							return false;
						}
						@Override
						public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
							return false;
						}
					})
					.into((ImageView)views.get(getSelectedIndex()).findViewById(R.id.imageHolder));
		}
	}
}
