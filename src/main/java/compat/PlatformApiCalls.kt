/*
 * Builds the push messages' default NotificationChannel on API 26 and later, one setting per call.
 * The caller makes the channel with newDefaultNotificationChannel and passes it through the init,
 * configure and complete calls. NotificationManager keeps a channel's first settings once it is
 * registered, so all of these calls must come before that.
 */
package compat

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The notification channel calls of API 26 and later, for the push messages' default channel
 * "futaa_scores_default_notification_channel" (the id their notifications are built with).
 */
@RequiresApi(Build.VERSION_CODES.O)
object PlatformApiCalls {
    const val DEFAULT_CHANNEL_ID = "futaa_scores_default_notification_channel"

    /** Nothing is needed before the channel is made; kept for the callers' order of calls. */
    fun prepareNotificationChannel() {
    }

    /**
     * IMPORTANCE_DEFAULT lets a notification make sound without showing as a heads-up.
     */
    fun newDefaultNotificationChannel() =
        NotificationChannel(DEFAULT_CHANNEL_ID, "Tips", NotificationManager.IMPORTANCE_DEFAULT)

    fun initNotificationChannel(channel: NotificationChannel) {
        channel.description = "New tips from the tipsters"
    }

    fun configureNotificationChannel(channel: NotificationChannel) {
        channel.enableLights(true)
    }

    fun completeNotificationChannel(channel: NotificationChannel) {
        channel.enableVibration(true)
    }
}
