/*
 * Tells Moxy how to create ImageActivity's presenter and hand it over. getPresenterFields returns
 * a single field descriptor for imagePresenter. Its providePresenter builds a new ImagePresenter,
 * and its bind writes the presenter into the activity field.
 */
package se.cyroza.android.ui.new_post.image;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

// Generated code from Moxy. Do not modify!
public class ImageActivity$$PresentersBinder extends PresenterBinder<ImageActivity> {
    @Override
    public List<PresenterField<ImageActivity>> getPresenterFields() {
        List<PresenterField<ImageActivity>> presenters = new ArrayList<>();
        presenters.add(new imagePresenterBinder());
        return presenters;
    }

    public class imagePresenterBinder extends PresenterField<ImageActivity> {
        public imagePresenterBinder() {
            // Passes the field name, the LOCAL presenter type, a null tag and the presenter class
            // that Moxy uses to identify this presenter.
            super("imagePresenter", PresenterType.LOCAL, null, ImagePresenter.class);
        }

        @Override
        public void bind(ImageActivity target, MvpPresenter presenter) {
            // The cast is needed because Moxy passes a raw MvpPresenter. The write requires
            // imagePresenter to be non-private in this package.
            target.imagePresenter = (ImagePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ImageActivity delegated) {
            return new ImagePresenter();
        }
    }
}
