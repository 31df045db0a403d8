/*
 * Wraps a cursor so that callers looking up the _data, mime_type and orientation columns always
 * find them. Each missing column gets a virtual index past the real columns, in that order. The
 * accessors answer for those indices with fixed values: null for _data, the constructor's type
 * string (possibly null) for mime_type, and 0 for orientation. A field of -1 marks a column the
 * real cursor already has, and calls for it pass straight through to the wrapped cursor.
 */
package se.cyroza.android.ui.util;

import android.database.Cursor;
import android.database.CursorWrapper;
import android.support.annotation.NonNull;

import java.util.Arrays;

/**
 * Wrapper class for cursor, which ensures that cursor have the _data, mime_type and orientation columns.
 */
public class LegacyCompatCursorWrapper extends CursorWrapper {

    /**
     * Virtual column index, or -1 when the wrapped cursor has the column itself.
     */
    final int fakeDataColumn;
    final int fakeMimeTypeColumn;
    final int fakeOrientationColumn;
    private final String mimeType;

    public LegacyCompatCursorWrapper(Cursor cursor) {
        this(cursor, null);
    }

    public LegacyCompatCursorWrapper(Cursor cursor, String mimeType) {
        super(cursor);
        if (cursor.getColumnIndex("_data") >= 0) {
            fakeDataColumn = -1;
        } else {
            // Example: a cursor with 4 real columns and none of the three gets data=4,
            // mime_type=5, orientation=6, and getColumnCount reports 7.
            fakeDataColumn = cursor.getColumnCount();
        }
        if (cursor.getColumnIndex("mime_type") >= 0) {
            fakeMimeTypeColumn = -1;
        } else if (fakeDataColumn == -1) {
            // If only _data is real, mime_type takes the first slot past the real columns, for
            // example 4 when there are 4 columns.
            fakeMimeTypeColumn = cursor.getColumnCount();
        } else {
            fakeMimeTypeColumn = fakeDataColumn + 1;
        }
        if (cursor.getColumnIndex("orientation") >= 0) {
            fakeOrientationColumn = -1;
        } else if (fakeMimeTypeColumn == -1) {
            // With mime_type real, orientation takes the slot after _data's virtual one, or the
            // first slot past the real columns when _data is also real.
            fakeOrientationColumn = fakeDataColumn == -1 ? cursor.getColumnCount() : fakeDataColumn + 1;
        } else {
            fakeOrientationColumn = fakeMimeTypeColumn + 1;
        }
        this.mimeType = mimeType;
    }

    @Override
    public int getColumnCount() {
        // Adds one per virtual column, which matches the indices handed out in the constructor.
        int columnCount = super.getColumnCount();
        if (!cursorHasDataColumn()) {
            columnCount++;
        }
        if (!cursorHasMimeTypeColumn()) {
            columnCount++;
        }
        if (!cursorHasOrientationColumn()) {
            columnCount++;
        }
        return columnCount;
    }

    @Override
    public int getColumnIndex(String columnName) {
        // The match ignores case, so "_DATA" also finds the virtual column.
        if (!cursorHasDataColumn() && "_data".equalsIgnoreCase(columnName)) return fakeDataColumn;
        if (!cursorHasMimeTypeColumn() && "mime_type".equalsIgnoreCase(columnName)) return fakeMimeTypeColumn;
        if (!cursorHasOrientationColumn() && "orientation".equalsIgnoreCase(columnName)) return fakeOrientationColumn;
        return super.getColumnIndex(columnName);
    }

    @NonNull
    @Override
    public String getColumnName(int columnIndex) {
        if (columnIndex == fakeDataColumn) return "_data";
        if (columnIndex == fakeMimeTypeColumn) return "mime_type";
        if (columnIndex == fakeOrientationColumn) return "orientation";
        return super.getColumnName(columnIndex);
    }

    @NonNull
    @Override
    public String[] getColumnNames() {
        if (cursorHasDataColumn() && cursorHasMimeTypeColumn() && cursorHasOrientationColumn()) {
            return super.getColumnNames();
        }
        // copyOf pads the real names with nulls up to the full count, and then each virtual slot
        // is named.
        String[] names = Arrays.copyOf(super.getColumnNames(), getColumnCount());
        if (!cursorHasDataColumn()) names[fakeDataColumn] = "_data";
        if (!cursorHasMimeTypeColumn()) names[fakeMimeTypeColumn] = "mime_type";
        if (!cursorHasOrientationColumn()) names[fakeOrientationColumn] = "orientation";
        return names;
    }

    @Override
    public String getString(int columnIndex) {
        // The virtual _data column always reads as null.
        if (!cursorHasDataColumn() && columnIndex == fakeDataColumn) return null;
        // The virtual mime_type column reads as the type given to the constructor, or null from
        // the one-argument constructor.
        if (!cursorHasMimeTypeColumn() && columnIndex == fakeMimeTypeColumn) return mimeType;
        return super.getString(columnIndex);
    }

    @Override
    public int getInt(int columnIndex) {
        // The virtual orientation column reads as 0 through getInt and getLong.
        if (!cursorHasOrientationColumn() && columnIndex == fakeOrientationColumn) return 0;
        return super.getInt(columnIndex);
    }

    @Override
    public long getLong(int columnIndex) {
        if (!cursorHasOrientationColumn() && columnIndex == fakeOrientationColumn) return 0L;
        return super.getLong(columnIndex);
    }

    @Override
    public int getType(int columnIndex) {
        // The reported types match the values the getters return, for callers that check the type
        // before reading.
        if (!cursorHasDataColumn() && columnIndex == fakeDataColumn) return FIELD_TYPE_STRING;
        if (!cursorHasMimeTypeColumn() && columnIndex == fakeMimeTypeColumn) return FIELD_TYPE_STRING;
        if (!cursorHasOrientationColumn() && columnIndex == fakeOrientationColumn) return FIELD_TYPE_INTEGER;
        return super.getType(columnIndex);
    }

    private boolean cursorHasDataColumn() {
        return fakeDataColumn == -1;
    }

    private boolean cursorHasMimeTypeColumn() {
        return fakeMimeTypeColumn == -1;
    }

    private boolean cursorHasOrientationColumn() {
        return fakeOrientationColumn == -1;
    }
}
