package se.cyroza.android.ui.new_post.publish;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;
import java.util.Date;

import mabbas007.tagsedittext.TagsEditText;

import se.cyroza.android.R;
import se.cyroza.android.data.model.Post;
import se.cyroza.android.ui.MainActivity;
import se.cyroza.android.ui.NetworkAccessActivity;
import se.cyroza.android.ui.new_post.categories.CategoriesActivity;
import se.cyroza.android.ui.new_post.success.PostSuccessActivity;
import se.cyroza.android.ui.new_post.time.PostTimeActivity;
import se.cyroza.android.ui.util.DateUtil;

/**
 * The last step of writing a post: tags, comments on or off, categories and publish time, then
 * publish or save as draft. A null date means "now".
 */
public class PublishPostActivity extends NetworkAccessActivity implements PublishPostPresenter.View {

	private static final int CATEGORIES_REQUEST_CODE = 1;
	private static final int TIME_REQUEST_CODE = 2;

	private static final String EXTRA_POST = "post";
	private static final String STATE_DATE = "date";

	@InjectPresenter
	PublishPostPresenter presenter;

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.appbar)
	AppBarLayout appbar;
	@BindView(R.id.commentsEnabled)
	Switch commentsEnabled;
	@BindView(R.id.commentsEnabledText)
	TextView commentsEnabledText;
	@BindView(R.id.tags)
	TagsEditText tags;
	@BindView(R.id.categories)
	TextView categories;
	@BindView(R.id.ppa_layout_time)
	FrameLayout mLayoutTime;
	@BindView(R.id.timeLabel)
	TextView timeLabel;

	private Post post;
	private Date date;
	private ProgressDialog progressDialog;

	public static Intent newIntent(Context context, Post post) {
		return new Intent(context, PublishPostActivity.class).putExtra(EXTRA_POST, post);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish_post);
		ButterKnife.bind(this);

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// The post carries the chosen categories, so it is kept across recreation; the tags field
		// and the switch keep their own state.
		if (savedInstanceState != null) {
			post = savedInstanceState.getParcelable(EXTRA_POST);
			long time = savedInstanceState.getLong(STATE_DATE, -1);
			date = time == -1 ? null : new Date(time);
		} else {
			post = getIntent().getParcelableExtra(EXTRA_POST);
			// A scheduled post keeps its time; any other post is published now.
			date = post.date != null && post.date.after(new Date()) ? post.date : null;
			tags.setTags(post.postTags.toArray(new String[0]));
			commentsEnabled.setChecked(post.commentable);
		}

		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);
		progressDialog.setMessage(getString(R.string.performing_action));

		findViewById(R.id.publish).setOnClickListener(v -> publish(false));
		findViewById(R.id.saveDraft).setOnClickListener(v -> publish(true));

		showCategories();
		showTime();
		presenter.loadCategories();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable(EXTRA_POST, post);
		outState.putLong(STATE_DATE, date != null ? date.getTime() : -1);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void publish(boolean draft) {
		post.draft = draft;
		post.commentable = commentsEnabled.isChecked();
		post.postTags = new ArrayList<>(tags.getTags());
		toggleProgressDialog(true);
		presenter.publish(post, date);
	}

	@OnClick(R.id.ppa_layout_time)
	void navigateToLayoutTime() {
		// PostTimeActivity reads -1 as "now".
		startActivityForResult(new Intent(this, PostTimeActivity.class)
				.putExtra("time", date != null ? date.getTime() : -1), TIME_REQUEST_CODE);
	}

	@OnClick(R.id.btnCategories)
	void onCategories() {
		startActivityForResult(CategoriesActivity.newIntent(this, post.postCategories), CATEGORIES_REQUEST_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case CATEGORIES_REQUEST_CODE:
				if (resultCode == RESULT_OK && data != null) {
					// The categories screen gives null when nothing is checked.
					ArrayList<String> titles = data.getStringArrayListExtra(CategoriesActivity.EXTRA_CATEGORIES_TITLES);
					post.postCategories = titles != null ? titles : new ArrayList<>();
					showCategories();
				}
				break;
			case TIME_REQUEST_CODE:
				// RESULT_CANCELED means "now".
				date = resultCode == RESULT_OK && data != null ? new Date(data.getLongExtra("date", 0)) : null;
				showTime();
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
		}
	}

	private void showCategories() {
		categories.setText(TextUtils.join(", ", post.postCategories));
	}

	private void showTime() {
		timeLabel.setText(date != null ? DateUtil.dateToDatepickerString(date) : getString(R.string.now));
	}

	@Override
	public void onCategoriesLoaded(String defaultCategory) {
		// The blog's default category is preselected only while the post has none.
		if (defaultCategory != null && post.postCategories.isEmpty()) {
			post.postCategories.add(defaultCategory);
			showCategories();
		}
	}

	/**
	 * Brings the main screen back (so the new post shows in its tab) with the success screen on
	 * top of it when the post went live; a draft or a scheduled one shows in Drafts alone.
	 */
	@Override
	public void onPublished(boolean isDraft) {
		toggleProgressDialog(false);
		startActivity(new Intent(this, MainActivity.class)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
				.putExtra("post_added_draft", isDraft));
		if (!isDraft) startActivity(new Intent(this, PostSuccessActivity.class));
		finish();
	}

	@Override
	public void onNetworkUnreachable() {
		toggleProgressDialog(false);
		super.onNetworkUnreachable();
	}

	@Override
	public void showError(String message) {
		Snackbar.make(appbar, message, Snackbar.LENGTH_LONG).show();
	}

	@Override
	public void toggleProgressDialog(boolean show) {
		if (show)
			progressDialog.show();
		else
			progressDialog.hide();
	}
}
