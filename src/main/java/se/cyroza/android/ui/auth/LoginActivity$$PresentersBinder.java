/*
 * Tells the MVP library which presenter field LoginActivity has and how to fill it.
 * getPresenterFields returns a single entry describing a field named presenter of type LOCAL for
 * LoginPresenter. The library calls providePresenter to create a new LoginPresenter and bind to
 * store it in the activity.
 */
package se.cyroza.android.ui.auth;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity$$PresentersBinder extends PresenterBinder<LoginActivity> {

    /**
     * Returns presenter fields list of target class
     */
    @Override
    public List<PresenterField<LoginActivity>> getPresenterFields() {
        List<PresenterField<LoginActivity>> presenterBinders = new ArrayList<>(1);
        presenterBinders.add(new LoginActivity$$PresentersBinder.presenterBinder());

        return presenterBinders;
    }

    public class presenterBinder extends PresenterField<LoginActivity> {

        public presenterBinder() {
            // The arguments give the field name, the LOCAL presenter type, no explicit tag and the
            // presenter class.
            super("presenter", PresenterType.LOCAL, null, LoginPresenter.class);
        }

        @Override
        public void bind(LoginActivity target, MvpPresenter presenter) {
            // The cast relies on the library passing back the presenter that providePresenter
            // created.
            target.presenter = (LoginPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(LoginActivity delegated) {
            return new LoginPresenter();
        }
    }
}
