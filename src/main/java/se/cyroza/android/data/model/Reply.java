package se.cyroza.android.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * Holds data for a comment reply.
 */
public class Reply implements Parcelable {

    /**
     * The message for the reply.
     */
    public String body;

    /**
     * The text for the reply.
     */
    public String text;

    /**
     * The date the reply was created.
     */
    public Date date;

    /**
     * The userpic of the user that replied.
     */
    public String userpic;

    /**
     * The text argument is stored in body and the text field stays null; getText reads body.
     */
    public Reply(String text, Date date, String userpic) {
        this.body = text;
        this.date = date;
        this.userpic = userpic;
    }

    /**
     * text is not parceled. date goes through Serializable, so a null date reads back as null.
     */
    protected Reply(Parcel in) {
        body = in.readString();
        date = (Date) in.readSerializable();
        userpic = in.readString();
    }

    public String getText() {
        return body;
    }

    public Date getDate() {
        return date;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(body);
        dest.writeSerializable(date);
        dest.writeString(userpic);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Reply> CREATOR = new Creator<Reply>() {
        @Override
        public Reply createFromParcel(Parcel in) {
            return new Reply(in);
        }

        @Override
        public Reply[] newArray(int size) {
            return new Reply[size];
        }
    };

    public String getUserpic() {
        return userpic;
    }
}
