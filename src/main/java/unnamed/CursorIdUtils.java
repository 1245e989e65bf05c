/*
 * Returns the MediaStore video _ID of the cursor's current row as a decimal string.
 */
package unnamed;

import android.database.Cursor;
import android.provider.MediaStore;

public class CursorIdUtils {
    
    public static String getId(Cursor c) {
        return String.valueOf(c.getLong(c.getColumnIndexOrThrow(MediaStore.Video.Media._ID)));
    }
    
}
