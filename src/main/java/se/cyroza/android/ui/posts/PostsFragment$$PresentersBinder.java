/*
 * Tells the MVP library which presenter field PostsFragment has and how to fill it.
 * getPresenterFields returns a single descriptor for the field "presenter". That descriptor
 * creates a new PostsPresenter in providePresenter and casts and assigns it in bind.
 */
package se.cyroza.android.ui.posts;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class PostsFragment$$PresentersBinder extends PresenterBinder<PostsFragment> {
    @Override
    public List<PresenterField<PostsFragment>> getPresenterFields() {
        List<PresenterField<PostsFragment>> result = new ArrayList<>();

        result.add(new presenterBinder());

        return result;
    }

    public class presenterBinder extends PresenterField<PostsFragment> {
        public presenterBinder() {
            // The arguments are the field name, a local presenter type, no tag, and the presenter
            // class.
            super("presenter", PresenterType.LOCAL, null, PostsPresenter.class);
        }

        @Override
        public void bind(PostsFragment target, MvpPresenter presenter) {
            target.presenter = (PostsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PostsFragment delegated) {
            // Each call builds a fresh presenter, and its constructor performs dependency
            // injection.
            return new PostsPresenter();
        }
    }
}
