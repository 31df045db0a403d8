/*
 * Tells the MVP library how to fill CropActivity's presenter field. It lists one field, tagged
 * "presenter" with LOCAL type. That field builds a new CropPresenter on request and writes it into
 * the activity when bound.
 */
package se.cyroza.android.ui.gallery.crop;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class CropActivity$$PresentersBinder extends PresenterBinder<CropActivity> {
    @Override
    public List<PresenterField<CropActivity>> getPresenterFields() {
        List<PresenterField<CropActivity>> presenters = new ArrayList<>();
        presenters.add(new presenterBinder());

        return presenters;
    }

    public class presenterBinder extends PresenterField<CropActivity> {
        public presenterBinder() {
            // The tag and presenter class given here identify the field. LOCAL ties the presenter
            // to this activity rather than sharing it globally.
            super("presenter", PresenterType.LOCAL, null, CropPresenter.class);
        }


        @Override
        public void bind(CropActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter below only ever creates a CropPresenter.
            target.presenter = (CropPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CropActivity delegated) {
            // Each call builds a fresh presenter, and its constructor performs dependency
            // injection.
            return new CropPresenter();


        }
    }
}
