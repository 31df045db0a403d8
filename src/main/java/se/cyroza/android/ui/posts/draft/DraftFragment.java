/*
 * Shows the current blog's drafts and deferred posts in one RecyclerView, sends row actions to
 * DraftPresenter and takes results back through the DraftPresenter.View callbacks. onCreateView
 * binds the views and builds the adapter, the endless-scroll pager, the divider and the progress
 * dialog. Loading starts in onActivityCreated, and reload starts it again. Each load, delete or
 * publish result calls updateHeaders. It rebuilds both section titles from the presenter's totals,
 * passes the drafts total to the parent PostsFragment and toggles the empty view. The host
 * activity has to implement Navigation.
 */
package se.cyroza.android.ui.posts.draft;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.ArrayList;
import java.util.List;

import se.cyroza.android.R;
import se.cyroza.android.data.model.Blog;
import se.cyroza.android.data.model.Post;
import se.cyroza.android.ui.Navigation;
import se.cyroza.android.ui.NetworkAccessFragment;
import se.cyroza.android.ui.new_post.NewPostActivity;
import se.cyroza.android.ui.posts.PostsFragment;
import se.cyroza.android.ui.util.EndlessScrollListener;

import timber.log.Timber;

public class DraftFragment extends NetworkAccessFragment implements DraftPresenter.View {
	
	@InjectPresenter
	DraftPresenter presenter;
	
	@BindView(R.id.progressBar) ProgressBar progressBar;
	@BindView(R.id.recyclerView) RecyclerView recyclerView;
	@BindView(R.id.fg_empty_view) ViewGroup emptyView;
	
	/**
	 * Holds two sections, drafts and deferred, whose title strings updateHeaders sets; a new
	 * adapter is built each time the view is created.
	 */
	private DraftsAdapter<Post> adapter;
	private Navigation navigation;
	/**
	 * Cannot be dismissed by the user; only toggleProgressDialog shows or hides it.
	 */
	private ProgressDialog progressDialog;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_draft, container, false);
		ButterKnife.bind(this, view);
		
		adapter = new DraftsAdapter<>(getActivity());
		// pos is the row's adapter position, and each handler reads the Post back through
		// adapter.getItem(pos) instead of using the postId it is given.
		adapter.registerCell(Post.class, MyDraftCell.class, new MyDraftCell.Listener() {
			@Override
			public void onEdit(int pos, Post item) {
				Intent intent = new Intent(getActivity(), NewPostActivity.class);
				// putExtra with a Post works only because Post is Parcelable or Serializable;
				// NewPostActivity reads it back under the key "post".
				intent.putExtra("post", item);
				startActivity(intent);
			}
			
			@Override
			public void onRemove(int pos, String postId) {
				confirmDelete(adapter.getItem(pos), pos);
			}
			
			@Override
			public void onPreview(int pos, String postId) {
				presenter.previewPost(adapter.getItem(pos), getActivity());
			}
			
			@Override
			public void onPublish(int pos, String postId) {
				presenter.publishPost(pos, adapter.getItem(pos));
			}
			
			@Override
			public void onCellClicked(Post item) {
				// The position is looked up from the item at click time, so it stays right after
				// rows have been added or removed.
				adapter.setExpandedPosition(adapter.findItemPosition(item));
			}
		});
		
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
			@Override
			public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
				// The drafts already loaded are compared with the blog's total draft count; no
				// request is made once they reach it.
				int currentPosition = presenter.cyrozaDataInteractor.getCurrentBlog(getContext()).drafts.size();
				//if total drafts number is bigger than the current list, need to download more items
				if (presenter.cyrozaDataInteractor.getCurrentBlog(getContext()).numberDrafts > currentPosition) {
					// Rows are appended only through this callback, which the presenter passes
					// straight to the interactor without going through the view state.
					presenter.loadMorePosts(new Blog.BlogLoadingInterface() {
						@Override
						public void onEntriesLoaded(boolean postsChanged, final List<Post> allPosts) {
							// Posting to the RecyclerView runs the adapter update on the UI
							// thread, whichever thread delivers the callback.
							view.post(new Runnable() {
								@Override
								public void run() {
									// The list handed to the callback replaces the current drafts
									// section.
									adapter.setDrafts(allPosts);
									adapter.notifyDataSetChanged();
									updateHeaders();
								}
							});
						}
					});
				}
			}
		});
		
		DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
		itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_horiz_grey));
		recyclerView.addItemDecoration(itemDecoration);
		
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setCancelable(false);
		progressDialog.setMessage(getString(R.string.performing_action));
		
		return view;
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// A non-null bundle means the fragment is being recreated; Moxy keeps the presenter and
		// replays its recorded load results, so a new load is skipped.
		if (savedInstanceState == null) {
			presenter.loadMyDrafts(0);
			presenter.loadMyDeferred();
		}
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if the host activity does not implement Navigation.
		navigation = (Navigation) activity;
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		// After detach the delete and publish callbacks find null here and skip the notification.
		navigation = null;
	}
	
	@Override
	public void showError(String message) {
		Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
	}
	
	@Override
	public void toggleProgressBar(boolean show) {
		progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
	}
	
	@Override
	public void onMyDraftsLoaded(List<Post> posts) {
		updateHeaders();
		// The adapter gets its own copy, separate from the blog's list that the presenter passes;
		// null is passed on as is.
		adapter.setDrafts(posts != null ? new ArrayList<>(posts) : posts);
	}
	
	@Override
	public void onMyDeferredLoaded(List<Post> posts) {
		updateHeaders();
		adapter.setDeferred(posts != null ? new ArrayList<>(posts) : posts);
	}
	
	/**
	 * Sets only the drafts title, by the same rule as updateHeaders: a count above zero goes into
	 * fmt_my_drafts, while zero or less gives the plain my_drafts title.
	 */
	private void updatePostsCount(int draftsCount) {
		if (draftsCount > 0) {
			adapter.draftsHeader = getString(R.string.fmt_my_drafts, draftsCount);
		} else {
			adapter.draftsHeader = getString(R.string.my_drafts);
		}
	}
	
	/**
	 * The counts are the blog's numberDrafts and numberDeferred totals, not the adapter's row
	 * counts, so a title can read 40 drafts while 20 rows are loaded.
	 */
	private void updateHeaders() {
		int draftsNumber = presenter.getDraftsCount();
		int deferredNumber = presenter.getDeferredCount();
		
		Timber.d("drafts: " + draftsNumber + " deferred: " + deferredNumber);
		
		if (draftsNumber > 0) {
			adapter.draftsHeader = getString(R.string.fmt_my_drafts, draftsNumber);
		} else {
			adapter.draftsHeader = getString(R.string.my_drafts);
		}
		if (deferredNumber > 0) {
			adapter.deferredHeader = getString(R.string.fmt_my_deferred, deferredNumber);
		} else {
			adapter.deferredHeader = getString(R.string.my_deferred);
		}
		
		// Assumes this fragment sits inside a PostsFragment; with any other parent, or none, this
		// line throws.
		PostsFragment parentFg = (PostsFragment) getParentFragment();
		parentFg.showPostsCounter(draftsNumber);
		updatePostsCount(draftsNumber);
		
		adapter.notifyDataSetChanged();
		// Shown only when both totals are zero; 0 drafts and 3 deferred posts keep the list
		// visible.
		emptyView.setVisibility(draftsNumber == 0 && deferredNumber == 0 ? View.VISIBLE : View.GONE);
	}
	
	@Override
	public void toggleProgressDialog(boolean show) {
		if (show) {
			progressDialog.show();
		} else {
			progressDialog.dismiss();
		}
	}
	
	@Override
	public void onPostDeleted(Post post) {
		updateHeaders();
		// The titles come from the blog's totals, so they show the deletion only if the interactor
		// has already changed those totals.
		adapter.removePost(post);
		if (navigation != null) navigation.showNotification(getString(R.string.draft_deleted));
	}
	
	@Override
	public void onDraftPublished(Post post) {
		updateHeaders();
		adapter.removePost(post);
		if (navigation != null) navigation.showNotification(getString(R.string.notification_post_published));
	}
	
	/**
	 * Unlike onActivityCreated, this always runs; loadMyDrafts(0) still shows cached drafts if the
	 * blog already holds some.
	 */
	public void reload() {
		presenter.loadMyDrafts(0);
		presenter.loadMyDeferred();
	}
	
	/**
	 * Nothing is deleted unless the positive button is pressed; cancel closes the dialog without a
	 * callback.
	 */
	public void confirmDelete(final Post post, final int position) {
		new AlertDialog.Builder(getActivity())
				.setTitle(R.string.alert_draft_delete_confirm_title)
				.setMessage(R.string.alert_draft_delete_confirm_body)
				.setPositiveButton(R.string.alert_draft_delete_confirm_positive, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						presenter.deletePost(position, post);
					}
				}).setNegativeButton(R.string.cancel, null).show();
	}
}
