/*
 * Static helpers with no state. findChildViewById hands off to androidx ViewBindings.
 * getNetworkInfo asks the system ConnectivityManager for the active network, and isConnected turns
 * that answer into a yes or no.
 */
package n8;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.viewbinding.ViewBindings;

/** What the hand-written view bindings and the screens' connection checks use. */
public final class ViewBinder {
    private ViewBinder() {
    }

    public static <T extends View> T findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static NetworkInfo getNetworkInfo(Context context) {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }

    public static boolean isConnected(NetworkInfo info) {
        // With no active network the info is null, and that counts as not connected.
        return info != null && info.isConnected();
    }
}
