/*
 * Implements AnalyticsHelper by packing the screen and the event into a Bundle and logging it
 * through one FirebaseAnalytics instance.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** AnalyticsHelper over Firebase Analytics: each event is an "app_event" with its screen and text. */
public class FirebaseAnalyticsHelper implements AnalyticsHelper {
    public final FirebaseAnalytics firebaseAnalytics;

    public FirebaseAnalyticsHelper(Context context) {
        // getInstance returns the app-wide instance, so several helpers log through the same one.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void logEvent(String screen, String event) {
        Bundle params = new Bundle();
        // Both values go in as string parameters under fixed keys, the same for every event.
        params.putString("screen", screen);
        params.putString("event", event);
        firebaseAnalytics.logEvent("app_event", params);
    }
}
