package unnamed;

import android.content.Context;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes the thumbnail of each video file of a scanned directory off the main thread, keeps it on
 * the item and sends 502 with that item so the list redraws. Stops when cancelled.
 */
public class ScanTask extends Thread {

    public boolean cancelled;
    private List<FileItem> files;
    private Handler handler;

    public ScanTask(File directory, List<FileItem> files, Handler handler, Context context) {
        // A copy, because the fragment clears its list when the next scan starts.
        this.files = new ArrayList<FileItem>(files);
        this.handler = handler;
    }

    @Override
    public void run() {
        for (FileItem item : files) {
            if (cancelled) {
                return;
            }
            if (item.getMimeType() != null && item.getMimeType().startsWith("video/")) {
                item.thumbnail = ThumbnailUtils.createVideoThumbnail(item.getPath(),
                        MediaStore.Video.Thumbnails.MICRO_KIND);
                handler.obtainMessage(502, item).sendToTarget();
            }
        }
    }
}
