/*
 * Signs in through an AuthInteractor wired from the ApiEngine and UserInternalStorage that App's
 * component provides, against the stub server. Each test builds its interactor through the
 * generated factory, so a second instance shows what a fresh start reads from storage.
 */
package se.cyroza.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import se.cyroza.android.App;
import se.cyroza.android.ServerTest;
import se.cyroza.android.data.storage.UserInternalStorage;
import se.cyroza.android.di.component.ApplicationComponent;
import se.cyroza.android.ui.error.ErrorStrategyFactory;
import se.cyroza.android.ui.error.common.ErrorStrategy;

/** Sign-in through the ApiEngine and storage of the component App builds, against the stub server. */
public class AuthInteractorTest extends ServerTest {

	/**
	 * Each call gives a new AuthInteractor, so one built after login can only know of the session
	 * through the stored token.
	 */
	private static AuthInteractor authInteractor() {
		ApplicationComponent component = App.getAppComponent();
		return AuthInteractor_Factory.create(component::userInternalStorage, component::apiEngine).get();
	}

	@Test
	public void rightPasswordStoresToken() {
		AuthInteractor auth = authInteractor();
		auth.login("blogger", "secret123").blockingAwait();

		UserInternalStorage storage = App.getAppComponent().userInternalStorage();
		assertTrue(auth.isLoggedIn());
		assertNotNull(auth.accessToken);
		assertEquals(auth.accessToken, storage.token());
		// a restarted app reads the stored token
		assertTrue(authInteractor().isLoggedIn());
	}

	@Test
	public void wrongPasswordFailsWithServerMessage() {
		AuthInteractor auth = authInteractor();
		// blockingGet on the login returns the Throwable it failed with, or null on success.
		Throwable error = auth.login("blogger", "wrong").blockingGet();

		ErrorStrategy strategy = ErrorStrategyFactory.from(error);
		// handleThrowable has to run before getMessage, as the strategy takes its message from the
		// handled error.
		strategy.handleThrowable(error);
		assertEquals("Wrong username or password", strategy.getMessage());
		assertFalse(auth.isLoggedIn());
		assertNull(App.getAppComponent().userInternalStorage().token());
	}
}
