package se.cyroza.android.data;

/**
 * Repository of the blog's categories. The work itself is done by CyrozaDataInteractor; nothing calls
 * a method here.
 */
public interface CategoriesRepository {
}
