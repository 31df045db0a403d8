package se.cyroza.android.data;

import io.reactivex.Completable;

import se.cyroza.android.data.model.Account;
import se.cyroza.android.data.model.Settings;

/**
 * Saves the blog settings and the account details of the signed-in user.
 */
public interface SettingsRepository {

	Completable update(Settings settings);

	Completable update(Account account);
}
