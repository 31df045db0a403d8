/*
 * Found by MoxyReflector through the MainActivity$$PresentersBinder name. getPresenterFields
 * describes one field; Moxy calls providePresenter to make a new MainPresenter and bind to store
 * it in MainActivity.presenter.
 */
package se.cyroza.android.ui;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the MVP library create MainPresenter and place it in the activity's annotated field.
 */
public class MainActivity$$PresentersBinder extends PresenterBinder<MainActivity> {

	public class presenterBinder extends PresenterField<MainActivity> {
		public presenterBinder() {
			// Field name "presenter", LOCAL type and null tag: this presenter is kept for this
			// view, not under a shared global tag.
			super("presenter", PresenterType.LOCAL, null, MainPresenter.class);
		}

		@Override
		public void bind(MainActivity target, MvpPresenter presenter) {
			// The cast holds because providePresenter only returns a MainPresenter.
			target.presenter = (MainPresenter)presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(MainActivity target) {
			return new MainPresenter();
		}
	}

	@Override
	public List<PresenterField<MainActivity>> getPresenterFields() {
		// A new list on each call, with one entry.
		List<PresenterField<MainActivity>> presenters = new ArrayList<>();
		presenters.add(new presenterBinder());
		return presenters;
	}
}
