/*
 * Lets the user choose one of four color filters for a post image and saves the filtered result.
 * The unfiltered image is loaded as a bitmap, and the load callback builds the greyscale, sepia
 * and vintage matrices. The callback also fills four thumbnails and applies the image's previous
 * filter. A tap on a label area calls setFilter, which highlights that option and tints the large
 * preview. Save draws the kept bitmap through the chosen matrix into a new bitmap and writes it as
 * a temporary JPEG. It then returns the file's URI and the filter index. Until the load finishes,
 * bmp is null and both taps and save do nothing.
 */
package se.cyroza.android.ui.new_post.image.filter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import se.cyroza.android.R;
import se.cyroza.android.data.model.Image;
import se.cyroza.android.ui.LangMvpAppCompatActivity;
import se.cyroza.android.ui.util.GlideApp;

import timber.log.Timber;

public class FilterActivity extends LangMvpAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.label)
    TextView titleLabel;

    @BindView(R.id.done)
    TextView saveButton;

    @BindView(R.id.imageHolder)
    ImageView imageView;

    @BindViews({R.id.filter_image_1, R.id.filter_image_2, R.id.filter_image_3, R.id.filter_image_4})
    List<ImageView> filterViews;

    @BindViews({R.id.filter_label_1, R.id.filter_label_2, R.id.filter_label_3, R.id.filter_label_4})
    List<TextView> filterLabels;

    @BindViews({R.id.filter_marker_1, R.id.filter_marker_2, R.id.filter_marker_3, R.id.filter_marker_4})
    List<View> filterMarkers;

    /**
     * Filter index 0 to 3: 0 is unfiltered, 1 greyscale, 2 sepia, 3 vintage. It follows the order
     * of the thumbnails and labels.
     */
    private int selectedFilter = 0;
    /**
     * Set only when the image finishes loading. It is the bitmap the saved result is drawn from.
     */
    private Bitmap bmp;
    ColorMatrix bwMatrix;
    ColorMatrix sepiaMatrix;
    ColorMatrix vintageMatrix;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        titleLabel.setText(R.string.filter);
        saveButton.setText(R.string.save);
        saveButton.setVisibility(View.VISIBLE);

        initListeners();
        initImages();
    }

    private void initListeners() {
        int i = 0;
        // Each label's tag holds its position, so a tap on its parent container selects the filter
        // at that index.
        for (TextView label : filterLabels) {
            label.setTag(i);
            ((ViewGroup) label.getParent()).setOnClickListener(view -> setFilter((int) label.getTag()));
            i++;
        }
    }

    private void initImages() {
        // Reads the Image passed in the launching intent under "image". The unfiltered version is
        // loaded so that filters are not stacked on an already filtered picture.
        Image image = getIntent().getParcelableExtra("image");
        GlideApp.with(this)
                .asBitmap()
                .load(image.getUnfiltered())
                .dontTransform()
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure itself. bmp stays null, so
                        // the screen stays inert.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                        bwMatrix = new ColorMatrix();
                        // Saturation 0 makes every pixel grey.
                        bwMatrix.setSaturation(0f);

                        // A mutable ARGB_8888 copy, kept separately from the loaded resource.
                        bmp = resource.copy(Bitmap.Config.ARGB_8888, true);

                        ColorMatrix brightMatrix = new ColorMatrix();
                        brightMatrix.setScale(0.8f, 0.8f, 0.6f, 1F);

                        sepiaMatrix = new ColorMatrix();
                        sepiaMatrix.set(new float[]{
                                0.393f, 0.769f, 0.189f, 0, 0,
                                0.349f, 0.686f, 0.168f, 0, 0,
                                0.272f, 0.534f, 0.131f, 0, 0,
                                0, 0, 0, 1, 0});


                        ColorMatrix vintageBrightMatrix = new ColorMatrix();
                        vintageBrightMatrix.setScale(1.05f, 1.05f, 1.25f, 1f);

                        // f is 0.5 × (1 − 1.5) × 255 = −63.75, so each channel c becomes 1.5c −
                        // 63.75. This stretches contrast around the midpoint: 127.5 stays 127.5,
                        // 50 becomes 11.25, and 200 becomes 236.25.
                        float f = 0.5f * (1 - 1.5f) * 255;
                        float vintageMat[] = new float[]{
                                1.5f, 0, 0, 0, f,
                                0, 1.5f, 0, 0, f,
                                0, 0, 1.5f, 0, f,
                                0, 0, 0, 1, 0};

                        vintageMatrix = new ColorMatrix(vintageMat);
                        // postConcat applies the contrast step first, then scales red and green by
                        // 1.05 and blue by 1.25.
                        vintageMatrix.postConcat(vintageBrightMatrix);

                        // All four thumbnails show the same image. Thumbnail 0 is left untinted,
                        // and 1 to 3 get the same matrices setFilter uses for those indices.
                        for (ImageView view : filterViews) {
                            view.setImageBitmap(resource);
                        }
                        filterViews.get(1).setColorFilter(new ColorMatrixColorFilter(bwMatrix));
                        filterViews.get(2).setColorFilter(new ColorMatrixColorFilter(sepiaMatrix));
                        filterViews.get(3).setColorFilter(new ColorMatrixColorFilter(vintageMatrix));

                        // Reopens the screen on the filter the image already had.
                        setFilter(image.getFilterIndex());

                        return false;
                    }
                })
                .into(imageView);
    }

    private void setFilter(int index) {
        // The matrices exist once the image has loaded; a tap before that does nothing.
        if (bmp == null) return;
        for (int i = 0; i < 4; i++) {
            // Only the chosen index gets black text and a visible marker; the other three are grey
            // with the marker gone.
            filterLabels.get(i).setTextColor(getResources().getColor(i == index ? R.color.black : R.color.grey_81));
            filterMarkers.get(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
        }

        switch (index) {
            case 1:
                imageView.setColorFilter(new ColorMatrixColorFilter(bwMatrix));
                break;
            case 2:
                imageView.setColorFilter(new ColorMatrixColorFilter(sepiaMatrix));
                break;
            case 3:
                imageView.setColorFilter(new ColorMatrixColorFilter(vintageMatrix));
                break;
            default:
                // Index 0, and any index outside 1 to 3, shows the preview without a matrix.
                imageView.setColorFilter(new ColorFilter());
                break;
        }
        selectedFilter = index;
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
    public void saveClicked() {
        // Nothing is saved before the image has loaded.
        if (bmp == null) return;
        Intent returnIntent = new Intent();

        Timber.d("--> bitmap width: " + bmp.getWidth());

        Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();

        // The paint gets the matrix for the selected index. For index 0, the activity returns at
        // once with filter 0 and no "uri" extra.
        switch (selectedFilter) {
            case 1:
                paint.setColorFilter(new ColorMatrixColorFilter(bwMatrix));
                break;
            case 2:
                paint.setColorFilter(new ColorMatrixColorFilter(sepiaMatrix));
                break;
            case 3:
                paint.setColorFilter(new ColorMatrixColorFilter(vintageMatrix));
                break;
            default:
                setResult(RESULT_OK, returnIntent.putExtra("filter", 0));
                finish();
                return;
        }

        // The new bitmap has the same size as bmp, so the whole image is drawn once at the origin.
        canvas.drawBitmap(bmp, 0, 0, paint);

        Uri file = null;
        try {
            // A new file with a unique name in the default temporary directory.
            File f = File.createTempFile("filtered", ".jpg");
            FileOutputStream fou = new FileOutputStream(f);
            // Writes a JPEG at quality 90 to a temp file. A failure returns RESULT_CANCELED.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fou)) throw new IOException("JPEG not written");
            fou.close();
            file = Uri.parse(f.getPath());
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        // The caller receives "uri" for the JPEG and "filter" for the index, so the index can be
        // restored on the next visit.
        returnIntent.putExtra("uri", file);
        returnIntent.putExtra("filter", selectedFilter);

        setResult(RESULT_OK, returnIntent);
        finish();
    }
}
