/*
 * Tells the MVP library how to supply the activity's presenter, with one field entry named
 * "presenter" of local type and no tag. Its factory builds a fresh NewCategoryPresenter, and its
 * bind step stores that instance into the activity's field. The library learns which presenters to
 * create and attach by reading the list from getPresenterFields.
 */
package se.cyroza.android.ui.posts.categories.new_category;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class NewCategoryActivity$$PresentersBinder extends PresenterBinder<NewCategoryActivity> {

    public class presenterBinder extends PresenterField<NewCategoryActivity>  {

        public presenterBinder(){
            super(
                    "presenter",
                    PresenterType.LOCAL,
                    null,
                    NewCategoryPresenter.class
            );
        }

        @Override
        public void bind(NewCategoryActivity target, MvpPresenter presenter) {
            // The cast relies on the presenter handed in being the NewCategoryPresenter that
            // providePresenter built.
            target.presenter = (NewCategoryPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NewCategoryActivity target) {
            return new NewCategoryPresenter();
        }
    }

    @Override
    public List<PresenterField<NewCategoryActivity>> getPresenterFields() {
        // A new list on each call, with one entry because the activity declares a single injected
        // presenter.
        List<PresenterField<NewCategoryActivity>> presenters = new ArrayList<>();
        
            presenters.add(new presenterBinder());
        
        return presenters;
    }
}
