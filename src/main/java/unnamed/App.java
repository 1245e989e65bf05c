/*
 * Holds process-wide state in public static fields that any code in the app can read and write:
 * the chosen file path, the video's size, the two VideoViews, the play and pause buttons, and
 * range, column and thumbnail-height numbers. Each field starts at null or zero except
 * snapInterval, which starts as the string "2". Also offers a helper that strips a file name's
 * extension.
 */
package unnamed;

import android.app.Application;
import android.widget.ImageButton;
import android.widget.VideoView;

import java.io.File;

public class App extends Application {

    public static String filePath = null;
    public static int videoHeight = 0;
    public static int videoWidth = 0;
    public static String snapInterval = "2";
    public static VideoView leftVideoView;
    public static VideoView rightVideoView;
    public static String videoPath;
    public static ImageButton playButton;
    public static ImageButton pauseButton;

    public static int rangeEnd;
    public static int columns;
    public static int rangeStart;
    public static int thumbHeight;

    /**
     * Cuts at the last dot, so "clip.final.mp4" gives "clip.final". A name with no dot stays whole.
     */
    public static String getFileNameWithoutExtension(String filePath) {
        // File.getName drops the directory part first, so a dot in a folder name is never used:
        // "/my.dir/clip" gives "clip".
        File f = new File(filePath);
        String fileName = f.getName();
        int dot = fileName.lastIndexOf(".");
        if (dot >= 0) {
            fileName = fileName.substring(0, dot);
        }
        return fileName;
    }
}
