/*
 * Builds a BitmapDrawable for a bitmap, first through the Resources-aware factory, and falls back
 * to the single-argument constructor after that call raises VerifyError.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class BitmapDrawableCompat {

  private static boolean useNativeDrawable = true;

  public static BitmapDrawable createBitmapDrawable(Resources resources, Bitmap bitmap) {
    BitmapDrawable bitmapDrawable;
    if (!useNativeDrawable) {
      bitmapDrawable = new BitmapDrawable(bitmap);
    } else {
      try {
        bitmapDrawable = BitmapDrawableFactory.createDrawable(resources, bitmap);
      } catch (VerifyError e) {
        // The static flag is never reset, so after one failure every later call uses the fallback.
        useNativeDrawable = false;
        bitmapDrawable = new BitmapDrawable(bitmap);
      }
    }
    return bitmapDrawable;
  }
}
