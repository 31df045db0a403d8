/*
 * Implements CategoriesRepository and holds the ApiEngine handed to its constructor; it declares
 * no methods of its own.
 */
package se.cyroza.android.data;

import se.cyroza.android.data.api.ApiEngine;

public class CategoriesRepositoryImpl implements CategoriesRepository {

	private final ApiEngine apiEngine;

	public CategoriesRepositoryImpl(ApiEngine apiEngine) {
		this.apiEngine = apiEngine;
	}
}
