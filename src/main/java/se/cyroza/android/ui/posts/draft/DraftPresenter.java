/*
 * Runs the drafts screen. It loads the current blog's drafts and deferred posts through
 * CyrozaDataInteractor, publishes and deletes posts, and opens a preview page for a post. Results,
 * and a NetworkException as onNetworkUnreachable, reach the view through getViewState(). The
 * constructor injects every dependency, so they are ready before any method runs.
 */
package se.cyroza.android.ui.posts.draft;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.google.gson.JsonObject;

import java.util.List;

import javax.inject.Inject;

import se.cyroza.android.App;
import se.cyroza.android.data.PostRepository;
import se.cyroza.android.data.api.ApiEngine;
import se.cyroza.android.data.exception.NetworkException;
import se.cyroza.android.data.model.Blog;
import se.cyroza.android.data.model.Post;
import se.cyroza.android.service.AuthInteractor;
import se.cyroza.android.service.CyrozaDataInteractor;
import se.cyroza.android.ui.NetworkAccessView;
import se.cyroza.android.ui.RxMvpPresenter;
import se.cyroza.android.ui.error.ErrorView;

/**
 * Calls made through getViewState() are recorded and replayed to views that attach later, except
 * errors, deletions and publishing, which run once.
 */
@InjectViewState
public class DraftPresenter extends RxMvpPresenter<DraftPresenter.View> {
	
	@Inject ApiEngine apiEngine;
	@Inject AuthInteractor authInteractor;
	@Inject CyrozaDataInteractor cyrozaDataInteractor;
	@Inject PostRepository postRepository;
	

	DraftPresenter() {
		App.getAppComponent().plus().inject(this);
	}

    
    public void loadMyDrafts(int start) {
	    // Cached drafts are used only for a first-page request; any later offset or an empty cache
	    // goes to the interactor. With 20 cached drafts and start 0, those 20 are shown and
	    // nothing is requested.
	    if (cyrozaDataInteractor.getCurrentBlog(App.context).drafts.size() > 0 && start == 0) {
		    getViewState().onMyDraftsLoaded(cyrozaDataInteractor.getCurrentBlog(App.context).drafts);
	    } else {
		    try {
		    	//'start' is the offset to load drafts from
			    cyrozaDataInteractor.loadDrafts(start, new Blog.BlogLoadingInterface() {
				    @Override
				    public void onEntriesLoaded(boolean postsChanged, List<Post> allPosts) {
                        // Only a changed list is passed on, so an unchanged reload leaves the view
                        // as it is.
                        if (postsChanged) getViewState().onMyDraftsLoaded(allPosts);
				    }
			    });
		    } catch(NetworkException e) { getViewState().onNetworkUnreachable(); }
	    }
    }
    
    public void loadMorePosts(Blog.BlogLoadingInterface listener) {
    	try {
		    // The offset is the number of drafts already held, so with 20 loaded the next page
		    // starts at 20.
		    cyrozaDataInteractor.loadDrafts(cyrozaDataInteractor.getCurrentBlog(App.context).drafts.size(), listener);
	    } catch(NetworkException e) { getViewState().onNetworkUnreachable(); }
    }
    
    public void loadMyDeferred() {
	    // Deferred posts are not paged: a non-empty cache is shown, otherwise offset 0 is loaded
	    // and sent on whatever postsChanged says.
	    if (cyrozaDataInteractor.getCurrentBlog(App.context).deferred.size() > 0) {
		    getViewState().onMyDeferredLoaded(cyrozaDataInteractor.getCurrentBlog(App.context).deferred);
	    } else {
		    try {
			    cyrozaDataInteractor.loadDeferred(0, (postsChanged, allPosts) ->
					    getViewState().onMyDeferredLoaded(allPosts));
		    } catch(NetworkException e) { getViewState().onNetworkUnreachable(); }
	    }
    }

    public void previewPost(final Post post, final Activity activity) {
	    // blockingGet waits for the response, so the request runs on its own low-priority thread,
	    // and startActivity and the view-state call are sent back with runOnUiThread.
	    new Thread() {
		    @Override
		    public void run() {
			    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
			    
			    try {
				    JsonObject response = apiEngine.getPreviewUrl(cyrozaDataInteractor.getCurrentBlog(App.context).id, post.title, post.body, authInteractor.accessToken).blockingGet();
				    // If the response does not have success set to true, nothing is opened and
				    // nothing is reported to the view.
				    if (response.get("success").getAsBoolean()) {
					    String preview_url = response.get("preview_url").getAsString();
					
					    Intent i = new Intent(Intent.ACTION_VIEW);
					    i.setData(Uri.parse(preview_url));
					    activity.runOnUiThread(() -> activity.startActivity(i));
				    }
			    } catch(NetworkException e) { activity.runOnUiThread(() -> getViewState().onNetworkUnreachable()); }
		    }
	    }.start();
	}
	
	/**
	 * This is the blog's total, which can be larger than the number of drafts loaded;
	 * DraftFragment compares the two to decide whether to load another page.
	 */
	public int getDraftsCount() {
		return cyrozaDataInteractor.getCurrentBlog(App.context).numberDrafts;
	}
	
	public int getDeferredCount() {
		return cyrozaDataInteractor.getCurrentBlog(App.context).numberDeferred;
	}
	
	public void publishPost(int position, Post post) {
		// A NetworkException is reported and then treated as a failure; a false result sends
		// nothing to the view.
		boolean success;
		try {
			success = cyrozaDataInteractor.publishPost(post);
		} catch(NetworkException e) {
			getViewState().onNetworkUnreachable();
			success = false;
		}
		if (success) getViewState().onDraftPublished(post);
	}
	
	public void deletePost(int position, Post post) {
		boolean success;
		try {
			success = cyrozaDataInteractor.deletePost(post);
		} catch(NetworkException e) {
			getViewState().onNetworkUnreachable();
			success = false;
		}
		if (success) getViewState().onPostDeleted(post);
	}


	public interface View extends NetworkAccessView, ErrorView {
		void toggleProgressBar(boolean show);
		
		void onMyDraftsLoaded(List<Post> posts);

		void onMyDeferredLoaded(List<Post> posts);
		
		@StateStrategyType(OneExecutionStateStrategy.class)
		void onPostDeleted(Post post);

		@StateStrategyType(OneExecutionStateStrategy.class)
		void onDraftPublished(Post post);

		void toggleProgressDialog(boolean show);

		@StateStrategyType(OneExecutionStateStrategy.class)
		void onNetworkUnreachable();

		@StateStrategyType(OneExecutionStateStrategy.class)
		void showError(String message);
	}
}
