/*
 * Robolectric tests check that CustomNotificationExtender turns a push payload into the app's
 * custom notification. setUp encodes a 13x7 PNG with ImageIO and serves it from a loopback HTTP
 * server, so the payload's icon URL can be downloaded. push wraps the data under additionalData in
 * the EXTRA_PAYLOAD JSON, starts the service and polls the notification manager. One test checks
 * the remote views, icon size and tap intent; the other checks that a payload missing message
 * posts nothing.
 */
package video.art.official.videomesephotonikale.other_class.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import unnamed.NotificationExtenderBase;
import video.art.official.videomesephotonikale.R;

/** A push payload delivered to the extender service becomes the app's custom notification. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private HttpServer server;
    private Context context;
    private NotificationManager notificationManager;

    @Before
    public void setUp() throws Exception {
        // The 13x7 size is uneven, so matching width and height later shows that the downloaded
        // image is the one displayed.
        BufferedImage image = new BufferedImage(13, 7, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        final byte[] bytes = png.toByteArray();
        // Port 0 picks a free port, and payload() reads it back to build the icon URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/icon.png", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            // Passing bytes.length fixes the Content-Length before the PNG is written.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        context = RuntimeEnvironment.getApplication();
        // Its shadow counts posted notifications, which push polls and the tests assert on.
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void push(JSONObject data) throws Exception {
        Intent intent = new Intent(context, CustomNotificationExtender.class)
                .putExtra(NotificationExtenderBase.EXTRA_PAYLOAD,
                        new JSONObject().put("additionalData", data).toString());
        // The service is created and then given one start command, with flags 0 and start id 1.
        Robolectric.buildService(CustomNotificationExtender.class, intent).create().startCommand(0, 1);
        // The notification is built on AsyncTask's background thread and posted from the main thread.
        for (int i = 0; i < 200 && shadowOf(notificationManager).size() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private JSONObject payload() throws Exception {
        // The payload has five keys; removing message alone is enough to stop the notification.
        return new JSONObject()
                .put("play_link", "https://play.google.com/store/apps/details?id=com.example.pushed")
                .put("app_name", "Pushed App")
                .put("icon_title", "New app")
                .put("icon", "http://127.0.0.1:" + server.getAddress().getPort() + "/icon.png")
                .put("message", "Try it today");
    }

    @Test
    public void payloadPostsCustomNotificationOpeningPlayLink() throws Exception {
        push(payload());

        assertEquals(1, shadowOf(notificationManager).size());
        Notification notification = shadowOf(notificationManager).getAllNotifications().get(0);
        // Applying the RemoteViews inflates real views, so the title, text and icon can be read
        // back.
        View content = notification.contentView.apply(context, new FrameLayout(context));
        assertEquals("Pushed App", ((TextView) content.findViewById(R.id.title)).getText().toString());
        assertEquals("Try it today", ((TextView) content.findViewById(R.id.text)).getText().toString());
        Bitmap icon = ((BitmapDrawable) ((ImageView) content.findViewById(R.id.imagenotileft)).getDrawable()).getBitmap();
        assertEquals(13, icon.getWidth());
        assertEquals(7, icon.getHeight());

        // Android 12 and up refuse, for targetSdk 31 and up, a PendingIntent without FLAG_IMMUTABLE or FLAG_MUTABLE.
        assertTrue(shadowOf(notification.contentIntent).isImmutable());
        // The saved intent is the one that runs on tap, an ACTION_VIEW on the payload's play_link.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.pushed", tap.getDataString());
    }

    @Test
    public void payloadLackingAKeyPostsNothing() throws Exception {
        JSONObject data = payload();
        // Only message is removed, and the other four keys stay valid.
        data.remove("message");
        push(data);

        assertEquals(0, shadowOf(notificationManager).size());
    }
}
