/*
 * Reads the held stream in 8 KB chunks into a new or truncated file at the path. The
 * try-with-resources closes both streams when copy ends, even when it fails.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies every byte of a stream into a file, then closes both.
 */
public class StreamCopier {

    private InputStream input;
    private String path;

    public StreamCopier(InputStream input, String path) {
        this.input = input;
        this.path = path;
    }

    public void copy() throws IOException {
        try (InputStream in = input; OutputStream out = new FileOutputStream(path)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                // Only count bytes are written, since the last read may fill part of the buffer.
                out.write(buffer, 0, count);
            }
        }
    }
}
