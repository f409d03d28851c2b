/*
 * Starts the store server as a python3 child process once per JVM and publishes its address in the
 * system property the app's Retrofit reads. startApp combines that with clearing the settings
 * DataStore and the FileProvider root cache, and returns the Application with its singleton graph.
 * waitUntil polls a condition while idling Robolectric's main looper, which work posted to the
 * main thread needs in order to run. StartAppRule wraps startApp for activity rules, and the
 * extension functions fetch the view model from the graph or from an activity.
 */
package com.renroro.apps

import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.di.MarketplaceViewModelProvider
import app.di.SingletonComponentImpl
import app.repository.dataStore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Collections

/** The store's stand-in server (stubs/store_server.py), started once for the test JVM. */
object StoreStandIn {
    /** Lines the server printed for POST analytics. */
    val analytics: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /**
     * lazy starts the process once, on first use. With port 0 the OS picks a free port, so the
     * address is read from the server's first line.
     */
    val url: String by lazy {
        val process = ProcessBuilder("python3", "stubs/store_server.py", "--port", "0").start()
        // Ends the child process when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val out = process.inputStream.bufferedReader()
        // Blocks until the first line arrives; null means the process closed its output without
        // printing one.
        val ready = out.readLine() ?: error("stand-in server did not start")
        // The rest of the output is drained on a daemon thread, so the child does not block on a
        // full pipe and the thread does not keep the JVM alive; analytics lines are kept.
        Thread { out.forEachLine { if (it.startsWith("analytics ")) analytics += it.removePrefix("analytics ") } }
            .apply { isDaemon = true }.start()
        // The first line is READY followed by the base URL.
        ready.removePrefix("READY ")
    }

    /** Points the app's Retrofit at the stand-in; call before the app's graph builds MarketApi. */
    fun use() {
        System.setProperty("renroro.api.url", url)
    }
}

/** Runs the main looper until [condition] holds, failing after [timeoutMs]. */
fun waitUntil(timeoutMs: Long = 15_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // idle runs the tasks queued on the main looper so far, so main-thread coroutines and
        // callbacks make progress between checks.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // The deadline is checked after the condition, so a condition met on the last pass still
        // succeeds.
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
        Thread.sleep(10)
    }
}

/**
 * The app as a test starts it (every test begins here, so the first one in a JVM makes the
 * settings DataStore): the stand-in server in use, the settings of an earlier test
 * cleared (the DataStore outlives a test, so a test waits for the settings it writes), and the
 * singleton graph the Application built.
 */
fun startApp(): Pair<RenroroAppsApp, SingletonComponentImpl> {
    StoreStandIn.use()
    val app = ApplicationProvider.getApplicationContext<RenroroAppsApp>()
    // Set only once, because the DataStore was made with the first test's context and keeps that
    // file for the whole JVM.
    if (settingsFile == null) settingsFile = app.preferencesDataStoreFile("renroro_apps_settings")
    // The clear has a 10-second limit, so a stuck DataStore fails the test instead of hanging it.
    runBlocking { withTimeout(10_000) { app.dataStore.edit { it.clear() } } }
    // FileProvider keeps, for the JVM, the roots of the first test that used it; each test has its own dirs.
    androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
        .apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    // The graph the Application built, cast to the concrete type so tests can reach its providers.
    return app to (app.generatedComponent() as SingletonComponentImpl)
}

/** Where the settings DataStore, made with the first test's context, keeps its file. */
var settingsFile: File? = null

/**
 * A new view model from the graph's provider, separate from any an activity holds.
 */
fun SingletonComponentImpl.viewModel() = MarketplaceViewModelProvider(this).get()

/** startApp() as a rule, for tests whose activity rule launches MainActivity after it. */
class StartAppRule(private val serverUp: Boolean = true) : org.junit.rules.ExternalResource() {
    override fun before() {
        startApp()
        // Set after startApp has pointed the app at the server, so this address wins; port 1
        // refuses connections.
        if (!serverUp) System.setProperty("renroro.api.url", "http://127.0.0.1:1/api/")
    }
}

/** The view model the activity's Hilt factory hands out. */
fun androidx.activity.ComponentActivity.marketViewModel() =
    androidx.lifecycle.ViewModelProvider(this)[com.renroro.apps.ui.viewmodel.MarketplaceViewModel::class.java]
