/*
 * Loads deleted comments from CommentsRepository and reports through its view state. Progress is
 * shown on subscribe and hidden on success or error; the list is delivered on success, and errors
 * go to UIErrorStrategyAction.
 */
package se.cyroza.android.ui.comments.deleted;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import javax.inject.Inject;

import se.cyroza.android.App;
import se.cyroza.android.data.CommentsRepository;
import se.cyroza.android.data.model.Comment;
import se.cyroza.android.ui.RxMvpPresenter;
import se.cyroza.android.ui.error.ErrorView;
import se.cyroza.android.ui.error.action.UIErrorStrategyAction;

@InjectViewState
public class DeletedCommentsPresenter
        extends RxMvpPresenter<DeletedCommentsPresenter.View> {

    @Inject CommentsRepository commentsRepository;

    DeletedCommentsPresenter() {
        // Injection runs in the constructor, so commentsRepository is set before
        // loadDeletedComments can be called.
        App.getAppComponent().plus().inject(this);
    }

    void loadDeletedComments() {
        commentsRepository.loadDeletedComments()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> getViewState().toggleProgressBar(true))
                .compose(bindUntilDestroy())
                .subscribe(comments -> {
                    // Progress is hidden before the list is delivered.
                    getViewState().toggleProgressBar(false);
                    getViewState().onCommentsLoaded(comments);
                }, new UIErrorStrategyAction(
                        getViewState(),
                        throwable -> getViewState().toggleProgressBar(false)));
    }

    public interface View
            extends MvpView, ErrorView {
        void toggleProgressBar(boolean show);
        void onCommentsLoaded(List<Comment> commentList);
    }
}
