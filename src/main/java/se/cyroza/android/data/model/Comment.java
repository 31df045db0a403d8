package se.cyroza.android.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class Comment implements Parcelable {

    /**
     * Unique comment id.
     */
    public String id;

    /**
     * Unique post id.
     */
    public String entry;

    /**
     * The comment message.
     */
    public String body;

    /**
     * The title of the post that the comment refers to.
     */
    public String entry_title;

    /**
     * The post title given on construction.
     */
    private final String postTitle;

    /**
     * The name of the commentator.
     */
    public String name;

    /**
     * The userpic of the commentator.
     */
    public String avatar_large;

    /**
     * True if the comment has been seen.
     */
    public boolean seen;

    /**
     * The date the comment was created.
     */
    private Date date;

    /**
     * A reply to the comment from the user that this comment belongs to.
     */
    private Reply reply;

    public Comment(String id, String entryId, String postTitle, Date date, String name, String userpic, Reply reply) {
        this.id = id;
        this.entry = entryId;
        this.postTitle = postTitle;
        this.date = date;
        this.name = name;
        this.avatar_large = userpic;
        this.reply = reply;
    }

    /**
     * Order must match writeToParcel. entry and entry_title are not written, so they are null
     * after a round trip; the post title travels as postTitle.
     */
    protected Comment(Parcel in) {
        id = in.readString();
        body = in.readString();
        postTitle = in.readString();
        name = in.readString();
        avatar_large = in.readString();
        date = new Date(in.readLong());
        seen = in.readInt() == 1;
        reply = in.readParcelable(Reply.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(body);
        dest.writeString(getPostTitle());
        dest.writeString(name);
        dest.writeString(avatar_large);
        // date must be set before parceling, or this throws NullPointerException.
        dest.writeLong(date.getTime());
        dest.writeInt(seen ? 1 : 0);
        dest.writeParcelable(reply, flags);
    }

    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };

    public void setReply(Reply reply) {
        this.reply = reply;
    }

    public String getId() {
        return id;
    }

    public String getPostTitle() {
        return entry_title != null ? entry_title : postTitle;
    }

    /**
     * Returns the stored Date itself; mutating it changes this comment's sort position.
     */
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        // Stores a new Date one hour earlier: 60 * 60 * 1000 = 3,600,000 ms is subtracted. A null
        // date throws.
        this.date = new Date(date.getTime() - 60 * 60 * 1000);
    }

    public String getUserpic() {
        return avatar_large;
    }

    public Reply getReply() {
        return reply;
    }
}
