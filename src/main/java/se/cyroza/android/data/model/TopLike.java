/*
 * Pairs a like count and thumbnail with the liked entry and its blog. The getters dereference
 * entry or blog, so both must be set first, while toString prints "null" for a missing one.
 */
package se.cyroza.android.data.model;

public class TopLike {

    public String thumbnail;
    public int likes;
    public TLBlog blog;
    public TLPost entry;

    @Override
    public String toString() {
        return super.toString()+" "+entry+" "+blog;
    }

    public String getTitle() {
        return entry.title;
    }

    public String getBlog() {
        return blog.url;
    }

    public String getUrl() {
        return entry.permalink;
    }

}
