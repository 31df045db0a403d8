package se.cyroza.android.service;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

import se.cyroza.android.data.api.ApiEngine;
import se.cyroza.android.data.storage.UserInternalStorage;

/**
 * Signs the user in and out and holds the access token, which is also kept in storage so that a
 * restarted app is still signed in.
 */
@Singleton
public class AuthInteractor {

	static final String CLIENT_ID = "android";
	static final String REDIRECT_URI = "app://oauth";

	private final UserInternalStorage storage;
	private final ApiEngine apiEngine;

	public String accessToken;

	@Inject
	public AuthInteractor(UserInternalStorage storage, ApiEngine apiEngine) {
		this.storage = storage;
		this.apiEngine = apiEngine;
		accessToken = storage.token();
	}

	public boolean isLoggedIn() {
		return accessToken != null;
	}

	/**
	 * Opens an OAuth session and signs in with it. The token is kept and stored before this
	 * completes; a refusal fails with the server's message.
	 */
	public Completable login(String username, String password) {
		return apiEngine.getSession(CLIENT_ID, REDIRECT_URI)
				.map(response -> read(response, "session"))
				.flatMap(session -> apiEngine.login(username, password, "token", session))
				.map(response -> read(response, "access_token"))
				.doOnSuccess(token -> {
					accessToken = token;
					storage.token(token);
				})
				.ignoreElement();
	}

	/**
	 * Revokes the token and forgets it. The local session is cleared even when the request fails,
	 * so this never errors; it completes on the main thread.
	 */
	public Completable logout() {
		return apiEngine.logout(accessToken)
				.ignoreElement()
				.onErrorComplete()
				.doOnComplete(() -> {
					storage.clearSession();
					accessToken = null;
				})
				.observeOn(AndroidSchedulers.mainThread());
	}

	private static String read(JsonObject response, String key) {
		if (!response.get("success").getAsBoolean()) {
			JsonElement message = response.get("message");
			throw new IllegalStateException(message != null ? message.getAsString() : response.toString());
		}
		return response.get(key).getAsString();
	}
}
