/*
 * Presenter for the comments screen, whose view adds only error display to MvpView. The
 * constructor asks the application component for a subcomponent through plus() and injects
 * commentsRepository, so the field is set once construction returns.
 */
package se.cyroza.android.ui.comments;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpView;

import javax.inject.Inject;

import se.cyroza.android.App;
import se.cyroza.android.data.CommentsRepository;
import se.cyroza.android.ui.RxMvpPresenter;
import se.cyroza.android.ui.error.ErrorView;

@InjectViewState
public class CommentsPresenter extends RxMvpPresenter<CommentsPresenter.View> {

    public interface View extends MvpView, ErrorView {
    }

    @Inject
    CommentsRepository commentsRepository;
    CommentsPresenter() {
        App.getAppComponent().plus().inject(this);
    }
}
