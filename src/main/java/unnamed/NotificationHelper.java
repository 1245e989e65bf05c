/*
 * Wraps a context to set up one notification channel and build notifications on it; both steps
 * need API 26. The constructor creates the channel, so any builder from this helper targets a
 * channel that already exists.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.RemoteViews;

import video.art.official.videomesephotonikale.R;

public class NotificationHelper extends ContextWrapper {


    private NotificationManager manager;

    @RequiresApi(api = Build.VERSION_CODES.O)
    public NotificationHelper(Context context) {
        super(context);

        createChannel();

    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createChannel() {

        String name ="Channel One";
        // buildNotification repeats this id as a literal. The two must stay equal, or
        // notifications go to a channel that was never created.
        String id = "com.example.admin.myapplication.ONE";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;

        NotificationChannel channel = new NotificationChannel(id, name, importance);
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.setShowBadge(true);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        getManager().createNotificationChannel(channel);
    }

    /**
     * Fetches the system service on first use and keeps it for later calls.
     */
    private NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }
    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder buildNotification(RemoteViews remoteView, PendingIntent contentIntent, Uri notiSound) {
        // The RemoteViews becomes the whole collapsed layout, and auto-cancel removes the
        // notification when it is tapped. The builder is returned without being built or posted.
        return new Notification.Builder(getApplicationContext(), "com.example.admin.myapplication.ONE")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(getString(R.string.app_name))
                .setSound(notiSound)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setContent(remoteView);
    }
}
