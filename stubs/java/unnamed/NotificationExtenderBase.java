/*
 * Stand-in for the push SDK's notification extender service (OneSignal-like); the push server and
 * host are not rebuilt here. Whoever plays the push host starts the service with an Intent whose
 * EXTRA_PAYLOAD extra holds the message's payload as JSON text, for example
 * {"additionalData": {"play_link": "...", "message": "..."}}; the service builds a
 * ReceivedNotificationResult from it, hands it to onNotificationProcessing and stops.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NotificationExtenderBase extends Service {

    public static final String EXTRA_PAYLOAD = "unnamed.NotificationExtenderBase.EXTRA_PAYLOAD";

    /**
     * Returns true when the extender has shown the message itself (or chosen to show nothing), false
     * to leave it to the host's own notification. This stand-in host shows no notification of its
     * own, so nothing follows from either answer.
     */
    protected abstract boolean onNotificationProcessing(ReceivedNotificationResult notification);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            onNotificationProcessing(new ReceivedNotificationResult(
                    new JSONObject(intent.getStringExtra(EXTRA_PAYLOAD))));
        } catch (JSONException e) {
            Log.e("NotificationExtender", "Push payload is not a JSON object", e);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** Started only, never bound. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
