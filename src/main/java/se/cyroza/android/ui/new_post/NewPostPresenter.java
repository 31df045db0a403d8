/*
 * Presenter for the new-post screen. Its collaborators are injected in the constructor, and it
 * asks the API for a preview URL for a draft post under the current blog. The result is handled on
 * the main thread: a thrown error becomes onNetworkUnreachable, a response with success true
 * yields its preview_url, and any other response yields a null URL. Every outcome reaches the
 * views through getViewState, so it is queued if no view is attached.
 */
package se.cyroza.android.ui.new_post;

import com.arellomobile.mvp.InjectViewState;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import se.cyroza.android.App;
import se.cyroza.android.data.PostRepository;
import se.cyroza.android.data.api.ApiEngine;
import se.cyroza.android.data.model.Post;
import se.cyroza.android.service.AuthInteractor;
import se.cyroza.android.service.CyrozaDataInteractor;
import se.cyroza.android.ui.NetworkAccessView;
import se.cyroza.android.ui.RxMvpPresenter;
import se.cyroza.android.ui.error.ErrorView;

@InjectViewState
public class NewPostPresenter extends RxMvpPresenter<NewPostPresenter.View> {

    @Inject
    PostRepository postRepository;
    @Inject
    CyrozaDataInteractor cyrozaDataInteractor;
    @Inject
    ApiEngine apiEngine;
    @Inject
    AuthInteractor authInteractor;


    NewPostPresenter() {
        // Injection runs inside the constructor, so the fields are set before getPreviewURL can be
        // called.
        App.getAppComponent().plus().inject(this);
    }

    public void getPreviewURL(Post post) {
        // The blog id, title, body and token are read when this method is called, not when the
        // request completes.
        apiEngine.getPreviewUrl(cyrozaDataInteractor.getCurrentBlog(App.context).id,
                post.title, post.body, authInteractor.accessToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((object, e) -> {
                    // The callback receives either a result or an error; an error is treated as a
                    // network failure, whatever its cause.
                    if (e != null)
                        getViewState().onNetworkUnreachable();
                    else {
                        // Both a null response and success false map to a null URL, so the view
                        // must treat null as no preview.
                        if (object != null && object.get("success").getAsBoolean())
                            getViewState().previewURLGot(object.get("preview_url").getAsString());
                        else
                            getViewState().previewURLGot(null);
                    }
                });
    }

    /**
     * Adds progress and preview callbacks to the network and error callbacks inherited from the
     * two parent interfaces.
     */
    public interface View extends NetworkAccessView, ErrorView {
        void toggleProgressDialog(boolean visible);
        void previewURLGot(String previewUrl);
    }
}
