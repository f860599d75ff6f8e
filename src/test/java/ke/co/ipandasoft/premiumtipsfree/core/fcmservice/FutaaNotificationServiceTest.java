/*
 * Tests the push message service under Robolectric. Data messages become notifications on one
 * channel, and tapping each one leads through the splash and home screens to that message's own
 * tip. Messages without data and token changes are also covered. The service is created and
 * started once for each test instance as a field, and @After resets the shared singletons because
 * the tap path installs the providers.
 */
package ke.co.ipandasoft.premiumtipsfree.core.fcmservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import java.time.Duration;
import java.util.List;

import ke.co.ipandasoft.premiumtipsfree.AppHost;
import ke.co.ipandasoft.premiumtipsfree.modules.fixturetipdetails.TipDetailsActivity;
import ke.co.ipandasoft.premiumtipsfree.modules.home.HomeActivity;
import ke.co.ipandasoft.premiumtipsfree.modules.splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import preferences.UserPreferences;

@RunWith(RobolectricTestRunner.class)
public class FutaaNotificationServiceTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * create() runs the service's onCreate, so it is ready before any test calls it.
     */
    private final FutaaNotificationService service = Robolectric.buildService(FutaaNotificationService.class).create().get();

    @After
    public void reset() {
        AppHost.reset();
    }

    @Test
    public void eachDataMessageNotifiesAndItsTapOpensItsOwnTip() {
        for (String tipId : List.of("t1", "t2")) {
            service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("notification_title", "New tip")
                    .addData("notification_message", "Home win in the derby " + tipId).addData("bet_id", tipId).build());
            // A second of main-looper time is idled so that posted work finishes before the next
            // message.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // Two messages give two notifications, so the second doesn't replace the first.
        assertEquals(2, shadowOf(notifications).getAllNotifications().size());
        // The channel exists once a message has been handled, and it asks for lights.
        assertTrue(notifications.getNotificationChannel("futaa_scores_default_notification_channel").shouldShowLights());
        // The providers are installed here, after the notifications exist and before any activity
        // is built from a tap.
        AppHost.installProviders();
        for (Notification notification : shadowOf(notifications).getAllNotifications()) {
            assertEquals("futaa_scores_default_notification_channel", notification.getChannelId());
            assertEquals("New tip", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            String text = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
            // Removing the fixed prefix recovers the id, so "Home win in the derby t2" gives "t2".
            String tipId = text.substring("Home win in the derby ".length());
            // getSavedIntent reads the intent inside the PendingIntent without sending it.
            Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
            // The tap goes to SplashActivity, not straight to the tip, and carries the id under
            // extra_tipster_fcm_tip_id.
            assertEquals(tipId, tap.getStringExtra("extra_tipster_fcm_tip_id"));

            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
            Intent home = shadowOf(splash).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
            HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
            // Three seconds of looper time are idled before the tip screen's intent is read, so
            // home may start it from delayed work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent tip = shadowOf(homeActivity).getNextStartedActivity();
            assertEquals(TipDetailsActivity.class.getName(), tip.getComponent().getClassName());
            // The id reaches the tip screen under a different key, tipster_tip_id, so both keys
            // must stay in step.
            assertEquals(tipId, tip.getStringExtra("tipster_tip_id"));
        }
    }

    @Test
    public void aMessageWithoutDataNotifiesNothing() {
        // A message with no data fields produces neither a notification nor an exception.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").build());
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void aNewTokenMakesThePreferencesForgetTheKeptOne() {
        UserPreferences preferences = new UserPreferences(app);
        preferences.setFcmToken("old-token");
        service.onNewToken("new-token");
        // After a new token arrives, the encrypted fcm_token entry is gone, not replaced by the
        // new token.
        assertNull(preferences.getEncryptedPrefs().getString("fcm_token", null));
    }
}
