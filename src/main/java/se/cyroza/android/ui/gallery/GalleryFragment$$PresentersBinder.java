/*
 * Connects the gallery fragment's presenter field to the Moxy library. It registers one field
 * descriptor, which builds a new GalleryPresenter when asked and assigns the instance it is given
 * to the fragment's package-private presenter field.
 */
package se.cyroza.android.ui.gallery;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class GalleryFragment$$PresentersBinder extends PresenterBinder<GalleryFragment> {
    @Override
    public List<PresenterField<GalleryFragment>> getPresenterFields() {
        List<PresenterField<GalleryFragment>> presenters = new ArrayList<>();
        // Only one field is registered, so the returned list always holds exactly one descriptor.
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<GalleryFragment> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, GalleryPresenter.class);
        }

        @Override
        public void bind(GalleryFragment target, MvpPresenter presenter) {
            // The cast holds for presenters made by providePresenter below, which always creates a
            // GalleryPresenter.
            target.presenter = (GalleryPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(GalleryFragment delegated) {
            return new GalleryPresenter();
        }
    }
}
