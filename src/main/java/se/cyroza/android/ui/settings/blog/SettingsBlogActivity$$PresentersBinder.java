/*
 * Supplies Moxy with exactly one presenter field for the blog settings activity.
 * getPresenterFields builds a fresh list holding a single presenterBinder, which names the field
 * "presenter", marks it LOCAL with a null tag, creates a SettingsBlogPresenter and casts it back
 * into the activity's field.
 */
package se.cyroza.android.ui.settings.blog;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells Moxy which field of the activity gets the presenter and how to create it.
 */
public class SettingsBlogActivity$$PresentersBinder extends PresenterBinder<SettingsBlogActivity> {

    public class presenterBinder extends PresenterField<SettingsBlogActivity>  {

        public presenterBinder(){
            super(
                    "presenter",
                    PresenterType.LOCAL,
                    null,
                    SettingsBlogPresenter.class
            );
        }

        @Override
        public void bind(SettingsBlogActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter only ever builds a SettingsBlogPresenter; a
            // presenter of any other class would throw ClassCastException here.
            target.presenter = (SettingsBlogPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SettingsBlogActivity target) {
            // Ignores the target and returns a new presenter with no arguments on each call.
            return new SettingsBlogPresenter();
        }
    }

    @Override
    public List<PresenterField<SettingsBlogActivity>> getPresenterFields() {
        List<PresenterField<SettingsBlogActivity>> presenters = new ArrayList<>();
        
            presenters.add(new presenterBinder());
        
        return presenters;
    }
}
