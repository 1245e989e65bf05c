package unnamed;

import android.content.res.Resources;

public class ScreenUtils {

    /**
     * Density-independent pixels to pixels with the display density, truncated. For example, 88
     * dp at density 2.0 gives 176 px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
