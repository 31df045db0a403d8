/*
 * Serves PublishedFragment. loadPublishedPosts pushes the current blog's posts and count in one
 * call. loadMorePosts hands the fragment's callback to the interactor, starting from the number of
 * posts already held. delete asks the interactor to remove a post and then reports the new count.
 * Dependencies are injected in the constructor, so they are set before any of these run; a
 * NetworkException becomes onNetworkUnreachable.
 */
package se.cyroza.android.ui.posts.published;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

import javax.inject.Inject;

import se.cyroza.android.App;
import se.cyroza.android.data.PostRepository;
import se.cyroza.android.data.exception.NetworkException;
import se.cyroza.android.data.model.Blog;
import se.cyroza.android.data.model.Post;
import se.cyroza.android.service.CyrozaDataInteractor;
import se.cyroza.android.ui.NetworkAccessView;
import se.cyroza.android.ui.RxMvpPresenter;
import se.cyroza.android.ui.error.ErrorView;

/**
 * Takes posts and counts from the current blog held by CyrozaDataInteractor and pushes them to the
 * view through the view state.
 */
@InjectViewState
public class PublishedPresenter extends RxMvpPresenter<PublishedPresenter.View> {

    @Inject
    PostRepository postRepository;

    @Inject
    CyrozaDataInteractor cyrozaDataInteractor;

    PublishedPresenter() {

        // Field injection completes here, before the library can call any loading method.
        App.getAppComponent().plus().inject(this);

    }

    void loadPublishedPosts() {

        // Hides the bar rather than showing it, because the data is read directly from the blog
        // already held.
        getViewState().toggleProgressBar(false);

        getViewState().onPostsLoaded(
                cyrozaDataInteractor.getCurrentBlog(App.context).posts,
                cyrozaDataInteractor.getCurrentBlog(App.context).numberPublished
        );
    }

    void loadMorePosts(Blog.BlogLoadingInterface bli) {
        // Load more entries from the current blog.
        try {
            // The offset is the size of the held post list, so the next page starts after the
            // loaded posts; 20 held posts start loading at 20.
            cyrozaDataInteractor.loadEntries(cyrozaDataInteractor.getCurrentBlog(App.context).posts.size(), bli);
        } catch (NetworkException e) {
            getViewState().onNetworkUnreachable();
        }
    }

    void delete(Post post, int position) {
        // Stays false when deletePost returns false or throws, and in either case the view gets no
        // deletion callback.
        boolean success = false;
        try {
            if (cyrozaDataInteractor.deletePost(post)) {
                success = true;
            }
        } catch (NetworkException e) {
            getViewState().onNetworkUnreachable();
        }
        if (success) {
            // The count is read after the deletion, so the header shows the reduced number.
            getViewState().onPostDeleted(position, cyrozaDataInteractor.getCurrentBlog(App.context).numberPublished);
        }
    }

    public interface View extends NetworkAccessView, ErrorView {
        void onPostsLoaded(List<Post> posts, int count);

        void toggleProgressBar(final boolean visible);

        void toggleProgressDialog(final boolean visible);

        /**
         * One execution, so the row removal and the notification are not repeated when the view is
         * recreated.
         */
        @StateStrategyType(OneExecutionStateStrategy.class)
        void onPostDeleted(int position, int count);

        @StateStrategyType(OneExecutionStateStrategy.class)
        void onNetworkUnreachable();
    }

}
