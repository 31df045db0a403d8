/*
 * Implements NotificationRepository and keeps the ApiEngine given to its constructor; it adds no
 * methods.
 */
package se.cyroza.android.data;

import se.cyroza.android.data.api.ApiEngine;

public class NotificationRepositoryImpl implements NotificationRepository {

	private final ApiEngine apiEngine;

	public NotificationRepositoryImpl(ApiEngine apiEngine) {
		this.apiEngine = apiEngine;
	}
}
