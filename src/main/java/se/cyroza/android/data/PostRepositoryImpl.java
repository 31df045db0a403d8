/*
 * Implements PostRepository and holds the ApiEngine passed in at construction.
 */
package se.cyroza.android.data;

import se.cyroza.android.data.api.ApiEngine;

public class PostRepositoryImpl implements PostRepository {

	private final ApiEngine apiEngine;

	public PostRepositoryImpl(ApiEngine apiEngine) {
		this.apiEngine = apiEngine;
	}
}
