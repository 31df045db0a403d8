/*
 * Does the network work for the category screen. It creates or renames a category for the current
 * blog through ApiEngine, updates the cached blog data on success, and reports back through its
 * view state. Dependencies are injected in the constructor from the application component, so they
 * are set before any method runs. Creation is reported to the view. A rename goes view-first:
 * updateCategory only tells the view, and the view then calls renameCategory and reads the boolean
 * it returns.
 */
package se.cyroza.android.ui.posts.categories.new_category;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.google.gson.JsonObject;

import javax.inject.Inject;

import se.cyroza.android.App;
import se.cyroza.android.R;
import se.cyroza.android.data.CategoriesRepository;
import se.cyroza.android.data.api.ApiEngine;
import se.cyroza.android.data.exception.NetworkException;
import se.cyroza.android.data.model.Category;
import se.cyroza.android.service.AuthInteractor;
import se.cyroza.android.service.CyrozaDataInteractor;
import se.cyroza.android.ui.NetworkAccessView;
import se.cyroza.android.ui.RxMvpPresenter;
import se.cyroza.android.ui.error.ErrorView;

@InjectViewState
public class NewCategoryPresenter extends RxMvpPresenter<NewCategoryPresenter.View> {
    @Inject CategoriesRepository categoriesRepository;
    @Inject ApiEngine apiEngine;
    @Inject CyrozaDataInteractor cyrozaDataInteractor;
    @Inject AuthInteractor authInteractor;

    NewCategoryPresenter() {
        // Injection fills the four @Inject fields through the subcomponent from plus(); the fields
        // stay null until this line runs.
        App.getAppComponent().plus().inject(this);
    }

    public void createCategory(String categoryName) {
        try {
            // blockingGet waits for the response on the calling thread. Only NetworkException is
            // handled. When the success flag is false, the view shows an error.
            JsonObject object = apiEngine.createCategory(cyrozaDataInteractor.getCurrentBlog(App.context).id, categoryName, authInteractor.accessToken).blockingGet();
            // The response must contain a boolean "success". When it is true, "category" holds the
            // new category as a string, which becomes the Category built below.
            boolean success = object.get("success").getAsBoolean();
            if (success) {
                Category category = new Category(object.get("category").getAsString());
                // Inserting at index 0 puts the new category first in the cached list, and the
                // count is raised by one so it stays in step with the list.
                cyrozaDataInteractor.getCurrentBlog(App.context).categories.add(0, category);
                cyrozaDataInteractor.getCurrentBlog(App.context).numberCategories++;
                getViewState().onCategoryCreated(category);
            } else {
                getViewState().showError(App.context.getString(R.string.error));
            }
        } catch (NetworkException e) {
            getViewState().onNetworkUnreachable();
        }
    }

    public void updateCategory(String categoryId, String categoryName) {
        // No request is sent here. The new name goes to the view, whose onCategoryUpdated then
        // calls renameCategory.
        getViewState().onCategoryUpdated(categoryName);
    }

    public boolean renameCategory(String oldName, String newName) {
        JsonObject object = apiEngine.renameCategory(cyrozaDataInteractor.getCurrentBlog(App.context).id, oldName, newName, authInteractor.accessToken).blockingGet();
        boolean success = object.get("success").getAsBoolean();
        if (success) {
            // The cached category is renamed too, so lists built from the cache show the new name.
            for (Category c : cyrozaDataInteractor.getCurrentBlog(App.context).categories) {
                // Matching is by name, so every cached category whose name equals oldName is
                // renamed.
                if (c.name.equals(oldName)) c.setName(newName);
            }
        }
        return success;
    }

    /**
     * toggleProgressBar and onCategoryCreated have no strategy annotation, and the view state
     * queues them under AddToEnd; the other three annotated methods run once.
     */
    public interface View extends NetworkAccessView, ErrorView {
        void toggleProgressBar(boolean show);

        @StateStrategyType(OneExecutionStateStrategy.class)
        void onCategoryUpdated(String newCategoryName);

        void onCategoryCreated(Category category);

        @StateStrategyType(OneExecutionStateStrategy.class)
        void onNetworkUnreachable();

        @StateStrategyType(OneExecutionStateStrategy.class)
        void showError(String message);
    }

}
