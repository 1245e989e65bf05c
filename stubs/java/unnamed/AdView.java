/*
 * Stand-in for the ad SDK's banner view (AdMob's AdView), which no registry here serves. There is
 * no ad network: loadAd reports onAdFailedToLoad() to the listener and no ad is ever loaded or
 * shown.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        Log.w("AdView", "No ad network here: banner for ad unit '" + adUnitId + "' not loaded");
        if (adListener != null) {
            adListener.onAdFailedToLoad();
        }
    }
}
