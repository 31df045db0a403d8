/*
 * Tells the MVP library how to fill CommentsFragment's presenter field. There is one LOCAL
 * CommentsPresenter with a null tag: providePresenter constructs it and bind writes it into the
 * fragment's field. Each call to getPresenterFields returns a new list holding that single entry.
 */
package se.cyroza.android.ui.comments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class CommentsFragment$$PresentersBinder extends PresenterBinder<CommentsFragment> {

    public class presenterBinder extends PresenterField<CommentsFragment> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, CommentsPresenter.class);
        }

        @Override
        public void bind(CommentsFragment target, MvpPresenter presenter) {
            target.presenter = (CommentsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CommentsFragment target) {
            return new CommentsPresenter();
        }
    }

    @Override
    public List<PresenterField<CommentsFragment>> getPresenterFields() {
        List<PresenterField<CommentsFragment>> presenters = new ArrayList<>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }
}
