package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayDeque;
import java.util.Queue;

class PoolUtils {

    static <T> Queue<T> createQueue(int size) {
        return new ArrayDeque<T>(size);
    }

    /**
     * The bytes the bitmap's pixels occupy in memory.
     */
    static int getBitmapByteSize(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }
}
