package se.cyroza.android.ui.util;

import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.FileProvider;

/**
 * Content provider that returns a cursor with columns _data, mime_type and orientation.
 */
public class LegacyCompatFileProvider extends FileProvider {

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Every query result is wrapped, so callers looking for _data, mime_type or orientation
        // find those columns.
        return new LegacyCompatCursorWrapper(super.query(uri, projection, selection, selectionArgs, sortOrder));
    }

}
