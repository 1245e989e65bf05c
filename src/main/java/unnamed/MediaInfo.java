package unnamed;

import android.net.Uri;

/**
 * Mutable holder for one media entry: title, content Uri, file path and mime type.
 */
public class MediaInfo {

    public String title;
    public Uri uri;
    public String path;
    public String mimeType;

    public MediaInfo(String title, Uri uri, String path, String mimeType) {
        this.title = title;
        this.uri = uri;
        this.path = path;
        this.mimeType = mimeType;
    }

}
