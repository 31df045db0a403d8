/*
 * Models one blog: identity and profile data, social-media links read from the profile JSON,
 * server counters, and cached lists of posts, drafts, deferred posts, categories, comments and
 * images. Both JSON and Parcel construction end in initAccounts, which fills the link fields from
 * profile. insertPost, uniqueAdd and removeCategory edit the cached lists in place. The nested
 * interfaces are callbacks for finished loads of posts, categories and comments.
 */
package se.cyroza.android.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import se.cyroza.android.data.api.ApiEngine;

import timber.log.Timber;

public class Blog implements Parcelable {
    public final String id;
    public String title;
    public String desc;
    public String userpic;
    public String foxgloveId;

    public JsonObject settings;
    public JsonObject profile;
    public String facebookUrl;
    public String twitterHandle;
    public String instagramHandle;
    /**
     * Server totals kept apart from the list sizes; insertPost lowers the matching one when it
     * takes a post out of a list.
     */
    public int numberDrafts = 0;
    public int numberPublished = 0;
    public int numberDeferred = 0;
    public int numberCategories = 0;
    public int numberComments = 0;
    public int numberUnseenComments = 0;
    public int numberImages = 0;


    public boolean newCommentsLoaded = false;
    public boolean draftsLoaded = false;

    public ArrayList<Post> drafts = new ArrayList<>();
    public ArrayList<Post> deferred = new ArrayList<>();
    public ArrayList<Post> posts = new ArrayList<>();
    public ArrayList<Category> categories = new ArrayList<>();
    public ArrayList<Comment> comments = new ArrayList<>();
    public ArrayList<Comment> unseenComments = new ArrayList<>();
    public ArrayList<Image> images = new ArrayList<>();

    /**
     * Set by Blog_MembersInjector, not by any constructor here, so it is null until injection
     * runs.
     */
    @Inject ApiEngine apiEngine;


    public Blog(String id, String name, String desc, String userpic) {
        this.id = id;
        this.title = name;
        this.desc = desc;
        this.userpic = userpic;
    }

    /**
     * id, title, description and foxglove_target_id must be present as non-null strings, or the
     * Gson accessors throw. userpic and settings are not read here and stay null.
     */
    public Blog(JsonObject b) {
        this.id = b.get("id").getAsString();
        this.title = b.get("title").getAsString();
        this.desc = b.get("description").getAsString();
        this.foxgloveId = b.get("foxglove_target_id").getAsString();

        b.getAsJsonObject("profile").get("fb_profile_url");

        this.profile = b.getAsJsonObject("profile");
        initAccounts();
    }

    /**
     * Reads in writeToParcel order, and settings and profile are parsed back from their JSON text
     * only when it is non-empty. Counters, flags and lists are not parcelled, so they come back as
     * 0, false and empty.
     */
    protected Blog(Parcel in) {
        id = in.readString();
        title = in.readString();
        desc = in.readString();
        userpic = in.readString();
        foxgloveId = in.readString();
        String set = in.readString();
        String prof = in.readString();

        if (set != null && !set.isEmpty())
            settings = new Gson().fromJson(set, JsonElement.class).getAsJsonObject();

        if (prof != null && !prof.isEmpty())
            profile = new Gson().fromJson(prof, JsonElement.class).getAsJsonObject();

        initAccounts();
    }

    /**
     * Copies fb_profile_url, twitter and instagram from profile when present and not JSON null.
     * Absent keys leave the link fields as they were, which is null on a new object.
     */
    private void initAccounts() {
        if (this.profile != null) {
            JsonElement f = this.profile.get("fb_profile_url");
            JsonElement t = this.profile.get("twitter");
            JsonElement i = this.profile.get("instagram");

            //read the social media accounts, if present
            if (f != null && !f.isJsonNull()) {
                facebookUrl = f.getAsString();
            }
            if (t != null && !t.isJsonNull()) {
                twitterHandle = t.getAsString();
            }
            if (i != null && !i.isJsonNull()) {
                instagramHandle = i.getAsString();
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(userpic);
        dest.writeString(foxgloveId);
        dest.writeString((settings == null ? "" : settings.toString()));
        dest.writeString((profile == null ? "" : profile.toString()));
    }

    public static final Creator<Blog> CREATOR = new Creator<Blog>() {
        @Override
        public Blog createFromParcel(Parcel in) {
            return new Blog(in);
        }

        @Override
        public Blog[] newArray(int size) {
            return new Blog[size];
        }
    };

    /**
     * Sorts in place, newest first, by comparing rhs to lhs; a comment with a null date makes the
     * sort throw.
     */
    private void sortComments(ArrayList<Comment> comms) {
        Collections.sort(comms, new Comparator<Comment>() {
            @Override
            public int compare(Comment lhs, Comment rhs) {
                return rhs.getDate().compareTo(lhs.getDate());
            }
        });
    }

    /**
     * Keeps the caller's list rather than a copy and reorders it in place.
     */
    public void setComments(ArrayList<Comment> comments) {
        this.comments = comments;
        sortComments(this.comments);
    }

    public void setUnseenComments(ArrayList<Comment> comments) {
        this.unseenComments = comments;
        sortComments(this.unseenComments);
    }

    /**
     * Returns the index of the first post with p's id, or -1 if there is none; p.id must not be
     * null.
     */
    int indexForPostInArrayList(Post p, ArrayList<Post> l) {
        for (Post post : l) {
            if (p.id.equals(post.id)) {
                return l.indexOf(post);
            }
        }
        return -1;
    }


    /**
     * Removes the post from whichever of posts, drafts and deferred hold its id, lowering each
     * matching counter, then appends it to l and sorts l newest first; every post in l needs a
     * date. Example: a post is in drafts and l is posts, so drafts drops it, numberDrafts goes
     * from 3 to 2, posts gains it, and numberPublished is unchanged.
     */
    public void insertPost(Post p, ArrayList<Post> l) {
        int i;

        i = indexForPostInArrayList(p, posts);
        if (i != -1) {
            numberPublished--;
            posts.remove(i);
        }

        i = indexForPostInArrayList(p, drafts);
        if (i != -1) {
            numberDrafts--;
            drafts.remove(i);
        }

        i = indexForPostInArrayList(p, deferred);
        if (i != -1) {
            numberDeferred--;
            deferred.remove(i);
        }

        l.add(p);
        Collections.sort(l, new Comparator<Post>() {
            @Override
            public int compare(Post lhs, Post rhs) {
                return rhs.date.compareTo(lhs.date);
            }
        });
    }

    /**
     * Removes the first category whose name equals name and returns true. Returning from inside
     * the loop means the list is never changed while it is still being iterated.
     */
    public boolean removeCategory(String name) {
        for (Category p : categories) {
            Timber.d("COMPARE " + p.name + " with " + name);
            if (p.name.equals(name)) {
                Timber.d("EQUAL!!");
                return categories.remove(p);
            }

        }

        return false;
    }

    /**
     * The loop does not stop at a match, so if several posts share p's id the last one is
     * replaced; with no match, p is appended.
     */
    private void uniqueAddPost(Post p, ArrayList<Post> l) {
        int i = -1;
        for (Post post : l) {
            if (post.id.equals(p.id)) {
                i = l.indexOf(post);
            }
        }
        if (i != -1) {
            l.set(i, p);
        } else {
            l.add(p);
        }
    }

    /**
     * Merges l into s by id: matching posts in s are replaced in place, and new ones are added at
     * the end.
     */
    public void uniqueAdd(ArrayList<Post> l, ArrayList<Post> s) {
        for (Post p : l) {
            uniqueAddPost(p, s);
        }
    }

    public String getDefaultCategory() {
        for (Category c : categories) {
            if (c.isDefault) {
                return c.name;
            }
        }
        return null;
    }


    public interface BlogLoadingInterface {
        void onEntriesLoaded(boolean refreshOnly, List<Post> newPosts);
    }

    public interface CategoryLoadingInterface {
        void onCategoriesLoaded(boolean error);
    }

    public interface CommentLoadingInterface {
        void onCommentsLoaded(boolean error, List<Comment> newComments);
    }

}
