package se.cyroza.android.data.model;

public class TopBlog {
    public String title;
    public String link;
    public String avatar;

    public String getUrlString() {
        return link.replace("http://", "");
    }
}
