/*
 * Creates notification builders on the downloads channel and starts foreground services through
 * ContextCompat. This uses startForegroundService on API 26 and later, and startService below
 * that.
 */
package app.notify

import android.app.Notification
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.renroro.apps.RenroroAppsApp

/** Download notifications, all on the "downloads" channel. */
object NotificationHelper {
    /**
     * The channel-taking Builder constructor needs API 26.
     */
    @JvmStatic
    fun builder(context: Context): Notification.Builder =
        Notification.Builder(context, RenroroAppsApp.CHANNEL_DOWNLOADS)

    @JvmStatic
    fun startForegroundService(context: Context, intent: Intent) {
        ContextCompat.startForegroundService(context, intent)
    }
}
