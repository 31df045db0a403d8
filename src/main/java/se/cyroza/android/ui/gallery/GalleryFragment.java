/*
 * Shows the user's images in a four-column grid that loads more as it scrolls, with a preview
 * pager for the current selection and controls to take a photo, pick from storage, crop, delete,
 * make a collage or open a full preview. It acts as the view of GalleryPresenter: clicks are
 * forwarded to the presenter, and the presenter calls back methods such as setImages, addedImages
 * and toggleImageSelection to update the adapters and buttons. The show_toolbar argument picks one
 * of two modes. In the default mode, captured, picked and cropped URIs go straight to
 * presenter.onImagesPicked. In toolbar mode, single images are cropped first and images are added
 * locally to the current blog. Results of the camera, picker, crop and preview screens all return
 * through onActivityResult, keyed by four request codes.
 */
package se.cyroza.android.ui.gallery;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.baoyz.actionsheet.ActionSheet;

import java.util.ArrayList;
import java.util.List;

import se.cyroza.android.R;
import se.cyroza.android.data.model.Image;
import se.cyroza.android.ui.NetworkAccessFragment;
import se.cyroza.android.ui.gallery.crop.CropActivity;
import se.cyroza.android.ui.new_post.image.ImagePresenter;
import se.cyroza.android.ui.new_post.image.preview.ImagesPreviewActivity;
import se.cyroza.android.ui.util.GridEndlessScrollListener;
import se.cyroza.android.ui.util.ImageUtil;
import se.cyroza.android.ui.util.Permissions;

import timber.log.Timber;

/**
 * Fragment for Gallery view
 */
public class GalleryFragment extends NetworkAccessFragment implements GalleryPresenter.View, ActionSheet.ActionSheetListener {

  /**
   * These codes let onActivityResult tell the four started activities apart, so they must stay
   * distinct.
   */
  private static final int REQUEST_IMAGE_CAPTURE = 1;
  private static final int REQUEST_IMAGE_CROP = 2;
  private static final int REQUEST_IMAGE_PICK = 3;
  private static final int REQUEST_IMAGE_PREVIEW = 4;

  /**
   * GalleryFragment$$PresentersBinder assigns this field with a new GalleryPresenter, which is why
   * it is not private.
   */
  @InjectPresenter GalleryPresenter presenter;

  @BindView(R.id.fg_recycler_view) RecyclerView recyclerView;
  @BindView(R.id.fg_next) Button nextButton;
  @BindView(R.id.fg_collage) View collageButton;
  @BindView(R.id.fg_divider_collage) View collageDivider;
  @BindView(R.id.fg_add_photo) CheckedTextView addImage;
  @BindView(R.id.fg_root) ViewGroup rootView;
  @BindView(R.id.my_toolbar) Toolbar toolbar;
  @BindView(R.id.header) View header;

  @BindView(R.id.btn_add) Button btnAdd;
  @BindView(R.id.btn_remove) Button btnRemove;
  @BindView(R.id.fg_background) View backgroundView;
  @BindViews({R.id.btn_add, R.id.btn_remove, R.id.txt_name}) List<View> topbarViews;
  @BindView(R.id.txt_name) TextView imageCountText;
  @BindView(R.id.fg_text_preview_count) TextView previewCountText;
  @BindView(R.id.fg_preview_view_pager) ViewPager previewPager;
  @BindView(R.id.fg_divider_pager) View pagerDivider;
  @BindView(R.id.fg_cancel) View cancelButton;

  private Unbinder unbinder;
  private PopupWindow popupWindow;

  /**
   * When true (the default layout), picked, captured and cropped images go straight to the
   * presenter. Toolbar mode sets it to false, so images are cropped or added locally instead, and
   * only in that mode does a confirmed preview finish the activity.
   */
  private boolean uploadAssetsImmediately = true;

  /**
   * This must be set through setActivityPresenter before onCreate runs, because onCreate passes it
   * to the presenter only once. If nothing was set, null is passed.
   */
  ImagePresenter activityPresenter;

  /**
   * This is the MediaStore row that capturePicture creates for the camera to write into. It is
   * cleared once the capture result is handled, and the row is deleted if the capture is
   * cancelled.
   */
  private Uri capturedImageUri;
  /**
   * Set by showCopyImageDialog. The increment, percent and hide callbacks dereference it, so they
   * need the dialog to have been shown first.
   */
  private CopyImageProgressDialog copyImageDialog;
  GalleryAdapter adapter;
  private PreviewAdapter previewAdapter;

  /**
   * Empty arguments select the default mode: no toolbar, and images are uploaded as soon as they
   * are picked.
   */
  public static GalleryFragment newInstance() {
    Bundle bundle = new Bundle();
    GalleryFragment fragment = new GalleryFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * onCreateView reads the show_toolbar flag and switches the screen to toolbar mode.
   */
  public static GalleryFragment newInstanceWithToolbar() {
    Bundle bundle = new Bundle();
    bundle.putBoolean("show_toolbar", true);
    GalleryFragment fragment = new GalleryFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The camera app may outlive this screen: its output URI is kept across recreation.
    if (savedInstanceState != null) capturedImageUri = savedInstanceState.getParcelable("captured image");

    presenter.setActivityPresenter(activityPresenter);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_gallery, container, false);
    // The unbinder is kept so that onDestroyView can release these view bindings.
    unbinder = ButterKnife.bind(this, view);

    boolean showToolbar = false;
    // Missing arguments or a missing flag both leave the default mode, because getBoolean returns
    // false for an absent key.
    if (getArguments() != null) showToolbar = getArguments().getBoolean("show_toolbar");

    // Toolbar mode hides the top bar and uses the toolbar with the add-photo popup instead of the
    // action sheet. It also makes the header invisible while keeping its space, and shows the
    // collage button.
    if (showToolbar) {
      for(View v: topbarViews){
        v.setVisibility(View.GONE);
      }
      setupToolbar();
      setupPopupWindow();
      uploadAssetsImmediately = false;
      ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
      // The grid gets an 8 dp bottom margin in this mode, converted to pixels for the current
      // screen.
      layoutParams.setMargins(0, 0, 0, ImageUtil.dpToPx(8));
      recyclerView.setLayoutParams(layoutParams);
      header.setVisibility(View.INVISIBLE);
      collageDivider.setVisibility(View.VISIBLE);
      collageButton.setVisibility(View.VISIBLE);
    }

    // Nothing is selected yet, so removal stays disabled until toggleImageSelection or
    // setButtonStatus enables it.
    btnRemove.setEnabled(false);

    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);

    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(layoutManager);
    // When the grid nears its end, the listener calls onLoadMore, which asks the presenter for the
    // next page of pictures.
    recyclerView.addOnScrollListener(new GridEndlessScrollListener(layoutManager, new GridEndlessScrollListener.DataLoader() {
      @Override
      public boolean onLoadMore() {
        // The start position is captured before the asynchronous load, so the inserted range
        // begins where the list ended. For example, with 40 items and 20 loaded, the range
        // notified starts at 40 with a count of 20.
        int insertStart = adapter.getItemCount();
        presenter.loadMorePictures(images -> {
          // A null or empty page leaves the grid and its notifications unchanged.
          if (images != null && images.size() > 0) {
            adapter.addImages(images);
            adapter.notifyItemRangeInserted(insertStart, adapter.getItemCount() - insertStart);
          }
        });
        return true;
      }
    }));

    // The scroll listener above reads adapter only when it fires on a later scroll, after this
    // assignment. The adapter is given the empty-state view and the presenter.
    adapter = new GalleryAdapter(view.findViewById(R.id.fg_empty_view), presenter);
    recyclerView.setAdapter(adapter);

    previewAdapter = new PreviewAdapter();
    previewPager.setAdapter(previewAdapter);
    // Every page change refreshes the preview counter text.
    previewPager.addOnPageChangeListener(new PageChangeListener());

    return view;
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    // The key must match the one read in onCreate, so that a pending capture survives recreation.
    outState.putParcelable("captured image", capturedImageUri);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  public void setActivityPresenter(ImagePresenter activityPresenter) {
    this.activityPresenter = activityPresenter;
  }

  private void setupToolbar() {
    toolbar.setVisibility(View.VISIBLE);
    AppCompatActivity activity = (AppCompatActivity) getActivity();
    // The cast requires the host activity to be an AppCompatActivity, and the toolbar then becomes
    // its action bar.
    activity.setSupportActionBar(toolbar);
    // get a reference to ActionBar
    ActionBar actionBar = activity.getSupportActionBar();
    if (null != actionBar) {
      actionBar.setDisplayShowHomeEnabled(false);
      actionBar.setDisplayUseLogoEnabled(false);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  /**
   * Replaces any selection with just this image: all selection state is reset, then onImageClick
   * selects the image.
   */
  public void insertCollage(Image image) {
    clearSelection();
    presenter.setSelectedImages(new ArrayList<>());
    presenter.onImageClick(image);
  }

  /**
   * Resets the presenter's selection and both adapters, then hides the preview pager, so the grid
   * shows nothing selected.
   */
  private void clearSelection() {
    presenter.onFirstViewAttach();
    presenter.setSelectedImages(new ArrayList<>());
    clearPreview();
    adapter.clearSelection();
    previewAdapter.clear();
    hidePreview();
  }

  private void setupPopupWindow() {
    LayoutInflater layoutInflater = LayoutInflater.from(getContext());
    View customView = layoutInflater.inflate(R.layout.popup_list, null);
    customView.findViewById(R.id.pl_item_one).setOnClickListener(view -> onTakePhotoClick());
    customView.findViewById(R.id.pl_item_two).setOnClickListener(view -> onCameraRollClick());
    // The popup spans the full width, and its height wraps the two menu items.
    popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      popupWindow.setElevation(0.5f);
    }
    // Any dismissal hides the dimming background and unchecks the button, whether from a menu
    // item or a background tap, so the next tap opens the popup again.
    popupWindow.setOnDismissListener(() -> {
      backgroundView.setVisibility(View.GONE);
      addImage.setChecked(false);
    });
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {

    super.onActivityCreated(savedInstanceState);
  }

  @OnClick(R.id.btn_add)
  public void addImage() {
    // The activity theme is set before the sheet is built, so the sheet is created under the
    // ActionSheetStyleiOS7 style.
    getActivity().setTheme(R.style.ActionSheetStyleiOS7);
    // The order of the gallery_add_button_dialog array decides the actions in onOtherButtonClick:
    // index 0 takes a photo and index 1 opens the camera roll.
    ActionSheet.createBuilder(getContext(), getFragmentManager()).setCancelButtonTitle(R.string.cancel).setOtherButtonTitles(getResources().getStringArray(R.array.gallery_add_button_dialog))
      .setCancelableOnTouchOutside(true).setListener(this).show();
  }

  @OnClick(R.id.fg_cancel)
  void onCancelClick() {
    presenter.onCancelClick();
  }

  @OnClick(R.id.fg_background)
  void onBackgroundClick() {
    // Dismissing runs the listener set in setupPopupWindow, which hides this background and
    // unchecks the add button.
    popupWindow.dismiss();
  }

  @OnClick(R.id.fg_add_photo) void onAddImageClick(View view) {
    // The checked state toggles on each tap. When checked, the dimming background appears and the
    // popup drops below the tapped view; when unchecked, the popup is dismissed.
    addImage.setChecked(!addImage.isChecked());
    if (addImage.isChecked()) {
      backgroundView.setVisibility(View.VISIBLE);
      popupWindow.showAsDropDown(view);
    } else {
      popupWindow.dismiss();
    }
  }


  @OnClick(R.id.fg_collage)
  void onCollageClick() {
    presenter.onCollageClick();
  }

  @Override
  public void onOtherButtonClick(ActionSheet actionSheet, int index) {
    // Indexes other than 0 and 1 do nothing.
    switch (index) {
      case 0:
        onTakePhotoClick();
        break;
      case 1:
        onCameraRollClick();
        break;
    }
  }

  /**
   * This is reached from both the action sheet and the popup. In the default mode the popup is
   * never created, hence the null check.
   */
  public void onTakePhotoClick() {
    capturePicture();
    if (popupWindow != null) {
      popupWindow.dismiss();
    }
  }

  public void onCameraRollClick() {
    presenter.onCameraRollClick();
    if (popupWindow != null) {
      popupWindow.dismiss();
    }
  }

  /**
   * Opens a non-cancelable confirmation. Only the positive button runs the removal, and both
   * buttons get the same light blue text color.
   */
  @OnClick(R.id.btn_remove)
  public void removeImageDialog() {
    // Confirm image deletion, cancel removal action
    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
    alertBuilder.setTitle(R.string.are_you_sure);
    alertBuilder.setMessage(R.string.if_you_remove_image);
    alertBuilder.setCancelable(false);
    alertBuilder.setPositiveButton(R.string.remove, removeImage());
    alertBuilder.setNegativeButton(getString(R.string.cancel), getCancelListener());

    AlertDialog alertDialog = alertBuilder.create();
    alertDialog.show();

    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.blue_light));
    alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.blue_light));
    // The title view is looked up by the platform id android:id/alertTitle so that its text color
    // can be changed.
    TextView textView = (TextView) alertDialog.findViewById(alertDialog.getContext().getResources()
      .getIdentifier("android:id/alertTitle", null, null));
    textView.setTextColor(getResources().getColor(R.color.grey_darkest));
  }

  /**
   * The grid's selection is cleared before the presenter deletes the selected images.
   */
  public DialogInterface.OnClickListener removeImage() {
    return (dialog, which) -> {
      adapter.clearSelection();
      presenter.onDeleteClick();
    };
  }

  public DialogInterface.OnClickListener getCancelListener() {
    return (dialog, which) -> dialog.dismiss();
  }

  /**
   * Called from onActivityResult when images are not uploaded immediately. It puts the image at
   * the front of the current blog's list, shows it at the top of the grid, then selects it through
   * onImageClick.
   */
  void manualAddImage(Image image) {
    List<Image> images = new ArrayList<>();

    presenter.cyrozaDataInteractor.getCurrentBlog(getContext()).images.add(0, image);

    images.add(image);
    addedImages(images);

    presenter.onImageClick(image);
  }

  /**
   * Works like manualAddImage for several images. addAll at index 0 keeps their picked order at
   * the front, and each image is then selected in turn.
   */
  void manualAddImages(List<Image> images) {
    presenter.cyrozaDataInteractor.getCurrentBlog(getContext()).images.addAll(0, images);

    addedImages(images);
    for (Image image : images) {
      presenter.onImageClick(image);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);

    if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {

      // In the default mode the photo is sent uncropped, with false as the third argument; the
      // crop path further down passes true instead. In toolbar mode the photo goes to CropActivity
      // first.
      if (uploadAssetsImmediately) {
        List<Uri> photoUris = new ArrayList<>(1);
        photoUris.add(capturedImageUri);

        presenter.onImagesPicked(getActivity(), photoUris, false);
      } else cropPicture(capturedImageUri);


      // Cleared so that a later result or saved state does not reuse this capture.
      capturedImageUri = null;
    } else if (requestCode == REQUEST_IMAGE_CAPTURE && capturedImageUri != null) {
      // A cancelled capture leaves no empty MediaStore row behind.
      getActivity().getContentResolver().delete(capturedImageUri, null, null);
      capturedImageUri = null;
    }

    if (requestCode == REQUEST_IMAGE_PICK && resultCode == Activity.RESULT_OK) {
      // A missing intent leaves no URIs to read.
      if (intent == null) return;

      List<Uri> resultUris = new ArrayList<>();

      // getData is checked first because a single pick fills it, while multiple picks arrive in
      // ClipData.
      if (intent.getData() != null) {
        // Single image
        resultUris.add(intent.getData());
      } else if (intent.getClipData() != null) {
        // Multiple images
        for (int i = 0; i < intent.getClipData().getItemCount(); i++) {
          ClipData.Item item = intent.getClipData().getItemAt(i);
          resultUris.add(item.getUri());
        }
      }

      if (uploadAssetsImmediately) presenter.onImagesPicked(getActivity(), resultUris, false);
      else {
        // In toolbar mode, a single image is cropped unless its MIME type maps to the extension
        // gif. For example, image/gif gives "gif" and is added uncropped, while a null extension
        // takes the crop path. Any other count, including zero, goes to manualAddImages without
        // cropping.
        if (resultUris.size() == 1) {
          ContentResolver cR = getActivity().getContentResolver();
          MimeTypeMap mime = MimeTypeMap.getSingleton();
          String type = mime.getExtensionFromMimeType(cR.getType(resultUris.get(0)));
          if (type != null && type.equals("gif"))
            manualAddImage(new Image(resultUris.get(0)));
          else cropPicture(resultUris.get(0));
        } else {
          List<Image> images = new ArrayList<>(resultUris.size());
          for (Uri u : resultUris) images.add(new Image(u));
          manualAddImages(images);
        }
      }
    } else if (requestCode == REQUEST_IMAGE_CROP && resultCode == Activity.RESULT_OK) {
      // CropActivity returns the cropped image as the "uri" extra.
      if (intent == null) return;

      if (uploadAssetsImmediately) {
        List<Uri> photoUris = new ArrayList<>(1);
        photoUris.add((Uri) intent.getParcelableExtra("uri"));
        presenter.onImagesPicked(getActivity(), photoUris, true);
      } else manualAddImage(new Image((Uri) intent.getParcelableExtra("uri")));
    } else if (requestCode == REQUEST_IMAGE_PREVIEW && resultCode == Activity.RESULT_OK && !uploadAssetsImmediately) {
      // In toolbar mode a confirmed preview is passed on as the activity's own result, and the
      // activity closes. The main screen's gallery tab stays open.
      getActivity().setResult(Activity.RESULT_OK, intent);
      getActivity().finish();
    }
  }


  /**
   * Without storage permission this only requests it, and onRequestPermissionsResult calls the
   * method again once permission is granted. Otherwise it creates an empty MediaStore image row
   * and asks the camera app to write into it.
   */
  public void capturePicture() {
    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

    // Make sure that storage permission is up
    if (!Permissions.isStoragePermissionGranted(getActivity())) {
      Permissions.requestStoragePermission(this, getView());
      return;
    }

    // The row's URI is stored, so onActivityResult and onSaveInstanceState can reach it after the
    // camera returns.
    capturedImageUri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());

    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri);

    // If no app can handle the capture intent, the empty row is deleted at once.
    if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
      startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
    } else if (capturedImageUri != null) {
      getActivity().getContentResolver().delete(capturedImageUri, null, null);
    }
  }

  @Override
  public void disallowScreenSleep(Boolean disallowScreenSleep) {
    // Keeps the screen on while the flag is set, and clears the flag otherwise.
    if (disallowScreenSleep) {
      getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    } else {
      getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Check which request we're responding to (storage permission request)
    if (requestCode == Permissions.REQUEST_STORAGE) {
      Timber.d("onRequestPermissionResult " + grantResults);
      // Make sure the request was granted
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        capturePicture();
      } else {
        Timber.d("No access to external storage granted");
      }
    }
  }

  @OnClick(R.id.header)
  public void doPreviewImages() {
    Timber.d("DO PREVIEW IMAGE!! ");
    Intent intent = new Intent(getActivity(), ImagesPreviewActivity.class);
    intent.putParcelableArrayListExtra("images", presenter.getSelectedImages());
    startActivityForResult(intent, REQUEST_IMAGE_PREVIEW);
  }

  @Override
  public void showError(String message) {
  }

  @Override
  public void setImages(List<Image> images) {
    adapter.setImages(images);
  }

  @Override
  public void addedImages(List<Image> images) {
    adapter.createdImages(images);
    // The grid would otherwise keep its old first tile in view, above which the new ones go.
    recyclerView.scrollToPosition(0);
  }

  @Override
  public void deletedImages(List<Image> images) {
    // After a deletion nothing is selected, so removal is disabled and adding is enabled again.
    adapter.deleteImages(images);
    btnRemove.setEnabled(false);
    btnAdd.setEnabled(true);
  }

  @Override
  public void setImageCount(int count) {
    String imageCount = getString(R.string.my_photos);
    // For example, a count of 5 shows the my_photos text followed by " (5)", while 0 or less shows
    // the text alone.
    if (count > 0) {
      imageCount += " (" + count + ")";
    }
    imageCountText.setText(imageCount);
  }

  @Override
  public void cropPicture(Uri uri) {
    // The extra key must match the one CropActivity reads. The result comes back under
    // REQUEST_IMAGE_CROP.
    Intent intent = new Intent(getContext(), CropActivity.class);
    intent.putExtra("id image for cropping", uri);
    startActivityForResult(intent, REQUEST_IMAGE_CROP);
  }

  @Override public void addImage(Image image) {
    adapter.addImage(image);
  }

  @Override
  public void changeImage(Image image) {
    adapter.changeImage(image);
  }

  @Override
  public void pickImages() {
    Intent intent = new Intent();

    // KitKat and later use the document picker; older versions use GET_CONTENT. Multi-select is
    // enabled from Jelly Bean MR2, and those picks arrive as ClipData in onActivityResult.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
      intent.addCategory(Intent.CATEGORY_OPENABLE);
    } else intent.setAction(Intent.ACTION_GET_CONTENT);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) // multi select allowed
      intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

    intent.setType("image/*");
    startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_IMAGE_PICK);
  }

  @Override
  public void showCopyImageDialog(int count, boolean upload) {
    // Each call replaces the stored dialog, so later progress callbacks act on the newest one.
    copyImageDialog = CopyImageProgressDialog.newInstance(count, upload);
    copyImageDialog.show(getFragmentManager(), CopyImageProgressDialog.class.getSimpleName());
  }

  @Override
  public void incrementCopyImageDialog(int image) {
    copyImageDialog.setImage(image);
  }

  @Override
  public void setCopyImageDialogPercent(int percent) {
    copyImageDialog.setProgress(percent);
  }

  @Override
  public void hideCopyImageDialog() {
    copyImageDialog.dismiss();
  }

  @Override
  public void setButtonStatus(boolean deleteImage, boolean addImage) {
    // The presenter sets both buttons directly, overriding whatever toggleImageSelection last set.
    btnRemove.setEnabled(deleteImage);
    btnAdd.setEnabled(addImage);
  }

  @Override
  public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

  }

  @Override
  public void showPreview() {
    // The transition is installed only around these visibility changes, so the pager appears
    // animated. It is then removed, so that other layout changes in the root are not animated.
    rootView.setLayoutTransition(new LayoutTransition());
    previewPager.setVisibility(View.VISIBLE);
    pagerDivider.setVisibility(View.VISIBLE);
    previewCountText.setVisibility(View.VISIBLE);
    rootView.setLayoutTransition(null);
  }

  @Override
  public void hidePreview() {
    rootView.setLayoutTransition(new LayoutTransition());
    previewPager.setVisibility(View.GONE);
    pagerDivider.setVisibility(View.GONE);
    previewCountText.setVisibility(View.GONE);
    rootView.setLayoutTransition(null);
  }

  @Override
  public void addImageToPreview(Image image) {
    previewAdapter.addImage(image);
    // Jumps to the newly added last page. For example, a third image moves to index 2, and the
    // counter then shows 3 and 3.
    previewPager.setCurrentItem(previewAdapter.getCount() - 1, true);
    setPreviewCountText();
  }

  class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    @Override
    public void onPageSelected(int position) {
      setPreviewCountText();
    }
  }

  private void setPreviewCountText() {
    // Page positions start at 0, so 1 is added. For example, page 0 of 4 gives the values 1 and 4.
    previewCountText.setText(getString(R.string.preview_count, previewPager.getCurrentItem() + 1,
      previewAdapter.getCount()));
  }

  @Override
  public void removeImageFromPreview(Image image) {
    previewAdapter.removeImage(image);
    setPreviewCountText();
  }

  @Override
  public void clearPreview() {
    previewAdapter.clear();
  }

  @Override
  public void toggleImageSelection(Image image) {
    adapter.toggleSelection(image);
    boolean enable = presenter.getSelectedImagesLength() > 0;
    btnRemove.setEnabled(enable);
    btnAdd.setEnabled(!enable);
    nextButton.setEnabled(enable);
  }

}
