package se.cyroza.android.data;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import se.cyroza.android.data.api.ApiEngine;
import se.cyroza.android.data.model.Comment;

public class CommentsRepositoryImpl implements CommentsRepository {

	private final ApiEngine apiEngine;

	public CommentsRepositoryImpl(ApiEngine apiEngine) {
		this.apiEngine = apiEngine;
	}

	/**
	 * The API keeps no deleted comments, so there are none to list.
	 */
	@Override
	public Single<List<Comment>> loadDeletedComments() {
		return Single.just(new ArrayList<>());
	}
}
