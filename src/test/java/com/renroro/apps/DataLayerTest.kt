/*
 * Exercises the repository, settings store and view model without UI, first against the store
 * server and then through a rebuilt graph whose API address refuses connections.
 * restartWithServerDown builds a new SingletonComponentImpl over the same Application, so the new
 * repository sees only what the first graph persisted, which the cache tests rely on. Loads are
 * awaited with waitUntil, which runs the main looper while polling. Settings are read back either
 * from the store's flows or by decoding the preferences file.
 */
package com.renroro.apps

import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.SingletonComponentImpl
import app.repository.AppRepository
import app.repository.SettingsStore
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okio.buffer
import okio.source
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class DataLayerTest {
    /** A second graph of the app, as after a restart, whose server address refuses connections. */
    private fun restartWithServerDown(app: RenroroAppsApp): AppRepository {
        // Port 1 on the loopback address refuses connections, so every request from the new graph
        // fails; it has to be set before the graph builds its API client.
        System.setProperty("renroro.api.url", "http://127.0.0.1:1/api/")
        // A graph of its own, separate from the one the Application built, as after a restart.
        val graph = SingletonComponentImpl(ApplicationContextModule(app))
        return graph.appRepositoryProvider.get() as AppRepository
    }

    @Test
    fun catalogAndCategoriesLoadThenComeFromTheCacheWhenTheServerIsDown() {
        val (app, graph) = startApp()
        val vm = graph.viewModel()
        vm.refresh()
        waitUntil { vm.catalog.value.isNotEmpty() && !vm.refreshing.value }
        assertTrue(vm.catalog.value.any { it.id == "quill-notes" })
        assertEquals(setOf("tools", "education", "lifestyle"), vm.categories.value.map { it.id }.toSet())

        val restarted = restartWithServerDown(app)
        // Before any refresh the new repository already exposes the catalog, which can only come
        // from what the first graph cached.
        assertEquals(vm.catalog.value, restarted.apps.value)
        // A refresh that cannot connect keeps the cached catalog and categories and leaves error
        // null, since there is data to show.
        runBlocking { restarted.refreshApps() }
        assertEquals(vm.catalog.value, restarted.apps.value)
        assertEquals(vm.categories.value, restarted.categories.value)
        assertNull(restarted.error.value)
    }

    @Test
    fun withNothingCachedAFailedLoadShowsTheError() {
        val (app, _) = startApp()
        val restarted = restartWithServerDown(app)
        runBlocking { restarted.refreshApps() }
        // With an empty cache, the failed load leaves apps empty and sets error to the connection
        // message.
        assertTrue(restarted.apps.value.isEmpty())
        assertTrue(restarted.error.value!!.startsWith("Unable to connect"))
    }

    @Test
    fun searchAsksTheServerAndFallsBackToTheCachedCatalog() {
        val (app, graph) = startApp()
        val vm = graph.viewModel()
        vm.refresh()
        waitUntil { vm.catalog.value.isNotEmpty() && !vm.refreshing.value }
        // The server matches every word anywhere; the local fallback needs the whole phrase.
        vm.search("learning daily")
        waitUntil { vm.searchResults.value != null }
        // The server's every-word matching finds exactly one app for this phrase.
        assertEquals(listOf("word-garden"), vm.searchResults.value!!.map { it.id })
        val settings = graph.settingsStoreProvider.get() as SettingsStore
        // The query is also saved as the only recent search; the write is asynchronous, so it is
        // polled.
        waitUntil { runBlocking { settings.recentSearches.first() } == listOf("learning daily") }

        val restarted = restartWithServerDown(app)
        // Offline, the whole phrase must appear, and no app holds it, so the same query finds
        // nothing; a single word matches regardless of case, as QUILL finds one app.
        assertEquals(emptyList<String>(), runBlocking { restarted.searchApps("learning daily") }.map { it.id })
        assertEquals(listOf("quill-notes"), runBlocking { restarted.searchApps("QUILL") }.map { it.id })
    }

    @Test
    fun recentSearchesAndSwitchesAreWrittenToTheSettingsFile() {
        val (_, graph) = startApp()
        val vm = graph.viewModel()
        vm.search("quill")
        vm.setWifiOnly(true)
        val settings = graph.settingsStoreProvider.get() as SettingsStore
        // Both writes go through the DataStore asynchronously; waiting on its flows first makes
        // the file read below hold them.
        waitUntil { runBlocking { settings.recentSearches.first() } == listOf("quill") && runBlocking { settings.wifiOnly.first() } }
        val stored = runBlocking {
            PreferencesSerializer.readFrom(settingsFile!!.source().buffer())
        }
        assertEquals(true, stored[SettingsStore.WIFI_ONLY])
        // A single recent search is stored as that plain string under RECENT_SEARCHES.
        assertEquals("quill", stored[SettingsStore.RECENT_SEARCHES])

        vm.clearRecentSearches()
        waitUntil { runBlocking { settings.recentSearches.first() }.isEmpty() }
    }

    @Test
    fun updateCheckGivesASplitPlanOnlyWhenTheServerOffersParts() {
        val (_, graph) = startApp()
        val repo = graph.appRepositoryProvider.get() as AppRepository
        // The test expects version code 300 of this package to get a split plan of three parts,
        // and version 0 a full plan with no parts.
        val split = runBlocking { repo.requestUpdateCheck("com.example.traillog", 300) }!!
        assertEquals("split", split.updateType)
        assertEquals(3, split.splitFiles.size)
        val fresh = runBlocking { repo.requestUpdateCheck("com.example.traillog", 0) }!!
        assertEquals("full", fresh.updateType)
        assertTrue(fresh.splitFiles.isEmpty())
    }

    @Test
    fun selfUpdateCheckReportsTheStoresNewerVersion() {
        val (_, graph) = startApp()
        val vm = graph.viewModel()
        vm.checkSelfUpdate()
        // The check is asynchronous, so the test waits for selfCheck to reach 1 before reading
        // selfVersion.
        waitUntil { vm.selfCheck.value == 1 }
        assertEquals(20, vm.selfVersion.value!!.versionCode)
        assertEquals("2.0.0", vm.selfVersion.value!!.latestSafe)
    }
}
