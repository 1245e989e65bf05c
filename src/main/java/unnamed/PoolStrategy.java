package unnamed;

import android.graphics.Bitmap;

/**
 * How a bitmap pool files, finds and evicts bitmaps.
 */
interface PoolStrategy {

    void put(Bitmap bitmap);

    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap removeLast();

    String keyOf(Bitmap bitmap);

    String keyOf(int width, int height, Bitmap.Config config);

    int getSize(Bitmap bitmap);
}
