/*
 * Screen that lets the user choose a new width and height for an image, either from three width
 * presets or by typing custom values. onCreate reads the image from the intent's "image" extra and
 * derives each preset height from the image's height-to-width ratio. It selects the preset or
 * custom section depending on whether the stored custom width matches a preset width. While a size
 * field has focus, a text watcher rewrites the other field to keep the ratio. save returns the
 * width and height for the current mode as "width" and "height" extras with RESULT_OK.
 */
package se.cyroza.android.ui.new_post.image.size;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import se.cyroza.android.R;
import se.cyroza.android.data.model.Image;
import se.cyroza.android.ui.LangMvpAppCompatActivity;
import se.cyroza.android.ui.util.GlideApp;

public class ResizeActivity extends LangMvpAppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.label)
    TextView titleLabel;
    @BindView(R.id.done)
    TextView saveButton;
    @BindView(R.id.presetButton)
    TextView presetButton;
    @BindView(R.id.customButton)
    TextView customButton;

    @BindView(R.id.presetSection)
    ViewGroup presetSection;
    @BindView(R.id.small)
    ViewGroup smallButton;
    @BindView(R.id.smallPxLabel)
    TextView smallPxLabel;
    @BindView(R.id.medium)
    ViewGroup mediumButton;
    @BindView(R.id.mediumPxLabel)
    TextView mediumPxLabel;
    @BindView(R.id.large)
    ViewGroup largeButton;
    @BindView(R.id.largePxLabel)
    TextView largePxLabel;
    @BindView(R.id.customSection)
    ViewGroup customSection;
    @BindView(R.id.widthField)
    EditText widthField;
    @BindView(R.id.heightField)
    EditText heightField;
    @BindView(R.id.imageHolder)
    ImageView imageView;

    /**
     * Preset widths; the matching heights are filled in by onCreate from the image's ratio.
     */
    int smallWidth = 300;
    int smallHeight;
    int mediumWidth = 600;
    int mediumHeight;
    int largeWidth = 1000;
    int largeHeight;

    private int imageWidth;
    private int imageHeight;

    /**
     * Custom size, taken from both text fields by updateCustomSize and used by save in custom
     * mode.
     */
    private int customWidth;
    private int customHeight;

    private final int SELECT_CUSTOM = 0;
    private final int SELECT_SMALL = 1;
    private final int SELECT_MEDIUM = 2;
    private final int SELECT_LARGE = 3;

    /**
     * mode decides what save returns; presetMode remembers the last preset so switching back to
     * the preset tab restores it.
     */
    private int mode = SELECT_CUSTOM;
    private int presetMode = SELECT_LARGE;

    TextWatcher widthWatcher;
    TextWatcher heightWatcher;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_resize);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // The caller must put an Image under "image", since its size and URL are read straight
        // away.
        Image image = bundle.getParcelable("image");

        imageWidth = image.getWidth();
        imageHeight = image.getHeight();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        titleLabel.setText(R.string.resize);

        GlideApp.with(this).load(image.getUrl()).into(imageView);

        // Height per unit of width; for example, an 800 by 600 image gives 0.75.
        float ratio = imageHeight / (float) imageWidth;

        saveButton.setText(R.string.save);
        saveButton.setVisibility(View.VISIBLE);

        // With ratio 0.75 the presets become 300 by 225, 600 by 450 and 1000 by 750, each height
        // rounded down.
        smallHeight = (int) Math.floor(smallWidth * ratio);
        mediumHeight = (int) Math.floor(mediumWidth * ratio);
        largeHeight = (int) Math.floor(largeWidth * ratio);

        smallPxLabel.setText(getString(R.string.resize_format_px, smallWidth, smallHeight));
        mediumPxLabel.setText(getString(R.string.resize_format_px, mediumWidth, mediumHeight));
        largePxLabel.setText(getString(R.string.resize_format_px, largeWidth, largeHeight));

        widthField.setText(image.getCustomWidth() + "");
        heightField.setText(image.getCustomHeight() + "");

        // Only the width is compared, so a stored custom width of 300, 600 or 1000 reopens the
        // matching preset whatever the stored height.
        switch (image.getCustomWidth()) {
            case 300:
                // The section is picked first and the preset click then sets mode and presetMode
                // to that preset.
                pickPresetSection();
                smallClick();
                break;
            case 600:
                pickPresetSection();
                mediumClick();
                break;
            case 1000:
                pickPresetSection();
                largeClick();
                break;
            default:
                pickCustomSection();
                break;
        }

        // Parses the seeded fields so customWidth and customHeight hold values even if the user
        // never edits them.
        updateCustomSize();

        // Keep the aspect ratio while the user edits one of the dimensions
        widthWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // An emptied width field sets the height to "1", and the custom size keeps its
                // earlier values until the field loses focus.
                if (s.toString().length() == 0) {
                    heightField.setText("1");
                } else {
                    int value = Integer.parseInt(s.toString());
                    // Rounds up; with ratio 0.75, a width of 401 gives 300.75 and sets the height
                    // to 301.
                    heightField.setText((int) Math.ceil(value * ratio) + "");
                    updateCustomSize();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };

        heightWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 0) {
                    widthField.setText("1");
                } else {
                    int value = Integer.parseInt(s.toString());
                    // Uses the reverse of the width watcher's math; a height of 300 with ratio
                    // 0.75 gives a width of 400.
                    widthField.setText((int) Math.ceil(value / ratio) + "");
                    updateCustomSize();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };


        // Each watcher is attached only while its own field has focus, so text the watcher writes
        // into the other field does not trigger a second watcher and start a loop.
        widthField.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                widthField.addTextChangedListener(widthWatcher);
            } else {
                // An emptied field becomes "1" on losing focus, so updateCustomSize then parses a
                // number.
                if (widthField.getText().length() == 0) {
                    widthField.setText("1");
                }
                widthField.removeTextChangedListener(widthWatcher);
                updateCustomSize();
            }
        });
        heightField.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                heightField.addTextChangedListener(heightWatcher);
            } else {
                if (heightField.getText().length() == 0) {
                    heightField.setText("1");
                }
                heightField.removeTextChangedListener(heightWatcher);
                updateCustomSize();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both fields must hold whole numbers, since each is parsed directly.
     */
    private void updateCustomSize() {
        customWidth = Integer.parseInt(widthField.getText().toString());
        customHeight = Integer.parseInt(heightField.getText().toString());
    }

    @OnClick(R.id.done)
    public void save() {

        Intent intent = new Intent();
        int w;
        int h;
        // Any mode other than the three presets, including SELECT_CUSTOM, falls back to the custom
        // size.
        switch (mode) {
            case SELECT_SMALL:
                w = smallWidth;
                h = smallHeight;
                break;
            case SELECT_MEDIUM:
                w = mediumWidth;
                h = mediumHeight;
                break;
            case SELECT_LARGE:
                w = largeWidth;
                h = largeHeight;
                break;
            default:
                w = customWidth;
                h = customHeight;
                break;
        }

        intent.putExtra("width", w);
        intent.putExtra("height", h);
        setResult(RESULT_OK, intent);
        finish();
    }


    @OnClick(R.id.customButton)
    public void pickCustomSection() {
        mode = SELECT_CUSTOM;
        presetButton.setTextColor(getResources().getColor(R.color.grey_81));
        customButton.setTextColor(getResources().getColor(R.color.black));
        customSection.setVisibility(View.VISIBLE);
        presetSection.setVisibility(View.GONE);
    }

    @OnClick(R.id.presetButton)
    public void pickPresetSection() {
        // Restores the last chosen preset, which is SELECT_LARGE until another preset is clicked.
        mode = presetMode;
        presetButton.setTextColor(getResources().getColor(R.color.black));
        customButton.setTextColor(getResources().getColor(R.color.grey_81));
        customSection.setVisibility(View.GONE);
        presetSection.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.small)
    public void smallClick() {
        // Sets both fields, so the preset tab later reopens with this choice; the chosen button is
        // shown fully opaque and the others faded.
        presetMode = mode = SELECT_SMALL;
        smallButton.setAlpha(1f);
        mediumButton.setAlpha(.4f);
        largeButton.setAlpha(.4f);
    }

    @OnClick(R.id.medium)
    public void mediumClick() {
        presetMode = mode = SELECT_MEDIUM;
        smallButton.setAlpha(.4f);
        mediumButton.setAlpha(1f);
        largeButton.setAlpha(.4f);
    }

    @OnClick(R.id.large)
    public void largeClick() {
        presetMode = mode = SELECT_LARGE;
        smallButton.setAlpha(.4f);
        mediumButton.setAlpha(.4f);
        largeButton.setAlpha(1f);
    }


}
