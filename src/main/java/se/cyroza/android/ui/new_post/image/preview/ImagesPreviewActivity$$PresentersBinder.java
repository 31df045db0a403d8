/*
 * Connects the activity's presenter field to the MVP library. One field entry, named "presenter"
 * and marked LOCAL, creates a new ImagesPreviewPresenter and casts it back onto the activity.
 */
package se.cyroza.android.ui.new_post.image.preview;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * getPresenterFields builds a fresh single-entry list each time it is called, so the entries are
 * never shared between activity instances.
 */
public class ImagesPreviewActivity$$PresentersBinder extends PresenterBinder<ImagesPreviewActivity> {

    public class presenterBinder extends PresenterField<ImagesPreviewActivity> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, ImagesPreviewPresenter.class);
        }

        @Override
        public void bind(ImagesPreviewActivity target, MvpPresenter presenter) {
            // The cast assumes the presenter passed in came from providePresenter.
            target.presenter = (ImagesPreviewPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ImagesPreviewActivity delegate) {
            return new ImagesPreviewPresenter();
        }
    }

    @Override
    public List<PresenterField<ImagesPreviewActivity>> getPresenterFields() {
        List<PresenterField<ImagesPreviewActivity>> presenters = new ArrayList<>();
                presenters.add(new presenterBinder());
        return presenters;
    }
}
