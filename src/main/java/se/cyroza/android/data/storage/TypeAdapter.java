/*
 * Defines how a typed value is saved under a key in SharedPreferences and read back. The Gson
 * implementation stores the value as a JSON string and parses it back using the Type it was given.
 */
package se.cyroza.android.data.storage;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public interface TypeAdapter<T> {

    void save(@NonNull String key, @NonNull T value, @NonNull SharedPreferences preferences);

    T restore(@NonNull String key, @Nullable T defaultValue, @NonNull SharedPreferences preferences);

    class GsonTypeAdapter<T> implements TypeAdapter<T> {

        private Gson gson;
        /**
         * A Type rather than a Class lets parameterized types, such as a list of models, be
         * restored with their element type intact.
         */
        private Type type;

        public GsonTypeAdapter(Gson gson, Type type) {
            this.gson = gson;
            this.type = type;
        }

        @Override
        public void save(@NonNull String key, @NonNull T value, @NonNull SharedPreferences preferences) {
            preferences.edit().putString(key, gson.toJson(value)).apply();
        }

        @Override
        public T restore(@NonNull String key, @Nullable T defaultValue, @NonNull SharedPreferences preferences) {
            // A missing key returns defaultValue, which may be null. A stored string that does not
            // fit type makes Gson throw, and the cast to T is unchecked, so a mismatch can surface
            // later at the caller.
            String serialized = preferences.getString(key, null);
            return serialized != null ? (T) gson.fromJson(serialized, type) : defaultValue;
        }
    }

}
