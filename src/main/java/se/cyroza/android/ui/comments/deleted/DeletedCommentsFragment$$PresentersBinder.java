/*
 * Tells the Moxy framework how to fill the fragment's presenter field. It lists one field binder,
 * which creates a new DeletedCommentsPresenter on request and casts and assigns a given presenter
 * into target.presenter.
 */
package se.cyroza.android.ui.comments.deleted;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class DeletedCommentsFragment$$PresentersBinder extends PresenterBinder<DeletedCommentsFragment> {

    @Override
    public List<PresenterField<DeletedCommentsFragment>> getPresenterFields() {
        List<PresenterField<DeletedCommentsFragment>> presenters = new ArrayList<>();

        presenters.add(new presenterBinder());

        return presenters;
    }

    public class presenterBinder extends PresenterField<DeletedCommentsFragment> {
        public presenterBinder() {
            // The first argument matches the field name, and LOCAL scopes the presenter to this
            // fragment rather than sharing it globally.
            super("presenter", PresenterType.LOCAL, null, DeletedCommentsPresenter.class);
        }

        @Override
        public void bind(DeletedCommentsFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter below returns this type.
            target.presenter = (DeletedCommentsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DeletedCommentsFragment target) {
            // The no-argument constructor does its own dependency injection, so nothing else is
            // needed here.
            return new DeletedCommentsPresenter();
        }

    }
}
