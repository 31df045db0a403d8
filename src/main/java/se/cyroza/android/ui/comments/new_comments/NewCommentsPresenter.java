/*
 * Presenter for the list of unseen comments on the current blog. Each action calls
 * CyrozaDataInteractor synchronously and turns the result into view commands. A NetworkException
 * becomes onNetworkUnreachable, and any other failure leaves success false and sends nothing.
 * After a delete, the blog's unseen list and unseen count are updated in place before the view is
 * told. Paging and the block and spam actions hand their results back to the caller or to a
 * listener instead of the view state.
 */
package se.cyroza.android.ui.comments.new_comments;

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

@InjectViewState
public class NewCommentsPresenter extends RxMvpPresenter<NewCommentsPresenter.View> {

    public interface View extends NetworkAccessView, ErrorView {
        void toggleProgressBar(boolean show);

        void onCommentsLoaded(List<Comment> unseenComments, int numberUnseenComments);

        @StateStrategyType(OneExecutionStateStrategy.class)
        void onDeleted(int position, int numberComments);

        @StateStrategyType(OneExecutionStateStrategy.class)
        void onAccepted(int position);

        @StateStrategyType(OneExecutionStateStrategy.class)
        void onNetworkUnreachable();
    }

    @Inject
    CommentsRepository commentsRepository;

    @Inject
    CyrozaDataInteractor cyrozaDataInteractor;

    /**
     * Field injection happens here through the app component's plus(), so commentsRepository and
     * cyrozaDataInteractor are null until this line has run.
     */
    NewCommentsPresenter() {
        App.getAppComponent()
                .plus()
                .inject(this);
    }

    void loadNewComments() {
        // Only ever hides the bar. The blog data is already held by the interactor, so the list
        // and count come from getCurrentBlog with no fetch.
        getViewState().toggleProgressBar(false);
        getViewState().onCommentsLoaded(cyrozaDataInteractor.getCurrentBlog(App.context).unseenComments, cyrozaDataInteractor.getCurrentBlog(App.context).numberUnseenComments);
    }

    public void accept(Comment c, int position) {
        boolean success = false;
        try {
            // false means the server refused; only a NetworkException reaches the view, as
            // onNetworkUnreachable.
            success = cyrozaDataInteractor.approveComment(c);
        } catch (NetworkException e) {
            getViewState().onNetworkUnreachable();
        }
        // The local blog is not changed on accept. The view gets the position and does its own
        // update.
        if (success) {
            getViewState().toggleProgressBar(false);
            getViewState().onAccepted(position);
        }
    }

    public void delete(int position, Comment comment) {
        boolean success = false;
        try {
            success = cyrozaDataInteractor.deleteComment(comment);
        } catch (NetworkException e) {
            getViewState().onNetworkUnreachable();
        }
        // Local state changes only after the server confirms the delete, so a failed delete leaves
        // the list and count as they were.
        if (success) {
            // remove relies on Comment equality with the stored element. The count is decremented
            // whether or not a match was removed.
            cyrozaDataInteractor.getCurrentBlog(App.context).unseenComments.remove(comment);
            cyrozaDataInteractor.getCurrentBlog(App.context).numberUnseenComments--;
            // The count sent is the one already decremented: with 5 unseen, a successful delete
            // sends 4.
            getViewState().onDeleted(position, cyrozaDataInteractor.getCurrentBlog(App.context).numberUnseenComments);
        }
    }

    public boolean block(Comment comment) {
        boolean success = false;
        try {
            success = cyrozaDataInteractor.blockCommenter(comment);
        } catch (NetworkException e) {
            getViewState().onNetworkUnreachable();
        }
        // The result goes to the caller. No view command is sent on success, so the caller must
        // update the UI itself.
        return success;
    }

    public boolean reportSpam(Comment comment) {
        boolean success = false;
        try {
            success = cyrozaDataInteractor.reportCommentSpam(comment);
        } catch (NetworkException e) {
            getViewState().onNetworkUnreachable();
        }
        return success;
    }


    public void loadMoreComments(Blog.CommentLoadingInterface commentListener) {
        try {
            // The offset is the number of unseen comments already held. With 20 loaded, the next
            // request starts at 20. Results go to commentListener and not to the view state.
            cyrozaDataInteractor.loadUnseenComments(cyrozaDataInteractor.getCurrentBlog(App.context).unseenComments.size(), commentListener);
        } catch (NetworkException e) {
            getViewState().onNetworkUnreachable();
        }
    }
}
