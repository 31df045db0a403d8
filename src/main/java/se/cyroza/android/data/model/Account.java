/*
 * Models the signed-in user: name, email, avatar, default blog id, the list of blogs and the blog
 * now selected. An instance is built from a server JSON object, from a Parcel written by
 * writeToParcel, or from plain values. The Parcel constructor must read fields in exactly the
 * order writeToParcel writes them.
 */
package se.cyroza.android.data.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import se.cyroza.android.App;
import se.cyroza.android.service.CyrozaDataInteractor;

/**
 * The user Account
 */
public class Account implements Parcelable {
    /**
     * Name of the private SharedPreferences file that save opens.
     */
    public static final String ACCOUNT= "account";
    public static final String ACCESS_TOKEN= "token";

    public List<Blog> blogs;
    public String firstname = "";
    public String lastname = "";
    public String email;
    public String defaultBlog;
    public String avatar;

    public CyrozaDataInteractor cyrozaDataInteractor;
    public Blog currentBlog;

    /**
     * name, avatar_large and default_blog are read only when present and not JSON null, so
     * firstname and lastname stay "" and avatar and defaultBlog stay null when they are absent.
     * email is required: a missing key gives a NullPointerException.
     */
    public Account(JsonObject obj) {
        JsonElement j = obj.get("name");
        if (j != null && !j.isJsonNull()) {
            JsonObject name = j.getAsJsonObject();

            JsonElement first = name.get("first");
            JsonElement last = name.get("last");

            if (first != null && !first.isJsonNull()) {
                this.firstname = first.getAsString();
            }
            if (last != null && !last.isJsonNull()) {
                this.lastname = last.getAsString();
            }
        }

        this.email = obj.get("email").getAsString();

        j = obj.get("avatar_large");
        if (j != null && !j.isJsonNull()) {
            this.avatar = j.getAsString();
        }
        j = obj.get("default_blog");
        if (j != null && !j.isJsonNull()) {
            this.defaultBlog = j.getAsString();
        }
    }

    /**
     * cyrozaDataInteractor is not part of the Parcel, so it is null on the rebuilt object.
     */
    public Account(Parcel in) {
        firstname = in.readString();
        lastname = in.readString();
        email = in.readString();
        avatar = in.readString();

        defaultBlog = in.readString();
        blogs = new ArrayList<>();
        in.readList(blogs, Blog.class.getClassLoader());
        currentBlog = in.readParcelable(Blog.class.getClassLoader());
    }

    public Account(String fn, String ln, String em, String av, List<Blog> bl) {
        this.firstname = fn;
        this.lastname = ln;
        this.email = em;
        this.avatar = av;
        this.blogs = bl;
    }

    public void setBlogs(List<Blog> bl){
        this.blogs = bl;
        bl.size();
    }

    /**
     * b replaces the current blog only when none is set or the current blog's id is not the same
     * String object as b's id. Otherwise the current instance stays, with whatever lists it has
     * loaded.
     */
    public void setCurrentBlog(Blog b){
        if (this.currentBlog == null || this.currentBlog.id != b.id )
            this.currentBlog = b;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstname);
        dest.writeString(lastname);
        dest.writeString(email);
        dest.writeString(avatar);
        dest.writeString(defaultBlog);
        dest.writeList(blogs);
        dest.writeParcelable(currentBlog, 0);
    }

    public static final Creator<Account> CREATOR = new Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel in) {
            return new Account(in);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };

    public void save() {
        App.context.getSharedPreferences(ACCOUNT, Context.MODE_PRIVATE).edit();
    }

    public static Account restore() {
        return new Account("", "", "", "", null);
    }


}
