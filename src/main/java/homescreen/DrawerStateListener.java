/*
 * Overrides only the opened and closed callbacks of SimpleDrawerListener and writes one log line
 * for each.
 */
package homescreen;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import kg.LogHolder;

/** Logs the home drawer opening and closing. */
public final class DrawerStateListener extends DrawerLayout.SimpleDrawerListener {
    @Override
    public void onDrawerOpened(View drawerView) {
        // The tag is set on the shared static logger before each message, so the line carries
        // HomeActivity whatever tag was set last.
        LogHolder.logger.setTag("HomeActivity");
        LogHolder.logger.log("Drawer opened");
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        LogHolder.logger.setTag("HomeActivity");
        LogHolder.logger.log("Drawer closed");
    }
}
