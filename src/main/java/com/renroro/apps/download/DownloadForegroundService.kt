/*
 * Runs as a started, unbound service. On every start command it posts an ongoing notification and
 * promotes itself to the foreground.
 */
package com.renroro.apps.download

import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.ServiceCompat
import app.notify.NotificationHelper
import com.renroro.apps.R

/**
 * Keeps the process in the foreground while downloads run. DownloadManager starts it with the
 * app's name as "title" and stops it once nothing is queued, downloading or verifying. It shares
 * id 1001 with the progress notification, which goes away with the service.
 */
class DownloadForegroundService : Service() {
    /**
     * Binding is not supported; clients start the service instead.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or a missing extra gives an empty title.
        val notification = NotificationHelper.builder(this)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(intent?.getStringExtra("title").orEmpty())
            .setContentText("Downloading…")
            .setOngoing(true)
            .build()
        // Foreground service types exist only from API 29, so older releases pass 0.
        val type = if (Build.VERSION.SDK_INT >= 29) ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC else 0
        ServiceCompat.startForeground(this, NOTIFICATION_ID, notification, type)
        // If the system kills the process, the service is not recreated until it is started again.
        return START_NOT_STICKY
    }

    companion object {
        const val NOTIFICATION_ID = 1001
    }
}
