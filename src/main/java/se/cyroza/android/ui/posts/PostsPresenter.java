/*
 * Presenter for the posts screen. Its view contract only combines MvpView with ErrorView, and the
 * constructor fills postRepository through a subcomponent of the app component. @InjectViewState
 * makes the library route view calls through PostsPresenter$View$$State.
 */
package se.cyroza.android.ui.posts;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpView;

import javax.inject.Inject;

import se.cyroza.android.App;
import se.cyroza.android.data.PostRepository;
import se.cyroza.android.ui.RxMvpPresenter;
import se.cyroza.android.ui.error.ErrorView;

@InjectViewState
public class PostsPresenter extends RxMvpPresenter<PostsPresenter.View> {

    public interface View extends  MvpView, ErrorView {

    }

    @Inject PostRepository postRepository;

    PostsPresenter() {
        // Injection runs in the constructor, so postRepository is set before the library hands the
        // presenter to any view.
        App.getAppComponent().plus().inject(this);
    }
}
