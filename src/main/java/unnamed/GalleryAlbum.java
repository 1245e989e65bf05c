package unnamed;

import android.net.Uri;

/**
 * One media bucket: its name, how many videos it holds and the Uri of one of them.
 */
public class GalleryAlbum {

    public String title;
    public int count;
    public Uri thumbnail;

    public GalleryAlbum(String title, int count, Uri thumbnail) {
        this.title = title;
        this.count = count;
        this.thumbnail = thumbnail;
    }
}
