/*
 * Forwards every broadcast it receives to the context it was built with. The call depends on that
 * context's type: reload content for the welcome screen, or a network-state handler for the finish
 * and splash screens.
 */
package video.art.official.videomesephotonikale.other_class.util;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import video.art.official.videomesephotonikale.other_class.activity.FinishActivity;
import video.art.official.videomesephotonikale.other_class.activity.SplashScreenFB;
import video.art.official.videomesephotonikale.other_class.activity.WelcomeActivity;

public class NetworkReceiver extends WakefulBroadcastReceiver {

    Context activity;

    public NetworkReceiver(Context activity){
        this.activity = activity ;
    }

    /**
     * With this constructor activity stays null, so onReceive matches none of the branches and
     * does nothing.
     */
    public NetworkReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // instanceof is false for null and for any other context type, so only these three
        // activities are notified.
        if (activity instanceof WelcomeActivity){
            ((WelcomeActivity) activity).loadAppContent();
        }else if (activity instanceof FinishActivity){
            ((FinishActivity) activity).onNetworkStateChanged();
        }else if (activity instanceof SplashScreenFB){
            ((SplashScreenFB) activity).onNetworkStateChanged();
        }
    }
}
