/*
 * Supplies the Moxy framework with SettingsActivity's presenter. getPresenterFields returns one
 * field descriptor, which builds a new SettingsPresenter and assigns it to the activity's
 * presenter field.
 */
package se.cyroza.android.ui.settings;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivity$$PresentersBinder extends PresenterBinder<SettingsActivity> {

	public class presenterBinder extends PresenterField<SettingsActivity> {
		public presenterBinder() {
			// The field is registered under the tag "presenter" as LOCAL, which ties the presenter
			// to this view rather than to a global tag; null is passed for the presenter id.
			super("presenter", PresenterType.LOCAL, null, SettingsPresenter.class);
		}

		@Override
		public void bind(SettingsActivity target, MvpPresenter presenter) {
			target.presenter = (SettingsPresenter)presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(SettingsActivity target) {
			return new SettingsPresenter();
		}
	}

	@Override
	public List<PresenterField<SettingsActivity>> getPresenterFields() {
		List<PresenterField<SettingsActivity>> presenters = new ArrayList<>();
		presenters.add(new presenterBinder());
		return presenters;
	}
}
