/*
 * Reads the cursor's current row: the MediaStore video _ID as text, any int column, or an int
 * millisecond column formatted by TimeFormatter.
 */
package unnamed;

import android.database.Cursor;
import android.provider.MediaStore;

public class CursorUtils {

    public static String getId(Cursor c) {
        return String.valueOf(c.getLong(c.getColumnIndexOrThrow(MediaStore.Video.Media._ID)));
    }

    public static String getDurationText(Cursor c, String columnName) {
        return TimeFormatter.formatDuration(getIntByColumn(c, columnName));
    }

    public static int getIntByColumn(Cursor c, String columnName) {
        return c.getInt(c.getColumnIndexOrThrow(columnName));
    }
}
