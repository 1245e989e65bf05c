/*
 * Stand-in for the ad SDK's AdListener (AdMob), which no registry here serves. Callers override
 * the callbacks they care about and call super; by default an event needs no handling.
 */
package unnamed;

public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad() {
    }

    public void onAdClosed() {
    }
}
