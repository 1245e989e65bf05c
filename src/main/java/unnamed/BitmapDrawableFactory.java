/*
 * Wraps a bitmap in a BitmapDrawable built with the given Resources; BitmapDrawableCompat catches
 * a VerifyError raised here.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class BitmapDrawableFactory {
  public static BitmapDrawable createDrawable(Resources resources, Bitmap bitmap) {
    return new BitmapDrawable(resources, bitmap);
  }
}
