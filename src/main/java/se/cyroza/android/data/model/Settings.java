/*
 * Holds a blog's name, description and five on/off options as public mutable fields, with no
 * checks on any value.
 */
package se.cyroza.android.data.model;

public class Settings {

    public String blogName;
    public String blogDesc;
    public boolean reviewComments;
    public boolean hidePostsInRssFeed;
    public boolean sendEmailForNewComments;
    public boolean hideMyBlogFromSearchEngines;
    public boolean passwordProtectMyBlog;

    /**
     * Copies the seven arguments in the order given; all five flags share the boolean type, so
     * passing two of them in swapped order still compiles and stores them in the wrong fields.
     */
    public Settings(String blogName, String blogDesc,
                    boolean reviewComments, boolean hidePostsinRssFeed, boolean sendEmailFoNewComments,
                    boolean hideMyBlogFromSearchEngines, boolean passwordProtectMyBlog) {
        this.blogName = blogName;
        this.blogDesc = blogDesc;
        this.reviewComments = reviewComments;
        this.hidePostsInRssFeed = hidePostsinRssFeed;
        this.sendEmailForNewComments = sendEmailFoNewComments;
        this.hideMyBlogFromSearchEngines = hideMyBlogFromSearchEngines;
        this.passwordProtectMyBlog = passwordProtectMyBlog;
    }
}
