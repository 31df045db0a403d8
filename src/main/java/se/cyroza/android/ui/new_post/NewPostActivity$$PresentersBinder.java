/*
 * Supplies the Moxy presenter binding for NewPostActivity: it describes the activity's single
 * presenter field, creates the presenter for it and writes that presenter back into the field.
 */
package se.cyroza.android.ui.new_post;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class NewPostActivity$$PresentersBinder extends PresenterBinder<NewPostActivity> {
    public class presenterBinder extends PresenterField<NewPostActivity> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, NewPostPresenter.class);
        }

        @Override
        public void bind(NewPostActivity target, MvpPresenter presenter) {
            // The cast assumes the presenter handed in is a NewPostPresenter.
            target.presenter = (NewPostPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NewPostActivity target) {
            // Every call builds a new NewPostPresenter with no arguments.
            return new NewPostPresenter();
        }
    }

    @Override
    public List<PresenterField<NewPostActivity>> getPresenterFields() {
        List<PresenterField<NewPostActivity>> presenters = new ArrayList<>();
        presenters.add(new presenterBinder());
        return presenters;
    }
}
