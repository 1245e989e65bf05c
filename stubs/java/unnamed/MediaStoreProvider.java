/*
 * Stand-in for the device's media store (Android's MediaProvider, authority "media"), which
 * Robolectric does not have. It keeps video rows in an in-memory SQLite table and hands queries
 * and inserts straight to SQLite, for MediaStore.Video.Media.EXTERNAL_CONTENT_URI; for a row's uri it
 * gives the file's video type and a thumbnail (a frame of the file), as the device's. Not declared in
 * the app's manifest: tests and the start register it with Robolectric
 * (Robolectric.setupContentProvider(MediaStoreProvider.class, "media")) and insert a row for each
 * video file they make, as a device's media scanner would.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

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

    /** A video row's uri (the table's uri and the row's id) has its file's type; other uris none. */
    @Override
    public String getType(Uri uri) {
        String path = pathOf(uri);
        return path == null ? null : MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path));
    }

    /** A video row's thumbnail (image/*): a frame of its file made by ThumbnailUtils, as JPEG. */
    @Override
    public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts)
            throws FileNotFoundException {
        String path = pathOf(uri);
        Bitmap thumbnail = path == null || !mimeTypeFilter.startsWith("image/") ? null
                : ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
        if (thumbnail == null) {
            return super.openTypedAssetFile(uri, mimeTypeFilter, opts);
        }
        File file = new File(getContext().getCacheDir(), "video_thumbnail_" + uri.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(file)) {
            thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new FileNotFoundException(e.toString());
        }
        return new AssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY),
                0, AssetFileDescriptor.UNKNOWN_LENGTH);
    }

    /** The file of a video row's uri, null for any other uri. */
    private String pathOf(Uri uri) {
        if (!TextUtils.isDigitsOnly(uri.getLastPathSegment())) {
            return null;
        }
        Cursor cursor = db.query(TABLE, new String[]{"_data"}, "_id = ?",
                new String[]{uri.getLastPathSegment()}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
