/*
 * Presenter for replying to a comment. reply sends the body through the injected
 * CyrozaDataInteractor and, on success, hands a Reply to the view state. The constructor fills the
 * dependencies from the app component, so they are set before any reply call. A NetworkException
 * is reported as onNetworkUnreachable, and no reply is added.
 */
package se.cyroza.android.ui.comments.reply;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.Date;

import javax.inject.Inject;

import se.cyroza.android.App;
import se.cyroza.android.data.CommentsRepository;
import se.cyroza.android.data.exception.NetworkException;
import se.cyroza.android.data.model.Comment;
import se.cyroza.android.data.model.Reply;
import se.cyroza.android.service.CyrozaDataInteractor;
import se.cyroza.android.ui.NetworkAccessView;
import se.cyroza.android.ui.RxMvpPresenter;
import se.cyroza.android.ui.error.ErrorView;

@InjectViewState
public class ReplyCommentPresenter extends RxMvpPresenter<ReplyCommentPresenter.View> {

    @Inject CommentsRepository commentsRepository;
    @Inject CyrozaDataInteractor cyrozaDataInteractor;

    ReplyCommentPresenter() {
        App.getAppComponent().plus().inject(this);
    }

    void reply(Comment comment, String body) {
        // Stays false when replyToComment throws, so the success branch is skipped after a network
        // failure.
        boolean replySuccess = false;
        try {
            replySuccess = cyrozaDataInteractor.replyToComment(comment, body);
        } catch (NetworkException e) {
            getViewState().onNetworkUnreachable();
        }

        if (replySuccess) {
            Reply reply = comment.getReply();

            // Reuse the comment's existing Reply and update its body and date in place. Only when
            // the comment has none, build a new one with the current account's avatar.
            if (reply == null) {
                reply = new Reply(body, new Date(), cyrozaDataInteractor.account.avatar);
            } else {
                reply.date = new Date();
                reply.body = body;
            }

            // Let the view add reply
            getViewState().onReplyAdded(reply);
        }
    }

    public interface View extends NetworkAccessView, ErrorView {
        void onReplyAdded(Reply reply);

        void toggleProgressDialog(boolean show);

        /**
         * Only this method overrides the strategy; the others keep AddToEndStrategy, as their
         * commands in the view state show.
         */
        @StateStrategyType(OneExecutionStateStrategy.class)
        void onNetworkUnreachable();
    }
}
