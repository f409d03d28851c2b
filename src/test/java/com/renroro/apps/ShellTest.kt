/*
 * Launches MainActivity through ActivityScenario with the package's launcher intent and checks
 * what the shell shows first: onboarding on a first start, then home and its tabs, an app page for
 * a link, and the downloads screen for launcher extras. launch calls startApp first, so settings
 * are cleared and the store server is in use; it can also mark onboarding done to act as a
 * returning user. The Wi-Fi only test changes the setting and the network after launch, before it
 * taps Install. parseIntent is also called directly to pin the precedence between extras and
 * links.
 */
package com.renroro.apps

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performScrollTo
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.repository.SettingsStore
import app.repository.dataStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(AndroidJUnit4::class)
class ShellTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** MainActivity started as the launcher starts it, with [extra] applied to its intent. */
    private fun launch(returning: Boolean, extra: Intent.() -> Unit = {}): ActivityScenario<MainActivity> {
        val (app, _) = startApp()
        // Written after startApp's clear, which would otherwise erase it, and before the launch.
        if (returning) runBlocking { app.dataStore.edit { it[SettingsStore.ONBOARDING_DONE] = true } }
        // The launcher's intent for this package; extra then adds an action, data or extras to it.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply(extra)
        return ActivityScenario.launch(intent)
    }

    private fun waitForText(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun firstStartShowsOnboardingThenHomeWithTheCatalogAndTabsOpenTheirScreens() {
        // use closes the scenario when the block ends, so the activity does not carry over into
        // the next test.
        launch(returning = false).use {
            compose.onNodeWithText("Next").performScrollTo().performClick()
            waitForText("Install. Update. Stay Current.")
            // Skip leaves onboarding from its second page; the search field's text shows that home
            // is up.
            compose.onNodeWithText("Skip").performScrollTo().performClick()
            waitForText("Search apps")
            compose.onNodeWithText("Categories").performClick()
            waitForText("Learning")
        }
    }

    @Test
    fun anAppLinkOpensThatAppsPage() {
        // The custom-scheme link names the app id in its path; the developer name on the page
        // shows that the app page opened.
        launch(returning = true) { setAction(Intent.ACTION_VIEW).setData(Uri.parse("storefrontapps://app/quill-notes")) }.use {
            waitForText("Lantern Works")
        }
    }

    @Test
    fun openDownloadsWinsOverOpenUpdates() {
        // Both extras are set, and the downloads screen's empty text must appear, so openDownloads
        // takes precedence.
        launch(returning = true) { putExtra("openUpdates", true).putExtra("openDownloads", true) }.use {
            waitForText("No downloads")
        }
    }

    @Test
    fun withWifiOnlyOnACellularNetworkAsksBeforeTheDownload() {
        val scenario = launch(returning = true) {
            setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://apps.storefront.example/app/quill-notes"))
        }
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<RenroroAppsApp>()
        runBlocking { app.dataStore.edit { it[SettingsStore.WIFI_ONLY] = true } }
        // Lets the app request package installs, so that permission does not block the flow under
        // test.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Marks the active network as cellular, so with Wi-Fi only on the app must ask before
        // downloading.
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR) }
        )
        scenario.use {
            waitForText("Lantern Works")
            compose.onNodeWithText("Install").performClick()
            waitForText("Wi-Fi only is on")
            compose.onNodeWithText("Download").performClick()
            // The dialog closing shows the choice was taken; the entry check below confirms the
            // download then went ahead.
            compose.waitUntil(15_000) { compose.onAllNodesWithText("Wi-Fi only is on").fetchSemanticsNodes().isEmpty() }
            var vm: com.renroro.apps.ui.viewmodel.MarketplaceViewModel? = null
            // ViewModelProvider on the live activity returns the instance the screen uses.
            scenario.onActivity { vm = androidx.lifecycle.ViewModelProvider(it)[com.renroro.apps.ui.viewmodel.MarketplaceViewModel::class.java] }
            waitUntil { vm!!.entryFor("quill-notes") != null }
            assertNotNull(vm!!.entryFor("quill-notes"))
        }
    }

    @Test
    fun launcherExtrasComeBeforeLinksAndEmptyLinksGoHome() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("storefrontapps://app/quill-notes"))
        // Any launcher extra drops the link's app id, and with both extras openDownloads is the
        // one set.
        assertEquals(app.di.LaunchTarget(null, true, false), MainActivity.parseIntent(Intent(link).putExtra("openDownloads", true).putExtra("openUpdates", true)))
        assertEquals(app.di.LaunchTarget(null, false, true), MainActivity.parseIntent(Intent(link).putExtra("openUpdates", true)))
        // An https link on the store host with an apps path segment also yields the id.
        assertEquals(app.di.LaunchTarget("trail-log", false, false), MainActivity.parseIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.storefront.example/apps/trail-log"))))
        // A link with no id, or one on another host, gives the default LaunchTarget, which sends
        // the user home.
        assertEquals(app.di.LaunchTarget(), MainActivity.parseIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.storefront.example/app/"))))
        assertEquals(app.di.LaunchTarget(), MainActivity.parseIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://elsewhere.example/app/quill-notes"))))
    }
}
