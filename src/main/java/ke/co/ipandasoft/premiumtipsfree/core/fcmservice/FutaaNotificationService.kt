/*
 * Turns Firebase Cloud Messaging data payloads into system notifications and passes token
 * refreshes on to UserPreferences. onCreate builds the preferences object that onNewToken later
 * uses. onMessageReceived reads the title, message and bet id from the data map, wraps a
 * SplashActivity launch in a PendingIntent, sets up a notification channel on Android O and later,
 * and then posts the notification. The arrival time stored in lastNotificationTime serves as both
 * the request code and the notification id.
 */
package ke.co.ipandasoft.premiumtipsfree.core.fcmservice

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import compat.PlatformApiCalls
import javax.inject.Inject
import ke.co.ipandasoft.premiumtipsfree.R
import ke.co.ipandasoft.premiumtipsfree.modules.splash.SplashActivity
import preferences.UserPreferences
import timber.log.Timber

@Suppress("PreventMainThreadUsage")
class FutaaNotificationService : FirebaseMessagingService() {
    var lastNotificationTime: Long = 0L
    lateinit var notificationManager: NotificationManager

    @Inject
    lateinit var userPreferences: UserPreferences

    override fun onCreate() {
        super.onCreate()
        userPreferences = UserPreferences(this)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        Timber.tag("FutaaNotificationService").d("NEW TOKEN GENERATED: $token")

        // userPreferences is assigned in onCreate, before any message or token arrives.
        userPreferences.onFcmTokenRefreshed()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        Timber.tag("FutaaNotificationService").d("Message notification Data: ${message.data}")

        // Messages with an empty data map post nothing. Title, text and bet id come only from the
        // data keys below, never from the notification block.
        if (message.data.isNotEmpty()) {

            Timber.tag("FutaaNotificationService").d("Message notification: ${message.notification?.title}")
            lastNotificationTime = System.currentTimeMillis()

            Timber.tag("FutaaNotificationService").d("NOTIFICATION ID: ${message.data}")

            // A missing key gives null here. A null title or text leaves that part of the
            // notification blank, and a null bet id is still put as the extra.
            val notificationTitle = message.data["notification_title"]
            val notificationMessage = message.data["notification_message"]
            val betId = message.data["bet_id"]

            Timber.d("NOTIFICATION PARSED DATA: $notificationTitle $notificationMessage $betId")

            notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val intent = Intent(this, SplashActivity::class.java)
            intent.putExtra("extra_tipster_fcm_tip_id", betId)

            // With CLEAR_TOP and SINGLE_TOP, an existing SplashActivity instance is reused and the
            // activities above it are cleared, rather than a new copy being stacked.
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            // Both branches are immutable, which API 31 (S) and later require for a PendingIntent.
            // Before S the intent is also ONE_SHOT, so it can be sent only once.
            val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    this,
                    lastNotificationTime.toInt() /* Request code */,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    this,
                    lastNotificationTime.toInt() /* Request code */,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )
            }

            // Notification channels exist only from API 26 (O). The channel is registered on every
            // message, before the notification is built.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                PlatformApiCalls.prepareNotificationChannel()
                @Suppress("LocalVariableName")
                val NOTIFICATION_CHANNEL =
                    PlatformApiCalls.newDefaultNotificationChannel()
                PlatformApiCalls.initNotificationChannel(NOTIFICATION_CHANNEL)
                NOTIFICATION_CHANNEL.lightColor = getColor(R.color.color_accent)
                PlatformApiCalls.configureNotificationChannel(NOTIFICATION_CHANNEL)
                PlatformApiCalls.completeNotificationChannel(NOTIFICATION_CHANNEL)
                notificationManager.createNotificationChannel(NOTIFICATION_CHANNEL)
            }

            val notificationSoundUri = RingtoneManager.getDefaultUri(
                RingtoneManager.TYPE_NOTIFICATION
            )
            val notificationBuilder = NotificationCompat.Builder(
                this,
                "futaa_scores_default_notification_channel"
            )
            notificationBuilder.setSmallIcon(R.drawable.ic_notification_icon)
            notificationBuilder.setContentTitle(notificationTitle)
            notificationBuilder.setContentText(notificationMessage)
            val bigText = NotificationCompat.BigTextStyle()
            bigText.bigText(notificationMessage)
            notificationBuilder.setStyle(bigText)
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
            // Auto-cancel stays off unless a content intent is attached, so a tap both opens
            // SplashActivity and dismisses the notification.
            notificationBuilder.setAutoCancel(false)
            notificationBuilder.setSound(notificationSoundUri)
            if (pendingIntent != null) {
                notificationBuilder.setContentIntent(pendingIntent)
                notificationBuilder.setAutoCancel(true)
            }

            val notification = notificationBuilder.build()

            // toInt keeps the low 32 bits of the millisecond time, so ids may be negative:
            // 5000000000 becomes 705032704. Messages arriving at different times usually get
            // distinct ids, so they show separately instead of replacing one another.
            notificationManager.notify(lastNotificationTime.toInt(), notification)
        }
    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()

        Timber.d("Message deleted from server")
    }
}
