/*
 * Tells the Moxy presenter machinery how to fill the fragment's presenter field.
 * getPresenterFields returns a list of exactly one field description: a local presenter with no
 * tag, of type NewCommentsPresenter. providePresenter builds a new NewCommentsPresenter without
 * arguments, and bind casts the supplied presenter and stores it in the fragment's package-private
 * presenter field.
 */
package se.cyroza.android.ui.comments.new_comments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class NewCommentsFragment$$PresentersBinder extends PresenterBinder<NewCommentsFragment> {

    @Override public List<PresenterField<NewCommentsFragment>> getPresenterFields() {
        List<PresenterField<NewCommentsFragment>> presenters = new ArrayList<>(1);

        presenters.add(new presenterBinder());

        return presenters;
    }

    // NewCommentsFragment.presenter
    public class presenterBinder extends PresenterField<NewCommentsFragment> {
        public presenterBinder() {
            super("presenter",
                    PresenterType.LOCAL,
                    null,
                    NewCommentsPresenter.class);
        }

        @Override public void bind(NewCommentsFragment target, MvpPresenter presenter) {
            target.presenter = (NewCommentsPresenter) presenter;
        }

        @Override public MvpPresenter<?> providePresenter(NewCommentsFragment delegated) {
            return new NewCommentsPresenter();
        }
    }
}
