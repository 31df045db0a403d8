package se.cyroza.android.ui.new_post.publish;

import com.arellomobile.mvp.InjectViewState;

import java.util.Date;

import javax.inject.Inject;

import se.cyroza.android.App;
import se.cyroza.android.data.PostRepository;
import se.cyroza.android.data.exception.NetworkException;
import se.cyroza.android.data.model.Post;
import se.cyroza.android.service.CyrozaDataInteractor;
import se.cyroza.android.ui.NetworkAccessView;
import se.cyroza.android.ui.RxMvpPresenter;
import se.cyroza.android.ui.error.ErrorView;

@InjectViewState
public class PublishPostPresenter extends RxMvpPresenter<PublishPostPresenter.View> {
  @Inject
  PostRepository postRepository;

  @Inject
  CyrozaDataInteractor cyrozaDataInteractor;

  /**
   * Dependencies are injected here, so both fields are set before any public method runs.
   */
  PublishPostPresenter() {
    App.getAppComponent().plus().inject(this);
  }

  public void publish(final Post post, Date postTime) {
    // Any reported exception, of whatever kind, is shown as an unreachable network; on success the
    // view learns whether the saved post is a draft or scheduled (both are listed under Drafts).
    cyrozaDataInteractor.savePost(post, postTime, (publishedPost, exception) -> {
      if (exception != null) {
        getViewState().onNetworkUnreachable();
      } else {
        getViewState().onPublished(publishedPost.draft || publishedPost.deferred);
      }
    });
  }

  public void loadCategories() {
    // Categories are fetched only when the current blog has none; otherwise the default is
    // reported at once.
    if (cyrozaDataInteractor.getCurrentBlog(App.context).categories.size() == 0) {
      try {
        cyrozaDataInteractor.loadCategories(0, loaded -> {
          if (loaded) {
            // The blog is read again so the default comes from the freshly loaded categories;
            // a failure shows the network error.
            getViewState().onCategoriesLoaded(cyrozaDataInteractor.getCurrentBlog(App.context).getDefaultCategory());
          } else {
            getViewState().onNetworkUnreachable();
          }
        });
      } catch (NetworkException e) {
        getViewState().onNetworkUnreachable();
      }
    } else {
      getViewState().onCategoriesLoaded(cyrozaDataInteractor.getCurrentBlog(App.context).getDefaultCategory());

    }
  }

  public interface View extends NetworkAccessView, ErrorView {
    void toggleProgressDialog(boolean show);

    void onPublished(boolean isDraft);

    void onCategoriesLoaded(String defaultCategory);
  }
}
