/*
 * Stand-in for the device's media store (Android's MediaProvider, authority "media"), which
 * Robolectric does not have. It keeps video rows in an in-memory SQLite table and hands queries
 * and inserts straight to SQLite, for MediaStore.Video.Media.EXTERNAL_CONTENT_URI. Not declared in
 * the app's manifest: tests and the start register it with Robolectric
 * (Robolectric.setupContentProvider(MediaStoreProvider.class, "media")) and insert a row for each
 * video file they make, as a device's media scanner would.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class MediaStoreProvider extends ContentProvider {

    private static final String TABLE = "video";

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY, _data TEXT,"
                + " _display_name TEXT, duration INTEGER, date_added INTEGER, datetaken INTEGER,"
                + " bucket_display_name TEXT, album TEXT, _size INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        return db.query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
    }

    /** Returns the new row's uri: the table's uri with the row id appended. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insertOrThrow(TABLE, null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(TABLE, values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(TABLE, selection, selectionArgs);
    }

    /** The table keeps no MIME type column, so no type is known. */
    @Override
    public String getType(Uri uri) {
        return null;
    }
}
