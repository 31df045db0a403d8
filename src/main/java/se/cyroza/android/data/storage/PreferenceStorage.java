/*
 * Keeps the session token, the first-start flag and the user's id, name and avatar in one private
 * SharedPreferences file. Each setter writes through apply(), which updates the in-memory copy at
 * once and saves to disk in the background, so a read right after a write sees the new value.
 * Reads return fixed defaults when a key is absent.
 */
package se.cyroza.android.data.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import javax.inject.Inject;

public class PreferenceStorage implements UserInternalStorage {

    private static final String USER_ID = "Prefs";
    private static final String USER_NAME = "username";
    private static final String USER_AVATAR = "avatar";
    private static final String ACCESS_TOKEN_KEY = "ACCESS_TOKEN_KEY";
    private static final String FIRST_START_KEY = "FIRST_START_KEY";

    private SharedPreferences prefs;

    @Inject
    public PreferenceStorage(Context context) {
        // The same "Prefs" string names both this file and the key that getUserId and setUserId
        // use.
        prefs = context.getSharedPreferences(USER_ID, Context.MODE_PRIVATE);
    }

    @Override
    public void token(@NonNull String value) {
        // Each setter opens its own editor, so two consecutive setters make two separate applies
        // rather than one combined write.
        prefs.edit().putString(ACCESS_TOKEN_KEY, value).apply();
    }

    @Nullable
    @Override
    public String token() {
        return prefs.getString(ACCESS_TOKEN_KEY, null);
    }

    @Override
    public void firstStart(boolean value) {
        prefs.edit().putBoolean(FIRST_START_KEY, value).apply();
    }

    @Override
    public boolean firstStart() {
        // Defaults to true, so a fresh install counts as a first start until firstStart(false) is
        // stored.
        return prefs.getBoolean(FIRST_START_KEY, true);
    }

    @Override
    public void clearSession() {
        // Only the token is removed; user id, name, avatar and the first-start flag remain until
        // they are overwritten.
        prefs.edit().remove(ACCESS_TOKEN_KEY).apply();
    }


    /*
     * Stores and reads user details of the session
     */
    @Override
    public void setUserId(String userId){
        prefs.edit().putString(USER_ID, userId).apply();
    }

    @Override
    public String getUserId(){
        // Missing user details read back as an empty string, not null, unlike token().
        return prefs.getString(USER_ID, "");
    }

    @Override
    public void setUserName(String userName){
        prefs.edit().putString(USER_NAME, userName).apply();
    }

    @Override
    public String getUserName(){
        return prefs.getString(USER_NAME, "");
    }

    @Override
    public void setUserAvatar(String avatar){
        prefs.edit().putString(USER_AVATAR, avatar).apply();
    }

    @Override
    public String getUserAvatar(){
        return prefs.getString(USER_AVATAR, "");
    }

}
