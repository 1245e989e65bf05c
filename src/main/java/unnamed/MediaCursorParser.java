/*
 * Turns a MediaStore video cursor into MediaItem objects from each row's id, file path and date
 * taken. getColumnIndexOrThrow makes a cursor lacking the DATA or DATE_TAKEN column throw
 * IllegalArgumentException.
 */
package unnamed;

import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

public class MediaCursorParser {

    /**
     * Reads the cursor's remaining rows into items of the given type; the cursor stays open.
     */
    public static List<MediaItem> parse(Cursor cursor, MediaType type) {
        List<MediaItem> items = new ArrayList<MediaItem>();
        while (cursor.moveToNext()) {
            items.add(new MediaItem(
                    CursorUtils.getIntByColumn(cursor, MediaStore.Video.Media._ID),
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)),
                    type,
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_TAKEN)),
                    false));
        }
        return items;
    }
}
