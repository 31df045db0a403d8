/*
 * Describes to the Moxy MVP library how PublishPostActivity gets its presenter. It declares one
 * presenter field named "presenter" of type PublishPostPresenter, and it gives a way to make a new
 * instance and a way to assign one to the activity.
 */
package se.cyroza.android.ui.new_post.publish;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class PublishPostActivity$$PresentersBinder extends PresenterBinder<PublishPostActivity> {
    public class presenterBinder extends PresenterField<PublishPostActivity> {
        public presenterBinder() {
            // LOCAL scopes the presenter to this activity instance, so Moxy can keep it across
            // recreation. The null tag leaves the library to key it itself.
            super("presenter", PresenterType.LOCAL, null, PublishPostPresenter.class);
        }

        @Override
        public void bind(PublishPostActivity target, MvpPresenter presenter) {
            target.presenter = (PublishPostPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PublishPostActivity target) {
            // No arguments are passed; Moxy calls this only when it has no stored presenter for
            // the activity.
            return new PublishPostPresenter();
        }
    }

    @Override
    public List<PresenterField<PublishPostActivity>> getPresenterFields() {
        // A new list with exactly one field is returned on each call.
        List<PresenterField<PublishPostActivity>> presenters = new ArrayList<>();
        presenters.add(new presenterBinder());
        return presenters;
    }
}
