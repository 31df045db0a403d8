package se.cyroza.android.data;

/**
 * Repository of the blog's posts. The work itself is done by CyrozaDataInteractor; nothing calls
 * a method here.
 */
public interface PostRepository {
}
