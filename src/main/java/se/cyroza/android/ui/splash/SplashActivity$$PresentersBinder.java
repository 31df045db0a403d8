/*
 * Tells the MVP library which presenter field SplashActivity has and how to fill it.
 * getPresenterFields returns one descriptor for the field named presenter, which creates a new
 * SplashPresenter when asked and casts the given presenter into that field when binding.
 */
package se.cyroza.android.ui.splash;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * This is generated code. Do not modify!
 */
public class SplashActivity$$PresentersBinder extends PresenterBinder<SplashActivity> {
    public List<PresenterField<SplashActivity>> getPresenterFields() {
        List<PresenterField<SplashActivity>> presenters = new ArrayList<>();
        // A new list is built on each call and holds exactly one entry, because the activity has a
        // single injected presenter.
        presenters.add(new SplashActivity$$PresentersBinder.presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<SplashActivity> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, SplashPresenter.class);
        }

        public void bind(SplashActivity target, MvpPresenter presenter) {
            // The cast succeeds only for SplashPresenter instances, matching the class passed to
            // the constructor above.
            target.presenter = (SplashPresenter)presenter;
        }

        public MvpPresenter<?> providePresenter(SplashActivity target) {
            return new SplashPresenter();
        }
    }
}
