/*
 * Tells the Moxy presenter machinery how to supply and attach the fragment's one presenter.
 * getPresenterFields returns a single field descriptor: its providePresenter builds a new
 * ImageListPresenter, and its bind writes that presenter into the fragment's imageListPresenter
 * field.
 */
package se.cyroza.android.ui.new_post.image.image_list;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ImageListFragment$$PresentersBinder extends PresenterBinder<ImageListFragment> {
    public class imageListPresenterBinder extends PresenterField<ImageListFragment> {
        @Override
        public void bind(ImageListFragment target, MvpPresenter presenter) {
            target.imageListPresenter = (ImageListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ImageListFragment delegated) {
            return new ImageListPresenter();
        }

        public imageListPresenterBinder() {
            // Registers the field under the tag imageListPresenter as a LOCAL presenter with a
            // null presenter id, keyed to the ImageListPresenter class.
            super("imageListPresenter", PresenterType.LOCAL, null, ImageListPresenter.class);
        }
    }

    @Override
    public List<PresenterField<ImageListFragment>> getPresenterFields() {
        List<PresenterField<ImageListFragment>> presenters = new ArrayList<>();
        presenters.add(new imageListPresenterBinder());
        return presenters;
    }
}
