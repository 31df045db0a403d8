/*
 * Serves the accepted-comments screen from the injected CyrozaDataInteractor. It pushes the
 * current blog's in-memory comments, deletes, blocks or reports a comment, and requests further
 * pages. Each NetworkException it catches becomes onNetworkUnreachable. A successful delete also
 * updates the blog's cached list and count before the view is told.
 */
package se.cyroza.android.ui.comments.accepted;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

import javax.inject.Inject;

import se.cyroza.android.App;
import se.cyroza.android.data.CommentsRepository;
import se.cyroza.android.data.exception.NetworkException;
import se.cyroza.android.data.model.Blog;
import se.cyroza.android.data.model.Comment;
import se.cyroza.android.service.CyrozaDataInteractor;
import se.cyroza.android.ui.NetworkAccessView;
import se.cyroza.android.ui.RxMvpPresenter;
import se.cyroza.android.ui.error.ErrorView;

/**
 * View calls go through a view state, which stores them and replays them to views that attach
 * later; a deletion or a network error runs once.
 */
@InjectViewState
public class AcceptedCommentsPresenter extends RxMvpPresenter<AcceptedCommentsPresenter.View> {

    /**
     * The generated view state stores methods that have no annotation under AddToEndStrategy.
     */
    public interface View extends NetworkAccessView, ErrorView {
        void toggleProgressBar(boolean show);

        void onCommentsLoaded(List<Comment> comments, int numberComments);

        @StateStrategyType(OneExecutionStateStrategy.class)
        void onDeleted(int position, int numberComments);

        @StateStrategyType(OneExecutionStateStrategy.class)
        void onNetworkUnreachable();
    }

    @Inject CommentsRepository commentsRepository;
    @Inject CyrozaDataInteractor cyrozaDataInteractor;

    AcceptedCommentsPresenter() {
        // Fields are injected in the constructor, so they are set before any method below runs.
        App.getAppComponent().plus().inject(this);
    }

    void loadAcceptedComments() {
        getViewState().toggleProgressBar(false);
        // Reads the account's current blog fields directly; nothing is fetched here.
        getViewState().onCommentsLoaded(cyrozaDataInteractor.account.currentBlog.comments, cyrozaDataInteractor.account.currentBlog.numberComments);
    }

    public void delete(int position, Comment comment) {
        boolean res = false;
        try {
            // A NetworkException leaves res false, so the block below changes nothing locally.
            res = cyrozaDataInteractor.deleteComment(comment);
        } catch (NetworkException e) {
            getViewState().onNetworkUnreachable();
        }

        if (res) {
            cyrozaDataInteractor.getCurrentBlog(App.context).comments.remove(comment);
            // The count is decremented after the comment is removed. A total of 12 becomes 11, and
            // onDeleted carries 11 to the header.
            cyrozaDataInteractor.getCurrentBlog(App.context).numberComments--;
            getViewState().onDeleted(position, cyrozaDataInteractor.getCurrentBlog(App.context).numberComments);
        }
    }

    public boolean block(Comment comment) {
        boolean res = false;
        try {
            res = cyrozaDataInteractor.blockCommenter(comment);
        } catch (NetworkException e) {
            getViewState().onNetworkUnreachable();
        }

        // True only when the interactor reported success; false after a network failure.
        return res;
    }

    public boolean reportSpam(Comment comment) {
        boolean res = false;
        try {
            res = cyrozaDataInteractor.reportCommentSpam(comment);
        } catch (NetworkException e) {
            getViewState().onNetworkUnreachable();
        }

        return res;
    }

    public void loadMoreComments(Blog.CommentLoadingInterface listener) {
        try {
            // The offset is the number of comments already held, so with 20 loaded the next
            // request starts at 20. The results reach the listener.
            cyrozaDataInteractor.loadComments(cyrozaDataInteractor.getCurrentBlog(App.context).comments.size(), listener);
        } catch (NetworkException e) {
            getViewState().onNetworkUnreachable();
        }
    }
}
