/*
 * Presenter for the categories screen that works from the category list cached on the current blog
 * in CyrozaDataInteractor. loadCategories shows that cached list and fetches it first when it is
 * empty. deleteCategory asks the interactor to delete a category and then tells the view which row
 * to drop. All output goes through getViewState, so it reaches the view through the
 * recorded-command layer.
 */
package se.cyroza.android.ui.posts.categories;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

import javax.inject.Inject;

import se.cyroza.android.App;
import se.cyroza.android.data.CategoriesRepository;
import se.cyroza.android.data.exception.NetworkException;
import se.cyroza.android.data.model.Category;
import se.cyroza.android.service.CyrozaDataInteractor;
import se.cyroza.android.ui.NetworkAccessView;
import se.cyroza.android.ui.RxMvpPresenter;
import se.cyroza.android.ui.error.ErrorView;

@InjectViewState
public class CategoriesPresenter extends RxMvpPresenter<CategoriesPresenter.View> {

    public interface View extends NetworkAccessView, ErrorView {
        void onCategoriesLoaded(List<Category> categories);
        @StateStrategyType(OneExecutionStateStrategy.class)
        void onCategoryRemoved(int position);
        void toggleProgress(boolean show);
        @StateStrategyType(OneExecutionStateStrategy.class)
        void onNetworkUnreachable();
    }

    @Inject
    CategoriesRepository categoriesRepository;

    @Inject
    CyrozaDataInteractor cyrozaDataInteractor;

    CategoriesPresenter() {
        // The constructor fills the @Inject fields from the app component, so they are set before
        // any load or delete call.
        App.getAppComponent().plus().inject(this);
    }

    public void loadCategories() {
        // An empty cached list triggers a fetch; otherwise the cached list is shown without a
        // network call.
        if (cyrozaDataInteractor.getCurrentBlog(App.context).categories.size() == 0) {
            try {
                // The callback ignores its argument and shows the list read back from the current
                // blog.
                cyrozaDataInteractor.loadCategories(0, categories -> {
                    getViewState().toggleProgress(false);
                    getViewState().onCategoriesLoaded(
                            cyrozaDataInteractor.getCurrentBlog(App.context).categories);
                });
            } catch (NetworkException e) {
                getViewState().onNetworkUnreachable();
            }
        } else {
            getViewState().toggleProgress(false);
            getViewState().onCategoriesLoaded(
                    cyrozaDataInteractor.getCurrentBlog(App.context).categories);
        }
    }

    public void deleteCategory(int position, String categoryId) {
        boolean deleted = false;
        try {
            deleted = cyrozaDataInteractor.deleteCategory(categoryId);
        } catch (NetworkException e) {
            getViewState().onNetworkUnreachable();
        }
        // deleted stays false when the call throws, so a network failure shows only the
        // unreachable message and no row is removed.
        if (deleted) {
            getViewState().onCategoryRemoved(position);
        }
    }
}
