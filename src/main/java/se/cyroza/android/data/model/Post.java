/*
 * Models a blog post or draft with its text, date, counts, category names and tags. Posts are
 * filled from server JSON through setCategories, setTags and processDate, or restored from a
 * Parcel written by writeToParcel in the same field order. desc also serves as display text:
 * setCategories overwrites it with the joined category names.
 */
package se.cyroza.android.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import timber.log.Timber;

public class Post  implements Parcelable {
    public String id;
    public String title;
    public String excerpt;
    public String desc;
    public boolean draft;

    public String permalink;
    public String thumbnail_url;
    /**
     * setCategories and setTags replace these lists rather than appending to them; the Parcel
     * constructor reads into the initial empty lists.
     */
    public ArrayList<String> postCategories = new ArrayList<>();
    public ArrayList<String> postTags = new ArrayList<>();

    private String blogTitle;
    public Date date;
    public boolean deferred;

    public int likes;
    public int comments;

    private String image;
    private String userpic;
    public String headerText;
    public boolean commentable;
    public String body;


    /**
     * Leaves body null and commentable false, unlike the no-argument constructor.
     */
    public Post(String id, String title, String desc, Date d, String img, int likes, int comments, String blogTitle, String userpic) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.date = d;
        this.image = img;
        this.likes = likes;
        this.comments = comments;
        this.blogTitle = blogTitle;
        this.userpic = userpic;
        
    }

    /**
     * Starts a new, empty post: title and body are "" and comments are allowed.
     */
    public Post() {
        title = "";
        body = "";
        commentable = true;
    }

    @Override
    public String toString() {
        return "Post " + title + " : " + excerpt;
    }

    /**
     * Reads fields in writeToParcel order, with a stored -1 read back as a null date. excerpt,
     * permalink, thumbnail_url, headerText and deferred are not parcelled, so they come back null
     * or false.
     */
    protected Post(Parcel in) {
        id = in.readString();
        title = in.readString();
        body = in.readString();
        desc = in.readString();
        draft = in.readInt() == 1;
        long tmpDate = in.readLong();
        date = tmpDate == -1 ? null : new Date(tmpDate);
        in.readStringList(postCategories);
        in.readStringList(postTags);
        commentable = in.readInt() == 1;
        image = in.readString();
        likes = in.readInt();
        comments = in.readInt();
        blogTitle = in.readString();
        userpic = in.readString();

        Timber.d("unparceled Post with id: " + id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(body);
        dest.writeString(desc);
        dest.writeInt(draft ? 1 : 0);
        dest.writeLong(date == null ? -1 : date.getTime());
        dest.writeStringList(postCategories);
        dest.writeStringList(postTags);
        dest.writeInt(commentable ? 1 : 0);
        dest.writeString(image);
        dest.writeInt(likes);
        dest.writeInt(comments);
        dest.writeString(blogTitle);
        dest.writeString(userpic);
    }

    public static final Creator<Post> CREATOR = new Creator<Post>() {
        @Override
        public Post createFromParcel(Parcel in) {
            return new Post(in);
        }

        @Override
        public Post[] newArray(int size) {
            return new Post[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public Date getDate() {
        return date;
    }

    /**
     * thumbnail_url, when set, takes precedence over image.
     */
    public String getImage() {
        if (thumbnail_url != null)
            return thumbnail_url;
        return image;
    }

    public int getLikes() {
        return likes;
    }

    public int getComments() {
        return comments;
    }

    public String getBlogTitle() {
        return blogTitle;
    }

    public String getUserpic() {
        return userpic;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Each element must be an object with a string name. Names are sorted in natural String order,
     * so upper case comes before lower case, and then joined into desc. Example:
     * [{name:"Travel"},{name:"food"}] gives ["Travel","food"] and desc "Travel, food".
     */
    public void setCategories(JsonArray array) {
        postCategories = new ArrayList<>(array.size());
        for (JsonElement cat : array) {
            JsonObject obj = cat.getAsJsonObject();
            postCategories.add(obj.get("name").getAsString());
        }
        Collections.sort(postCategories, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });

        desc = TextUtils.join(", ", postCategories);
    }

    /**
     * Each element must be a JSON string; tags are sorted the same way as categories, but desc is
     * left unchanged.
     */
    public void setTags(JsonArray array) {
        postTags = new ArrayList<>(array.size());
        for (JsonElement tag : array) {
            postTags.add(tag.getAsString());
        }
        Collections.sort(postTags, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
    }

    /**
     * Reads epoch milliseconds and stores them one hour earlier. Example: 1000000000000 becomes
     * 999996400000.
     */
    public void processDate(JsonElement j) {
        date = new Date(j.getAsLong() - 60 * 60 * 1000);
    }

}
