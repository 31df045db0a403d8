package se.cyroza.android.ui.gallery.camera_roll;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import se.cyroza.android.R;
import se.cyroza.android.ui.LangMvpAppCompatActivity;

/**
 * The camera roll screen with its toolbar and cancel button. Nothing starts it: the gallery picks
 * images with the system picker instead.
 */
public class CameraRollActivity extends LangMvpAppCompatActivity {

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.label)
	TextView label;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera_roll);
		ButterKnife.bind(this);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		label.setText(R.string.title_camera_roll);
	}

	@OnClick(android.R.id.home)
	void onCancel() {
		finish();
	}
}
