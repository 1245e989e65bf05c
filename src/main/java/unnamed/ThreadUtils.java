package unnamed;

import android.os.Looper;

class ThreadUtils {

    /**
     * Throws IllegalStateException unless called on the main looper's thread.
     */
    static void assertMainThread() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }
}
