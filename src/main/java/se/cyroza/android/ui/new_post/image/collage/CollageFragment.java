/*
 * Shows a four-column picture grid that asks the presenter for more pictures as it scrolls, above
 * a preview area split into rows of image cells. The CollageView methods let the presenter set the
 * grid's images, toggle selections and pick a layout, and each select method rebuilds the cells
 * and fills them through setPreviewImages. On first creation the initial selection comes from the
 * arguments, and the activity's presenter must be set before onCreate.
 */
package se.cyroza.android.ui.new_post.image.collage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;
import java.util.List;

import se.cyroza.android.R;
import se.cyroza.android.data.model.Image;
import se.cyroza.android.ui.gallery.GalleryAdapter;
import se.cyroza.android.ui.new_post.image.ImagePresenter;
import se.cyroza.android.ui.util.GlideApp;
import se.cyroza.android.ui.util.GridEndlessScrollListener;
import se.cyroza.android.ui.util.ImageUtil;

/**
 * Makes a collage of two, three, four or six of the blog's images. The selected images fill the
 * cells of the chosen layout in selection order; done renders the preview into a bitmap.
 */
public class CollageFragment extends MvpAppCompatFragment implements CollagePresenter.CollageView {

	private static final String ARG_SELECTED_IMAGES = "selected_images";

	/**
	 * The number of cells in each row of the two, three, four and six layouts.
	 */
	private static final int[] TWO = {2}, THREE = {1, 2}, FOUR = {2, 2}, SIX = {2, 2, 2};

	@InjectPresenter
	CollagePresenter presenter;

	@BindView(R.id.fc_recycler_view)
	RecyclerView recyclerView;
	@BindView(R.id.fc_preview)
	FrameLayout preview;
	@BindViews({R.id.fc_two, R.id.fc_three, R.id.fc_four, R.id.fc_six})
	List<View> layoutButtons;

	/**
	 * Read only in onCreate on first creation, so setActivityPresenter has to be called before
	 * that. After recreation it stays null.
	 */
	ImagePresenter activityPresenter;

	private Unbinder unbinder;
	private GalleryAdapter adapter;
	/**
	 * The preview's image cells in row order, left to right, so setPreviewImages puts selected
	 * image i into cell i.
	 */
	private final List<ImageView> cells = new ArrayList<>();

	public static CollageFragment newInstance(List<Image> selectedImages) {
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList(ARG_SELECTED_IMAGES, new ArrayList<>(selectedImages));
		CollageFragment fragment = new CollageFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	public void setActivityPresenter(ImagePresenter activityPresenter) {
		this.activityPresenter = activityPresenter;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Only a new presenter is set up; a presenter kept across recreation already holds both.
		if (savedInstanceState == null) {
			presenter.setSelectedImages(getArguments().getParcelableArrayList(ARG_SELECTED_IMAGES));
			presenter.setActivityPresenter(activityPresenter);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_collage, container, false);
		unbinder = ButterKnife.bind(this, view);

		GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(layoutManager);
		// When the listener asks for more, insertStart records the item count before the load.
		// With 20 items and 8 new ones, the notification covers positions 20 to 27.
		recyclerView.addOnScrollListener(new GridEndlessScrollListener(layoutManager, () -> {
			int insertStart = adapter.getItemCount();
			presenter.loadMorePictures(images -> {
				// A null or empty page changes nothing.
				if (images != null && images.size() > 0) {
					adapter.addImages(images);
					adapter.notifyItemRangeInserted(insertStart, adapter.getItemCount() - insertStart);
				}
			});
			return true;
		}));

		adapter = new GalleryAdapter(view.findViewById(R.id.fc_empty_view), presenter);
		recyclerView.setAdapter(adapter);

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The cells belong to the destroyed view, so they are dropped along with the bound fields.
		cells.clear();
		unbinder.unbind();
	}

	@OnClick(R.id.fc_up)
	void onUpClick() {
		presenter.onUpClick();
	}

	@OnClick(R.id.fc_done)
	void onDoneClick() {
		// Renders the preview at its current pixel size. createBitmap throws if the preview has
		// not been laid out and its width or height is zero.
		Bitmap bitmap = Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888);
		preview.draw(new Canvas(bitmap));
		presenter.onDoneClick(getContext(), bitmap);
	}

	@OnClick(R.id.fc_two)
	void onTwoClick() {
		presenter.onTwoClick();
	}

	@OnClick(R.id.fc_three)
	void onThreeClick() {
		presenter.onThreeClick();
	}

	@OnClick(R.id.fc_four)
	void onFourClick() {
		presenter.onFourClick();
	}

	@OnClick(R.id.fc_six)
	void onSixClick() {
		presenter.onSixClick();
	}

	@Override
	public void setImages(List<Image> images) {
		adapter.setImages(images);
	}

	@Override
	public void toggleImageSelection(Image image) {
		adapter.toggleSelection(image);
	}

	@Override
	public void setPreviewImages(List<Image> selectedImages) {
		// Cells without an image stay empty.
		for (int i = 0; i < cells.size(); i++) {
			// Selected images beyond the cell count are not shown: with six selected and the four
			// layout, images 4 and 5 are left out.
			if (i < selectedImages.size())
				GlideApp.with(this).load(selectedImages.get(i).getUrl()).into(cells.get(i));
			else {
				// clear cancels any pending load into the cell before the drawable is removed, so
				// a late load cannot refill an emptied cell.
				GlideApp.with(this).clear(cells.get(i));
				cells.get(i).setImageDrawable(null);
			}
		}
	}

	@Override
	public void selectTwo(List<Image> selectedImages) {
		// The first argument is the button's index in layoutButtons, and the array gives the
		// number of cells in each row.
		showLayout(0, TWO, selectedImages);
	}

	@Override
	public void selectThree(List<Image> selectedImages) {
		showLayout(1, THREE, selectedImages);
	}

	@Override
	public void selectFour(List<Image> selectedImages) {
		showLayout(2, FOUR, selectedImages);
	}

	@Override
	public void selectSix(List<Image> selectedImages) {
		showLayout(3, SIX, selectedImages);
	}

	/**
	 * Rebuilds the preview as rows of equal cells and marks the layout's button.
	 */
	private void showLayout(int button, int[] rows, List<Image> selectedImages) {
		for (int i = 0; i < layoutButtons.size(); i++)
			layoutButtons.get(i).setActivated(i == button);

		// A 1 dp margin on every side leaves a 2 dp gap between neighbouring cells.
		int margin = ImageUtil.dpToPx(1);
		preview.removeAllViews();
		cells.clear();
		LinearLayout column = new LinearLayout(getContext());
		column.setOrientation(LinearLayout.VERTICAL);
		for (int count : rows) {
			LinearLayout row = new LinearLayout(getContext());
			for (int i = 0; i < count; i++) {
				ImageView cell = new ImageView(getContext());
				cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
				cell.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.pressed));
				// A width of 0 with weight 1 gives each cell in a row an equal share of the row's
				// width.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
				params.setMargins(margin, margin, margin, margin);
				row.addView(cell, params);
				cells.add(cell);
			}
			// A height of 0 with weight 1 splits the preview height equally among the rows: THREE
			// gives two half-height rows, one with a single cell and one with two.
			column.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		}
		preview.addView(column, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		setPreviewImages(selectedImages);
	}
}
