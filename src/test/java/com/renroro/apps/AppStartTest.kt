/*
 * Starts the application with startApp and checks what its startup set up: every entry of the
 * singleton graph's SwitchingProvider, the two notification channels and the periodic update-check
 * job in WorkManager. A second onCreate call then shows that the unique periodic work is kept, not
 * replaced.
 */
package com.renroro.apps

import android.app.NotificationManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkManager
import app.di.UpdateCheckWorkerFactory
import app.di.SwitchingProvider
import app.download.DownloadManager
import app.repository.AppRepository
import app.repository.SettingsStore
import com.renroro.apps.data.remote.MarketApi
import install.InstallHelper
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

@RunWith(AndroidJUnit4::class)
class AppStartTest {
    @Test
    fun applicationBuildsItsGraphChannelsAndPeriodicCheck() {
        val (app, singleton) = startApp()
        val expected = listOf(
            UpdateCheckWorkerFactory::class.java, AppRepository::class.java, MarketApi::class.java,
            Retrofit::class.java, OkHttpClient::class.java, InstallHelper::class.java,
            DownloadManager::class.java, CoroutineScope::class.java, SettingsStore::class.java
        )
        // The list index is used as the SwitchingProvider id, so the list order must match the ids
        // the graph assigns; each get() must return an instance of the listed type.
        expected.forEachIndexed { id, type -> assertTrue(type.isInstance(SwitchingProvider(singleton, id).get())) }

        val notifications = app.getSystemService(NotificationManager::class.java)
        // Channel names come from the app's string resources; a missing channel or a different
        // name fails here.
        assertEquals(app.getString(R.string.download_channel), notifications.getNotificationChannel("downloads").name)
        assertEquals(app.getString(R.string.update_channel), notifications.getNotificationChannel("updates").name)

        val work = WorkManager.getInstance(app)
        val first = work.getWorkInfosForUniqueWork("acmestore-update-check").get().single()
        // Runs every 24 hours, with the first run delayed by 6 hours.
        assertEquals(TimeUnit.HOURS.toMillis(24), first.periodicityInfo!!.repeatIntervalMillis)
        assertEquals(TimeUnit.HOURS.toMillis(6), first.initialDelayMillis)
        // A second start keeps the request that is already there.
        app.onCreate()
        // Still one request with the same id: a replacing enqueue would produce a new id, and
        // single() fails if a second request had been added.
        assertEquals(first.id, work.getWorkInfosForUniqueWork("acmestore-update-check").get().single().id)
    }
}
