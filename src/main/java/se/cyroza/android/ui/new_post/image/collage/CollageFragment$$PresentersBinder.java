/*
 * Tells the MVP library how to fill CollageFragment's presenter field: getPresenterFields lists
 * one field entry, whose providePresenter makes the instance and whose bind assigns it to the
 * fragment.
 */
package se.cyroza.android.ui.new_post.image.collage;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class CollageFragment$$PresentersBinder extends PresenterBinder<CollageFragment> {
    @Override
    public List<PresenterField<CollageFragment>> getPresenterFields() {
        List<PresenterField<CollageFragment>> presenters = new ArrayList<>();
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<CollageFragment> {
        public presenterBinder() {
            // Registers the field as "presenter", of LOCAL type with a null tag, and names
            // CollagePresenter as its presenter class.
            super("presenter", PresenterType.LOCAL, null, CollagePresenter.class);
        }

        @Override
        public void bind(CollageFragment target, MvpPresenter presenter) {
            // The cast holds for presenters made by providePresenter below.
            target.presenter = (CollagePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CollageFragment delegated) {
            // A new CollagePresenter is created whenever one must be provided.
            return new CollagePresenter();
        }
    }
}
