/*
 * Checks the settings and onboarding screens on top of MainActivity, with StartAppRule clearing
 * stored settings and selecting the store server before the activity launches. The settings tests
 * compose SettingsScreen with the activity's view model, then read either the preferences file the
 * DataStore writes or the view model's download entries and their files. The onboarding test
 * composes OnboardingScreen alone with a counting callback and pages through it. UI text is
 * awaited through the compose rule, while stored state is awaited with the support waitUntil,
 * which also runs the main looper.
 */
package app.ui.screens

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.download.DownloadStatus
import app.repository.SettingsStore
import app.ui.theme.MarketTheme
import com.renroro.apps.MainActivity
import com.renroro.apps.StartAppRule
import com.renroro.apps.marketViewModel
import com.renroro.apps.waitUntil
import com.renroro.apps.settingsFile
import kotlinx.coroutines.runBlocking
import okio.buffer
import okio.source
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import java.io.File

@RunWith(AndroidJUnit4::class)
class SettingsAndOnboardingScreensTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StartAppRule()).around(compose)

    /**
     * Returns the view model it hands to SettingsScreen, so a test can act on the same instance
     * the screen reads.
     */
    private fun showSettings() = compose.activity.marketViewModel().also { vm ->
        compose.activity.setContent { MarketTheme { SettingsScreen(vm) } }
    }

    private fun waitForText(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun eachSwitchWritesItsOwnSettingToTheSettingsFile() {
        showSettings()
        val keys = listOf(SettingsStore.AUTO_UPDATE_CHECK, SettingsStore.UPDATE_NOTIFICATIONS, SettingsStore.WIFI_ONLY)
        // The file is first written with the first setting (a clear of no settings writes nothing).
        fun stored() = settingsFile!!.takeIf { it.exists() }
            ?.let { runBlocking { PreferencesSerializer.readFrom(it.source().buffer()) } }.let { p -> keys.map { p?.get(it) } }
        // Update checks and update notifications are on, Wi-Fi only (below the fold) off, until switched.
        compose.onAllNodes(isToggleable())[0].performClick()
        // Index 0 is the update-check switch: only the first key is written, as false.
        waitUntil { stored() == listOf(false, null, null) }
        compose.onAllNodes(isToggleable())[1].performClick()
        waitUntil { stored() == listOf(false, false, null) }
        // The Wi-Fi only switch is below the fold, so the list scrolls to its label first; once
        // composed, it is the last toggleable node.
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Tylko przez Wi-Fi"))
        compose.onAllNodes(isToggleable()).onLast().performClick()
        // Earlier values stay as they were, which shows that each switch writes only its own key.
        waitUntil { stored() == listOf(false, false, true) }
    }

    @Test
    fun checkForUpdateShowsTheServedNewerVersion() {
        // The update check runs asynchronously, so the result line is awaited before the
        // available-version line is asserted.
        showSettings()
        compose.onNodeWithText("Sprawdź aktualizację Nova Store").performClick()
        waitForText("Najnowsza w katalogu: 2.0.0")
        compose.onNodeWithText("Dostępna wersja: 2.0.0").assertExists()
    }

    @Test
    fun clearingDownloadedApksAsksThenRemovesAReadyDownload() {
        // The download is started through the view model, so when SettingsScreen is composed there
        // is exactly one finished download for the clear action to count.
        val vm = compose.activity.marketViewModel()
        vm.refresh()
        waitUntil { vm.catalog.value.isNotEmpty() && !vm.refreshing.value }
        vm.download(vm.catalog.value.first { it.id == "quill-notes" })
        waitUntil { vm.entryFor("quill-notes")?.state == DownloadStatus.READY }
        // The path is taken before the clear, because the clear removes the entry that holds it.
        val file = File(vm.entryFor("quill-notes")!!.filePath)
        showSettings()
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Wyczyść ukończone pobierania"))
        compose.onNodeWithText("Wyczyść ukończone pobierania").performClick()
        // The dialog shows the number of finished downloads, one here, and the next assertion
        // shows that nothing is removed until the user confirms.
        compose.onNodeWithText("Usunięte zostaną ukończone pobierania (1) wraz z plikami APK.").assertExists()
        assertNotNull(vm.entryFor("quill-notes"))
        compose.onNodeWithText("Wyczyść").performClick()
        // Removal happens asynchronously, so the test waits for the entry to go before it checks
        // the APK file on disk.
        waitUntil { vm.entryFor("quill-notes") == null }
        assertFalse(file.exists())
    }

    @Test
    fun getStartedAfterNextThroughThePagesCallsOnGetStarted() {
        // Counts onGetStarted calls, to show that Next never calls it and Get started calls it
        // exactly once.
        var started = 0
        compose.activity.setContent { MarketTheme { OnboardingScreen { started++ } } }
        // performScrollTo comes first because the button can sit below the visible area; the
        // waitForText after each Next confirms the page changed before the next click.
        compose.onNodeWithText("Next").performScrollTo().performClick()
        waitForText("Install. Update. Stay Current.")
        compose.onNodeWithText("Next").performScrollTo().performClick()
        waitForText("Your ORVELLO Apps Hub")
        assertEquals(0, started)
        compose.onNodeWithText("Get started").performScrollTo().performClick()
        assertEquals(1, started)
    }
}
