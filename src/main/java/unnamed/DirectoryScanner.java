/*
 * Walks one directory's entries on its own thread and hands the results to the owner's Handler,
 * which decides the thread they arrive on. Entries are sorted by name, ignoring case, before any
 * are classified.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import video.art.official.videomesephotonikale.R;

/**
 * Lists one directory off the main thread, sorted by name. Sends 501 (progress, arg1 of arg2) per
 * entry and, unless cancelled, 500 with the ItemGroups: primaryItems the sub-folders,
 * secondaryItems the files, tertiaryItems the storage root when it lies in this directory.
 */
public class DirectoryScanner extends Thread {

    /**
     * The owner sets this to stop the scan. It is checked before each entry and once more before
     * the result is sent.
     */
    public boolean cancelled;
    private File directory;
    private Handler handler;
    private MimeTypeRegistry mimeTypes;
    private String rootPath;

    public DirectoryScanner(File directory, Context context, Handler handler,
                            MimeTypeRegistry mimeTypes, String rootPath) {
        this.directory = directory;
        this.handler = handler;
        this.mimeTypes = mimeTypes;
        this.rootPath = rootPath;
    }

    @Override
    public void run() {
        File[] entries = directory.listFiles();
        // listFiles gives null when the path can't be listed. An empty array makes such a
        // directory send 500 with three empty groups.
        if (entries == null) {
            entries = new File[0];
        }
        Arrays.sort(entries, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });

        ItemGroups groups = new ItemGroups();
        groups.primaryItems = new ArrayList<FileItem>();
        groups.secondaryItems = new ArrayList<FileItem>();
        groups.tertiaryItems = new ArrayList<FileItem>();

        for (int i = 0; i < entries.length; i++) {
            if (cancelled) {
                return;
            }
            File entry = entries[i];
            FileItem item;
            if (entry.isDirectory()) {
                item = new FileItem(entry.getName(), entry.getAbsolutePath(), null, false);
                item.icon = R.drawable.file_row_folder;
                // Matches the absolute path string exactly against rootPath.
                if (entry.getAbsolutePath().equals(rootPath)) {
                    groups.tertiaryItems.add(item);
                } else {
                    groups.primaryItems.add(item);
                }
            } else {
                item = new FileItem(entry.getName(), entry.getAbsolutePath(),
                        mimeTypes.getMimeType(entry.getName()), false);
                item.icon = R.drawable.file_row_file;
                groups.secondaryItems.add(item);
            }
            // With 10 entries this sends 1 of 10 through 10 of 10, one message per entry.
            handler.obtainMessage(501, i + 1, entries.length).sendToTarget();
        }

        if (!cancelled) {
            handler.obtainMessage(500, groups).sendToTarget();
        }
    }
}
