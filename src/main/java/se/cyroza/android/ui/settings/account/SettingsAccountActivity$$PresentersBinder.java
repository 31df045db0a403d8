/*
 * The single presenter field is LOCAL and has no tag. getPresenterFields builds a fresh one-entry
 * list on every call. Moxy asks providePresenter for a new SettingsAccountPresenter and then hands
 * an instance to bind, which casts it and assigns it to the activity's package-visible presenter
 * field.
 */
package se.cyroza.android.ui.settings.account;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells Moxy which field of the activity gets the presenter and how to create it.
 */
public class SettingsAccountActivity$$PresentersBinder extends PresenterBinder<SettingsAccountActivity> {

    public class presenterBinder extends PresenterField<SettingsAccountActivity>  {

        public presenterBinder(){
            // The arguments are the field name, the LOCAL scope that ties the presenter to this
            // activity instance, a null tag, and the presenter class.
            super(
                    "presenter",
                    PresenterType.LOCAL,
                    null,
                    SettingsAccountPresenter.class
            );
        }

        @Override
        public void bind(SettingsAccountActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter only ever makes a SettingsAccountPresenter.
            target.presenter = (SettingsAccountPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SettingsAccountActivity target) {
            // Built with no arguments; all account data is loaded later through loadAccount.
            return new SettingsAccountPresenter();
        }
    }

    @Override
    public List<PresenterField<SettingsAccountActivity>> getPresenterFields() {
        List<PresenterField<SettingsAccountActivity>> presenters = new ArrayList<>();
        
            presenters.add(new presenterBinder());
        
        return presenters;
    }
}
