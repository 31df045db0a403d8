/*
 * Tells the MVP library how to fill StartActivity's presenter field. The list holds a single field
 * descriptor, named "presenter", of LOCAL type, with a null tag, for StartPresenter. The library
 * calls providePresenter when it needs a new instance, which returns a fresh StartPresenter. It
 * then calls bind to write the instance it holds into the activity's field, which is why that
 * field is package-visible rather than private.
 */
package se.cyroza.android.ui.start;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class StartActivity$$PresentersBinder extends PresenterBinder<se.cyroza.android.ui.start.StartActivity> {
    @Override
    public List<PresenterField<se.cyroza.android.ui.start.StartActivity>> getPresenterFields() {
        List<PresenterField<se.cyroza.android.ui.start.StartActivity>> presenters = new ArrayList<>();

        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<se.cyroza.android.ui.start.StartActivity> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, se.cyroza.android.ui.start.StartPresenter.class);
        }

        @Override
        public void bind(se.cyroza.android.ui.start.StartActivity target, MvpPresenter presenter) {
            target.presenter = (se.cyroza.android.ui.start.StartPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(se.cyroza.android.ui.start.StartActivity target) {
            return new se.cyroza.android.ui.start.StartPresenter();
        }
    }
}
