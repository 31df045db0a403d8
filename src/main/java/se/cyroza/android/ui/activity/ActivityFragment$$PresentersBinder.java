/*
 * Connects ActivityFragment to its presenter through the Moxy binder API. getPresenterFields
 * returns a single descriptor for the field named "presenter". That descriptor creates a new
 * ActivityPresenter when asked and writes the presenter it is given into
 * ActivityFragment.presenter.
 */
package se.cyroza.android.ui.activity;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ActivityFragment$$PresentersBinder extends PresenterBinder<ActivityFragment> {
    @Override
    public List<PresenterField<ActivityFragment>> getPresenterFields() {
        List<PresenterField<ActivityFragment>> list = new ArrayList<>();
        list.add(new presenterBinder());
        return list;
    }

    public class presenterBinder extends PresenterField<ActivityFragment> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, ActivityPresenter.class);
        }

        @Override
        public void bind(ActivityFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter below only ever creates ActivityPresenter
            // instances.
            target.presenter = (ActivityPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ActivityFragment target) {
            return new ActivityPresenter();
        }
    }
}
