/*
 * Stand-in for the push SDK's received-notification result (OneSignal-like): one push message as
 * NotificationExtenderBase hands it to onNotificationProcessing.
 */
package unnamed;

import org.json.JSONObject;

public class ReceivedNotificationResult {

    public final Payload payload;

    /** payloadJson is the message's payload object; see NotificationExtenderBase.EXTRA_PAYLOAD. */
    public ReceivedNotificationResult(JSONObject payloadJson) {
        payload = new Payload(payloadJson);
    }

    public static class Payload {

        /** The payload's "additionalData" object (the sender's own keys), null when it has none. */
        public final JSONObject additionalData;

        Payload(JSONObject payloadJson) {
            additionalData = payloadJson.optJSONObject("additionalData");
        }
    }
}
