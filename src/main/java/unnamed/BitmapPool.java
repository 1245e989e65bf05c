/*
 * Contract for a bitmap pool: fetch bitmaps by size and config, remove one, clear all, and trim
 * under memory pressure.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapPool {

    public boolean remove(Bitmap bitmap);

    public Bitmap getDirty(int width, int height, Bitmap.Config config);

    public Bitmap get(int width, int height, Bitmap.Config config);
    

	public void clear();
    
    public void trimMemory(int level);
}
