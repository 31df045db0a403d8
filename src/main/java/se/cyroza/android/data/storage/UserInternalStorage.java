/*
 * Contract for per-user session storage. The token and the first-start flag use same-named getter
 * and setter overloads, while user details use get and set pairs. token() may return null when
 * none is stored.
 */
package se.cyroza.android.data.storage;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface UserInternalStorage {

    void token(@NonNull String value);

    @Nullable
    String token();

    void firstStart(boolean value);

    boolean firstStart();

    void clearSession();

    void setUserId(String userId);

    String getUserId();

    void setUserName(String userName);

    String getUserName();

    void setUserAvatar(String avatar);

    String getUserAvatar();
}
