/*
 * Runs one of the home screen's outward actions, chosen by the kind given at construction. The
 * instance keeps no other state, so launch can be called again. Store links are the
 * play_store_app_link string with an id appended: this app's package name or the pools-tips app
 * id.
 */
package actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import ke.co.ipandasoft.premiumtipsfree.R;

/**
 * The home screen's outward actions: 7 leaves the app (back on the matches tab), 8 opens the
 * Telegram channel, 9 the pools-tips app, 10 this app's store page to rate it, 11 shares this app.
 */
public final class ActionLauncher {
    private final Activity activity;
    private final int kind;

    public ActionLauncher(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void launch() {
        // Built before the switch although only kinds 10 and 11 use it. The prefix string plus
        // getPackageName gives this app's page.
        String storePage = activity.getString(R.string.play_store_app_link) + activity.getPackageName();
        switch (kind) {
            case 7:
                activity.finish();
                break;
            case 8:
                view(activity.getString(R.string.telegram_channel_link));
                break;
            case 9:
                view(activity.getString(R.string.play_store_app_link) + activity.getString(R.string.pools_tips_app_id));
                break;
            case 10:
                view(storePage);
                break;
            case 11:
                // The share text and the store link are joined with one space. The chooser asks
                // the user for a target each time instead of using a default app.
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_app_text) + " " + storePage);
                activity.startActivity(Intent.createChooser(share, activity.getString(R.string.share_app)));
                break;
            default:
                // Any kind outside 7 to 11 throws instead of doing nothing.
                throw new IllegalStateException("No action " + kind);
        }
    }

    private void view(String link) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
