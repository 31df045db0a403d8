package se.cyroza.android.data;

import io.reactivex.Single;

import java.util.List;

import se.cyroza.android.data.model.Comment;

/**
 * Repository of the blog's comments. New and approved comments go through CyrozaDataInteractor.
 */
public interface CommentsRepository {

	Single<List<Comment>> loadDeletedComments();
}
