package com.renroro.apps.install

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import app.analytics.AnalyticsTracker
import app.di.SingletonComponentImpl
import app.download.DownloadManager
import com.renroro.apps.data.remote.MarketApi
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Gets the result of a split install session that MarketplaceViewModel.installSplit committed.
 * It asks the user to confirm when the installer needs that, and reports the outcome to the
 * store's analytics; a finished install lets the repository drop the download.
 */
class SplitInstallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE)
        if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
            @Suppress("DEPRECATION")
            val confirm = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: return
            context.startActivity(confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return
        }
        val singleton = (context.applicationContext as GeneratedComponentManagerHolder).generatedComponent() as SingletonComponentImpl
        val manager = singleton.downloadManagerProvider.get() as DownloadManager
        val packageName = intent.getStringExtra("package_name").orEmpty()
        AnalyticsTracker.logDownload(
            singleton.marketApiProvider.get() as MarketApi, manager.appScope, packageName,
            intent.getIntExtra("from_version_code", 0), intent.getIntExtra("version_code", 0),
            intent.getStringExtra("method") ?: "split", intent.getLongExtra("bytes", 0L),
            if (status == PackageInstaller.STATUS_SUCCESS) "installed" else "failed"
        )
        if (status == PackageInstaller.STATUS_SUCCESS) manager.installCompleted.tryEmit(packageName)
    }
}
