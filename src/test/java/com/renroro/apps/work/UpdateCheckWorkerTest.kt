/*
 * Two tests drive UpdateCheckWorker from an app started by startApp with a package of version code
 * 100 installed. The first re-enqueues the app's periodic check into WorkManager's test driver and
 * forces it to run. It then checks that the posted notification uses the "updates" channel and
 * that its tap intent carries openUpdates. The second turns automatic checks off, waits until the
 * settings store reports it, and runs the worker directly. It expects success and no notification.
 */
package com.renroro.apps.work

import android.app.NotificationManager
import android.content.pm.PackageInfo
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.repository.SettingsStore
import com.renroro.apps.startApp
import com.renroro.apps.viewModel
import com.renroro.apps.waitUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class UpdateCheckWorkerTest {
    @Test
    fun theEnqueuedPeriodicCheckNotifiesOfAnUpdateAndItsTapOpensUpdates() {
        val (app, _) = startApp()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.quillnotes"; longVersionCode = 100 })
        // This must come before onCreate, so that the work onCreate enqueues lands in the test
        // driver's WorkManager.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        // The app enqueues its periodic check again, now into the test driver's WorkManager.
        app.onCreate()
        // single() throws unless exactly one WorkInfo is registered under that unique name.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("acmestore-update-check").get().single()
        WorkManagerTestInitHelper.getTestDriver(app)!!.run {
            // A periodic request waits for both its initial delay and its period, so marking both
            // met makes the driver run it now.
            setInitialDelayMet(work.id)
            setPeriodDelayMet(work.id)
        }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // This polls instead of asserting at once, because the notification can be posted after
        // the driver call returns.
        waitUntil { notifications.getNotification(UpdateCheckWorker.NOTIFICATION_ID) != null }
        val notification = notifications.getNotification(UpdateCheckWorker.NOTIFICATION_ID)
        assertEquals("updates", notification.channelId)
        // The extra defaults to false here, so a missing openUpdates extra fails the test.
        assertTrue(shadowOf(notification.contentIntent).savedIntent.getBooleanExtra("openUpdates", false))
        // The test driver's WorkManager outlives the test: leave no due work behind.
        WorkManager.getInstance(app).cancelAllWork().result.get()
    }

    @Test
    fun withAutomaticChecksOffTheWorkerSucceedsAndPostsNothing() {
        val (app, graph) = startApp()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.quillnotes"; longVersionCode = 100 })
        graph.viewModel().setAutoUpdateCheck(false)
        val settings = graph.settingsStoreProvider.get() as SettingsStore
        // Waiting until the store's flow reads false keeps the worker from seeing the old setting.
        waitUntil { !runBlocking { settings.autoUpdateCheck.first() } }
        // Using the app's worker factory builds the worker with the same dependencies the app
        // gives it.
        val worker = TestListenableWorkerBuilder<UpdateCheckWorker>(app)
            .setWorkerFactory(app.workManagerConfiguration.workerFactory).build()
        // This calls doWork directly and skips WorkManager's scheduling.
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        assertEquals(null, shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(UpdateCheckWorker.NOTIFICATION_ID))
    }
}
