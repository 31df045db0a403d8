/*
 * Package-private post holder whose published value stays a raw JsonElement; toString renders
 * Post(title).
 */
package se.cyroza.android.data.model;

import com.google.gson.JsonElement;

class TLPost {
    public String title;
    public String permalink;
    public JsonElement published;

    @Override
    public String toString() {
        return "Post("+title+")";
    }
}
