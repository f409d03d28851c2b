/*
 * Downloads two catalog apps to READY, then makes one look half-downloaded by cutting its file to
 * half and saving a PAUSED entry in the download manager. It then shows only the downloads screen
 * and checks, by vertical position, that each entry and its button sit under the right section
 * header. Finally it clicks Install, Remove and Resume and checks each one's effect. StartAppRule
 * is the outer rule, so it is set up before the compose rule and torn down after it.
 */
package app.ui.screens

import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.SingletonComponentImpl
import app.download.DownloadManager
import app.download.DownloadStatus
import app.download.copy
import app.ui.theme.MarketTheme
import com.renroro.apps.MainActivity
import com.renroro.apps.RenroroAppsApp
import com.renroro.apps.StartAppRule
import com.renroro.apps.marketViewModel
import com.renroro.apps.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.RandomAccessFile

@RunWith(AndroidJUnit4::class)
class DownloadsScreenTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StartAppRule()).around(compose)

    /**
     * Gives the top edge of the one node with this text. It fails if several nodes match, which is
     * why exact-text lookups pass substring = false.
     */
    private fun top(text: String, substring: Boolean = true) = compose.onNodeWithText(text, substring).getUnclippedBoundsInRoot().top

    @Test
    fun eachEntryIsUnderItsSectionAndEachButtonDoesItsOwnJob() {
        val vm = compose.activity.marketViewModel()
        vm.refresh()
        // Waits for the refresh to finish with a non-empty catalog, because the lookups below call
        // first(), which throws if no item matches.
        waitUntil { vm.catalog.value.isNotEmpty() && !vm.refreshing.value }
        vm.download(vm.catalog.value.first { it.id == "quill-notes" })
        vm.download(vm.catalog.value.first { it.id == "unit-switch" })
        waitUntil { listOf("quill-notes", "unit-switch").all { vm.entryFor(it)?.state == DownloadStatus.READY } }
        // Unit Switch as a pause at half way leaves it: half the file kept, the entry PAUSED.
        val app = ApplicationProvider.getApplicationContext<RenroroAppsApp>()
        val manager = (app.generatedComponent() as SingletonComponentImpl).downloadManagerProvider.get() as DownloadManager
        val whole = vm.entryFor("unit-switch")!!
        // Uses integer division, so a totalBytes of 1001 keeps 500 bytes on disk.
        RandomAccessFile(whole.filePath, "rw").use { it.setLength(whole.totalBytes / 2) }
        // Keeps the entry's recorded byte count equal to the truncated file.
        manager.updateState(whole.copy(state = DownloadStatus.PAUSED, progress = 0.5f, downloadedBytes = whole.totalBytes / 2))
        val quillFile = File(vm.entryFor("quill-notes")!!.filePath)

        compose.activity.setContent { MarketTheme { DownloadsScreen(vm) } }
        val paused = top("Paused", substring = false)
        val ready = top("Ready to install", substring = false)
        // Both Unit Switch and its Resume button must lie between the Paused header and the Ready
        // header.
        assertTrue(top("Unit Switch") in paused..ready && top("Resume", substring = false) in paused..ready)
        assertTrue(top("Quill Notes") > ready && top("Install", substring = false) > ready)

        compose.onNodeWithText("Install").performClick()
        val install = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("com.renroro.apps.fileprovider", install.data!!.authority)

        // Matching on the parent picks Quill Notes' Remove button, not Unit Switch's.
        compose.onNode(hasText("Remove") and hasParent(hasText("Quill Notes", substring = true))).performClick()
        waitUntil { vm.entryFor("quill-notes") == null }
        assertFalse(quillFile.exists())

        compose.onNodeWithText("Resume").performClick()
        waitUntil { vm.entryFor("unit-switch")?.state == DownloadStatus.READY }
        // Resume must add the missing bytes to the kept half, so the finished file's hash equals
        // the recorded one.
        assertEquals(whole.sha256, DownloadManager.sha256Hex(File(whole.filePath)))
    }
}
