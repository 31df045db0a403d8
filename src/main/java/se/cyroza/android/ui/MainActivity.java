package se.cyroza.android.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.gunhansancar.changelanguageexample.helper.LocaleHelper;

import io.reactivex.disposables.Disposable;

import java.util.List;

import se.cyroza.android.R;
import se.cyroza.android.data.model.Account;
import se.cyroza.android.data.model.Blog;
import se.cyroza.android.ui.activity.ActivityFragment;
import se.cyroza.android.ui.auth.LoginActivity;
import se.cyroza.android.ui.comments.CommentsFragment;
import se.cyroza.android.ui.error.unauthorized.UnauthorizedEventTracker;
import se.cyroza.android.ui.gallery.GalleryFragment;
import se.cyroza.android.ui.new_post.NewPostActivity;
import se.cyroza.android.ui.posts.PostsFragment;
import se.cyroza.android.ui.settings.SettingsActivity;
import se.cyroza.android.ui.splash.SplashActivity;

/**
 * The main screen: the current blog's dashboard, posts, comments and gallery in a bottom
 * navigation, with new post, blog switch and settings in the toolbar.
 */
public class MainActivity extends LangMvpAppCompatActivity implements MainPresenter.View, Navigation {

	private static final int REQUEST_SETTINGS = 1;

	@InjectPresenter
	MainPresenter presenter;

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.bottomNavigation)
	BottomNavigationView bottomNavigation;

	private Disposable unauthorized;
	/** The language this screen was made in; Settings can switch it while this screen is below. */
	private String language;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		language = LocaleHelper.getLanguage(this);
		setContentView(R.layout.activity_main);
		ButterKnife.bind(this);
		setSupportActionBar(toolbar);
		showBlogTitle();
		bottomNavigation.setOnNavigationItemSelectedListener(item -> {
			showTab(item.getItemId());
			return true;
		});
		// After a recreation the fragment manager restores the shown tab itself.
		if (savedInstanceState == null) {
			// Opened from a comment notification, the screen starts on Comments.
			navigate(getIntent().getBooleanExtra("is_new_comment", false) ? R.id.action_comments : R.id.action_activity);
		}
		// A 401 can be reported from any thread; the sign-out runs on the main thread.
		unauthorized = new UnauthorizedEventTracker().register(event -> runOnUiThread(this::onUnauthorized));
	}

	/** Back from Settings with another language, the screen is made again in it. */
	@Override protected void onRestart() {
		super.onRestart();
		if (!language.equals(LocaleHelper.getLanguage(this))) recreate();
	}

	/** Blog settings may have saved a new title for the current blog. */
	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_SETTINGS && presenter.cyrozaDataInteractor.account != null) {
			getSupportActionBar().setTitle(presenter.cyrozaDataInteractor.account.currentBlog.title);
		}
	}

	@Override protected void onDestroy() {
		unauthorized.dispose();
		super.onDestroy();
	}

	/**
	 * SplashActivity brings this screen back after a blog switch, PublishPostActivity after a post
	 * was published or saved as a draft.
	 */
	@Override protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent.hasExtra("is_blog_switch")) {
			// Only this intent carries the account, now with the new current blog.
			setIntent(intent);
			showBlogTitle();
			// A new fragment of the shown tab loads the new current blog.
			showTab(bottomNavigation.getSelectedItemId());
		}
		if (intent.hasExtra("post_added_draft")) {
			if (!(currentTab() instanceof PostsFragment)) {
				navigate(R.id.action_posts);
				getSupportFragmentManager().executePendingTransactions();
			}
			((PostsFragment) currentTab()).onPostAdded(intent.getBooleanExtra("post_added_draft", false));
		}
	}

	@Override public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		// Switching makes sense only with more than one blog.
		List<Blog> blogs = account().blogs;
		menu.findItem(R.id.action_switch_blog).setVisible(blogs != null && blogs.size() > 1);
		return true;
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_new_post) {
			startActivity(new Intent(this, NewPostActivity.class));
			return true;
		}
		if (item.getItemId() == R.id.action_switch_blog) {
			switchBlog();
			return true;
		}
		if (item.getItemId() == R.id.action_settings) {
			// Settings answers RESULT_OK when the avatar changed; this screen shows no avatar.
			startActivityForResult(new Intent(this, SettingsActivity.class), REQUEST_SETTINGS);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override public void navigate(int menuItemId) {
		bottomNavigation.setSelectedItemId(menuItemId);
	}

	@Override public void showNotification(String message) {
		Snackbar.make(bottomNavigation, message, Snackbar.LENGTH_LONG).show();
	}

	private Account account() {
		return getIntent().getParcelableExtra("account");
	}

	private void showBlogTitle() {
		Account account = account();
		getSupportActionBar().setTitle(account != null && account.currentBlog != null ? account.currentBlog.title : null);
	}

	private Fragment currentTab() {
		return getSupportFragmentManager().findFragmentById(R.id.container);
	}

	private void showTab(int menuItemId) {
		Fragment fragment;
		if (menuItemId == R.id.action_posts) {
			fragment = new PostsFragment();
		} else if (menuItemId == R.id.action_comments) {
			fragment = new CommentsFragment();
		} else if (menuItemId == R.id.action_gallery) {
			fragment = GalleryFragment.newInstance();
		} else {
			fragment = new ActivityFragment();
		}
		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.container, fragment)
				.commit();
	}

	/**
	 * The chosen blog becomes the stored default_blog, which the splash loads as the current one
	 * before it brings this screen back.
	 */
	private void switchBlog() {
		List<Blog> blogs = account().blogs;
		String[] titles = new String[blogs.size()];
		for (int i = 0; i < titles.length; i++) {
			titles[i] = blogs.get(i).title;
		}
		new AlertDialog.Builder(this).setTitle(R.string.switch_blog)
				.setItems(titles, (dialog, which) -> {
					getSharedPreferences("blogPrefs", MODE_PRIVATE).edit()
							.putString("default_blog", blogs.get(which).id)
							.commit();
					startActivity(new Intent(this, SplashActivity.class).putExtra("is_blog_switch", true));
				})
				.show();
	}

	/**
	 * The server no longer accepts the token: sign out and show the login screen in a new task,
	 * so Back cannot return to a signed-in screen.
	 */
	private void onUnauthorized() {
		presenter.signOut();
		finish();
		startActivity(new Intent(this, LoginActivity.class)
				.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
	}
}
