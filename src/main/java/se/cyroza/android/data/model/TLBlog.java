/*
 * Package-private holder for a blog URL, which toString renders as Blog(url).
 */
package se.cyroza.android.data.model;

class TLBlog {
    public String url;

    @Override
    public String toString() {
        return "Blog("+url+")";
    }
}
