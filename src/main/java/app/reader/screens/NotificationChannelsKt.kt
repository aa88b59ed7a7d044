/*
 * Checks whether reminder notifications can be shown and registers the channel they post to. Both
 * functions use CHANNEL_ID, so canNotify sees a per-channel block only once createReminderChannel
 * has run on Android O or later.
 */
package app.reader.screens

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import com.ralvilin.alexander.ralvilin.R

private const val CHANNEL_ID = "reminder_channel"

/**
 * True when app notifications are on and, from Android O, the channel is not set to
 * IMPORTANCE_NONE. A channel not created yet gives null, which differs from IMPORTANCE_NONE, so it
 * counts as allowed.
 */
fun canNotify(context: Context): Boolean {
    val nm = context.getSystemService(NotificationManager::class.java)!!
    return nm.areNotificationsEnabled() &&
            (Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
                    nm.getNotificationChannel(CHANNEL_ID)?.importance != NotificationManager.IMPORTANCE_NONE)
}

fun createReminderChannel(context: Context) {
    // Channels exist only from Android O, so older versions register nothing.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
    val channel = NotificationChannel(
        CHANNEL_ID,
        context.getString(R.string.notifications_reminder_channel_name),
        NotificationManager.IMPORTANCE_HIGH,
    ).apply {
        enableLights(true)
        enableVibration(true)
        vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 100)
    }

    context.getSystemService(NotificationManager::class.java)!!.createNotificationChannel(channel)
}
