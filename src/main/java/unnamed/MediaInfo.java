package unnamed;

import android.net.Uri;

/**
 * Mutable holder for one media entry: title, content Uri, file path and duration text.
 */
public class MediaInfo {

    public String title;
    public Uri uri;
    public String path;
    public String duration;

    public MediaInfo(String title, Uri uri, String path, String duration) {
        this.title = title;
        this.uri = uri;
        this.path = path;
        this.duration = duration;
    }

}
