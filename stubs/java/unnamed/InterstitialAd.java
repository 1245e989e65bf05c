/*
 * Stand-in for the ad SDK's full-screen ad (AdMob's InterstitialAd), which no registry here
 * serves. There is no ad network: loadAd reports onAdFailedToLoad() to the listener, so no ad is
 * ever loaded and show() has nothing to show.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
        // Nothing to set up: there is no ad network to connect to.
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        Log.w("InterstitialAd", "No ad network here: ad for ad unit '" + adUnitId + "' not loaded");
        if (adListener != null) {
            adListener.onAdFailedToLoad();
        }
    }

    /** Nothing ever loads without an ad network. */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
        Log.w("InterstitialAd", "show() called with no ad loaded for ad unit '" + adUnitId + "'");
    }
}
