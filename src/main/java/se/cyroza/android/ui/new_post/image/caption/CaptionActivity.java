/*
 * Shows the image passed in next to an editable caption and hands the edited text back when done
 * is clicked. The toolbar's up button is routed to onBackPressed, and only onDone sets RESULT_OK.
 */
package se.cyroza.android.ui.new_post.image.caption;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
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

/**
 * Edits the caption of an image. It gets the image as the "image" extra and returns the caption
 * as the "caption" extra with RESULT_OK.
 */
public class CaptionActivity extends LangMvpAppCompatActivity {

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.label)
	TextView titleLabel;
	@BindView(R.id.imageHolder)
	ImageView imageView;
	@BindView(R.id.caption)
	EditText caption;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_caption);
		// Binding must follow setContentView, since it searches the window for the views.
		ButterKnife.bind(this);

		setSupportActionBar(toolbar);
		// The toolbar's own title is hidden because the label view shows the title instead.
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		titleLabel.setText(R.string.title_caption);

		// The extra is required: without it getParcelableExtra returns null and getUrl throws.
		Image image = getIntent().getParcelableExtra("image");
		GlideApp.with(this).load(image.getUrl()).into(imageView);
		// A restored field keeps what the user typed.
		if (savedInstanceState == null) {
			caption.setText(image.caption);
		}
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@OnClick(R.id.done)
	void onDone() {
		// The caption is returned as plain text, and toString drops any styling in the field.
		setResult(RESULT_OK, new Intent().putExtra("caption", caption.getText().toString()));
		finish();
	}
}
