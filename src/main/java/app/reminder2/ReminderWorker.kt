/*
 * Posts one reminder notification per run. doWork makes sure the channel exists, builds a
 * notification that opens SingleActivity and dismisses itself when tapped, and posts it under a
 * fixed id. A newer reminder therefore replaces an older one that is still showing.
 */
package app.reminder2

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.ralvilin.alexander.ralvilin.R
import com.safonov.ralvilin.app.singleactivity.SingleActivity

/** Posts the daily training reminder; WorkManager runs it at the time set in the settings. */
class ReminderWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val context = applicationContext
        // Channels exist only from Android 8.0, and from then on a notification for a channel that
        // was never created is not shown, so the channel is created on every run before posting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager::class.java)!!.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.profile_reminder_channel_name), NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val open = PendingIntent.getActivity(
            context, 0, Intent(context, SingleActivity::class.java), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.profile_reminder_icon)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.notifications_reminder_text))
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        // With notifications turned off, nothing is posted and the run still succeeds; only a
        // SecurityException from notify turns into Result.failure.
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            try {
                NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification)
            } catch (e: SecurityException) {
                return Result.failure()
            }
        }
        return Result.success()
    }

    companion object {
        private const val CHANNEL_ID = "reminder_channel"
        private const val NOTIFICATION_ID = 1001
    }
}
