/*
 * Implements BlogsRepository and keeps the ApiEngine passed to its constructor in a final field.
 */
package se.cyroza.android.data;

import se.cyroza.android.data.api.ApiEngine;

public class BlogRepositoryImpl implements BlogsRepository {

	private final ApiEngine apiEngine;

	public BlogRepositoryImpl(ApiEngine apiEngine) {
		this.apiEngine = apiEngine;
	}
}
