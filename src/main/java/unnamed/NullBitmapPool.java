/*
 * Bitmap pool that holds nothing: every lookup returns null, remove reports false, and clear and
 * trimMemory do nothing.
 */
package unnamed;

import android.graphics.Bitmap;

public class NullBitmapPool implements BitmapPool {

  public NullBitmapPool(){
	  
  }


@Override
public boolean remove(Bitmap bitmap) {
	return false;
}

@Override
public Bitmap get(int width, int height, android.graphics.Bitmap.Config config) {
	return null;
}

@Override
public Bitmap getDirty(int width, int height, Bitmap.Config config) {
	return null;
}

@Override
public void clear() {
	
}

@Override
public void trimMemory(int level) {
	
}

}
