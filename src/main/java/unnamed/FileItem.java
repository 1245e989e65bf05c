package unnamed;

import android.graphics.Bitmap;

/**
 * One row of the file browser. An ad row copies its item's name and path and has isAd set.
 * DirectoryScanner sets icon; ScanTask sets thumbnail for a video file.
 */
public class FileItem {

    private String name;
    private String path;
    private String mimeType;
    public boolean isAd;
    public int icon;
    public Bitmap thumbnail;

    public FileItem(String name, String path, String mimeType, boolean isAd) {
        this.name = name;
        this.path = path;
        this.mimeType = mimeType;
        this.isAd = isAd;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getMimeType() {
        return mimeType;
    }
}
