/*
 * Turns an incoming push payload into a custom-layout notification that opens a link when tapped.
 * onNotificationProcessing reads five string fields from the payload's additional data into
 * instance fields and downloads the icon bitmap if one is given. It then starts a
 * NotificationTask. On a background thread that task builds a RemoteViews layout, a view intent
 * and a notification builder, with the builder type chosen by API level. On the UI thread it posts
 * the result. The static notificationId is shared by every instance and cycles through 1 to 20, so
 * an id is reused on every twenty-first post.
 */
package video.art.official.videomesephotonikale.other_class.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import unnamed.NotificationExtenderBase;
import unnamed.ReceivedNotificationResult;
import unnamed.NotificationHelper;

import video.art.official.videomesephotonikale.R;

public class CustomNotificationExtender extends NotificationExtenderBase {

    /**
     * Filled from the payload on each processing call and read later by NotificationTask when it
     * builds the layout, ticker and intent.
     */
    String playLink, appName, iconTitle, iconUrl, message;
    private NotificationHelper notificationHelper;
    /**
     * Reset to null for each payload. It stays null when the icon field is empty or the download
     * fails, and null selects the launcher icon in the layout.
     */
    Bitmap iconBitmap = null;
    public static int notificationId = 1;

    /**
     * getString throws when a key is missing, so a single absent key skips the icon download and
     * the notification, and the exception is only printed. A payload without additional data also
     * posts nothing. Returns true in every case.
     */
    @Override
    protected boolean onNotificationProcessing(final ReceivedNotificationResult notification) {

        JSONObject data = notification.payload.additionalData;
        Log.e("OneSignalExample", "NotificationID data: " + data);
        if (data != null) {
            try {
                Log.e("OneSignalExample", "NotificationID data: " + data);
                playLink = data.getString("play_link");
                appName = data.getString("app_name");
                iconTitle = data.getString("icon_title");
                iconUrl = data.getString("icon");
                message = data.getString("message");
                iconBitmap = null;
                // An empty icon URL skips the download and keeps the launcher-icon fallback.
                if (iconUrl != null && !iconUrl.equals("")) {
                    iconBitmap = downloadBitmap(iconUrl);
                }

                // The task takes no arguments; it reads the fields assigned above.
                new NotificationTask().execute(new String[0]);

            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        return true;
    }
    /**
     * doInBackground builds the notification, and onPostExecute posts it on the UI thread. The
     * builder and manager fields carry the state between those two steps.
     */
    class NotificationTask extends AsyncTask {

        android.app.Notification.Builder oreoBuilder;

        NotificationCompat.Builder compatBuilder;
        NotificationManager notificationManager;
        @Override
        protected Object doInBackground(Object[] params) {
            // buildNotification always returns null, so onPostExecute receives a null bitmap that
            // postNotification does not otherwise use.
            return buildNotification((String[]) params);
        }

        protected void onPostExecute(Object result) {
            postNotification((Bitmap) result);
        }

        protected Bitmap buildNotification(String... params) {
            try {
                RemoteViews remoteViews = new RemoteViews(getPackageName(),
                        R.layout.notification_layout);

                if (iconBitmap != null) {

                    remoteViews.setImageViewBitmap(R.id.imagenotileft, iconBitmap);

                } else {

                    remoteViews.setImageViewResource(R.id.imagenotileft, R.mipmap.ic_launcher);

                }

                remoteViews.setTextViewText(R.id.title, appName);
                remoteViews.setTextViewText(R.id.text, message);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(playLink));
                // The intent opens playLink in whatever app handles the view action; SINGLE_TOP
                // avoids stacking a second copy when that activity is already on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // FLAG_UPDATE_CURRENT replaces the data of an existing matching pending intent
                // instead of keeping the old one, and FLAG_IMMUTABLE stops the receiver from
                // altering it.
                PendingIntent pendingIntent = PendingIntent
                        .getActivity(CustomNotificationExtender.this, 0, intent,
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                Uri defaultSoundUri = RingtoneManager
                        .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                // From API 26 a notification must belong to a channel. On that path the builder
                // comes from NotificationHelper; older levels build one directly with the compat
                // builder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    notificationHelper = new NotificationHelper(getApplicationContext());
                    oreoBuilder = notificationHelper.buildNotification(remoteViews, pendingIntent, defaultSoundUri);

                } else {

                    compatBuilder = new NotificationCompat.Builder(CustomNotificationExtender.this)
                            .setSmallIcon(R.drawable.notification_icon)
                            .setTicker(iconTitle)
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                            .setVibrate(new long[]{100, 250, 100, 250})
                            .setContentIntent(pendingIntent)
                            .setContent(remoteViews);
                }
                // Assigned only at the end of the try, so any earlier exception leaves it null and
                // postNotification then posts nothing.
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("OneSignalExample", " " + e.getMessage());
            }
            return null;
        }


        /**
         * Uses the same API-level test as buildNotification, so it builds whichever builder was
         * filled there.
         */
        protected void postNotification(Bitmap myBitmap) {
            super.onPostExecute(myBitmap);
            if (notificationManager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.notify(notificationId, oreoBuilder.build());
                } else {
                    notificationManager.notify(notificationId, compatBuilder.build());
                }

                // Cycle notification ids between 1 and 20
                if (notificationId != 20) {
                    // Example: after posting id 5 the next id is 6, and after posting id 20 it
                    // goes back to 1.
                    notificationId = notificationId + 1;
                } else {
                    notificationId = 1;
                }
            }
        }

    }

    /**
     * Opens a connection to url and decodes the response body into a bitmap, blocking until the
     * download ends. It returns null if the URL is malformed, the request fails or BitmapFactory
     * cannot decode the stream.
     */
    public static Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        try {
            HttpURLConnection connection;
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
