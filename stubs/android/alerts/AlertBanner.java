package alerts;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.Toast;

import banners.BannerType;

/**
 * Stand-in for a styled-toast library that is not served here: shows the title and message as a
 * plain Toast, long for durations over two seconds. The banner type and font only style the
 * library's banner, so the Toast leaves them out.
 */
public final class AlertBanner {
    private AlertBanner() {
    }

    public static void show(Activity activity, String title, String message, BannerType type, long durationMs, Typeface font) {
        Toast.makeText(activity, title + "\n" + message, durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
