package unnamed;

import android.net.Uri;

import java.io.File;

public class FileUtils {

    /**
     * The file a file: Uri names; null for no Uri or another scheme.
     */
    public static File fromUri(Uri uri) {
        if (uri == null || !"file".equals(uri.getScheme())) {
            return null;
        }
        return new File(uri.getPath());
    }

    public static File getParentDir(File file) {
        return file.getAbsoluteFile().getParentFile();
    }

    public static File join(String dir, String name) {
        return new File(dir, name);
    }

    public static Uri toUri(File file) {
        return Uri.fromFile(file);
    }
}
