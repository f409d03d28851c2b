/*
 * Covers the updates and library screens. The tests install packages into Robolectric's package
 * manager at chosen version codes, load the catalog from the store server and compose each screen
 * alone with the activity's view model. The expectations are that an install below the served code
 * is an update and an install at it is not. Library grouping is checked by vertical position
 * between the section headers. The empty-state test also removes the store's own package, so that
 * nothing from the catalog is installed.
 */
package app.ui.screens

import android.content.pm.PackageInfo
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ui.theme.MarketTheme
import com.renroro.apps.MainActivity
import com.renroro.apps.StartAppRule
import com.renroro.apps.marketViewModel
import com.renroro.apps.waitUntil
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class UpdatesAndLibraryScreensTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StartAppRule()).around(compose)

    /** The activity's view model once it has the catalog and has read the [installed] versions. */
    private fun viewModelWith(vararg installed: Pair<String, Long>): MarketplaceViewModel {
        // Packages go in before the view model refreshes, so the refresh sees these installed
        // versions.
        installed.forEach { (pkg, code) ->
            shadowOf(compose.activity.packageManager).installPackage(PackageInfo().apply { packageName = pkg; longVersionCode = code })
        }
        val vm = compose.activity.marketViewModel()
        vm.refresh()
        // Waits for the catalog and for refreshing to turn false, so the screen composed next sees
        // a finished load.
        waitUntil { vm.catalog.value.isNotEmpty() && !vm.refreshing.value }
        return vm
    }

    /**
     * Returns the top edge of the node in root coordinates, unclipped, so rows scrolled out of
     * view still report a position. Exact matching (substring = false) keeps the single-node
     * lookup from failing when other text holds the same word.
     */
    private fun top(text: String, substring: Boolean = true) = compose.onNodeWithText(text, substring).getUnclippedBoundsInRoot().top

    @Test
    fun anOlderInstallIsAnUpdateOneAtTheServedVersionIsNotAndUpdateAllDispatchesEach() {
        // The first package is installed below its served code (the row checked below shows v100
        // against v142); the second is installed at its served code and must not be listed.
        val vm = viewModelWith("com.example.quillnotes" to 100, "com.example.wordgarden" to 221)
        val dispatched = mutableListOf<String>()
        compose.activity.setContent { MarketTheme { UpdatesScreen(vm, {}, { dispatched += it.id }) } }
        // The store itself is installed too, at 11 against the served 20.
        compose.onNodeWithText("2 updates available").assertExists()
        compose.onNode(hasText("Installed: v100  ·  Available: v142", substring = true)).assertExists()
        compose.onAllNodes(hasText("Word Garden", substring = true)).assertCountEquals(0)
        compose.onNodeWithText("UPDATE ALL").performClick()
        // Update all calls the callback once per listed update, in the order shown: the store's
        // own entry, then the older install.
        assertEquals(listOf("renroro-apps", "quill-notes"), dispatched)
    }

    @Test
    fun libraryListsTheInstalledAppsUnderInstalledAndTheOthersAsAvailable() {
        val vm = viewModelWith("com.example.quillnotes" to 142)
        compose.activity.setContent { MarketTheme { LibraryScreen(vm, {}, {}, {}) } }
        // The headers bound the groups: a row between Installed and Available belongs to the
        // installed group, and a row below Available does not.
        val installed = top("Installed", substring = false)
        val available = top("Available", substring = false)
        assertTrue(top("Quill Notes") in installed..available && top("Example Market") in installed..available)
        assertTrue(top("Word Garden") > available && top("Unit Switch") > available)
    }

    @Test
    fun withNothingInstalledEachShowsItsEmptyText() {
        // Robolectric installs the store itself (at 11, below the served 20); a device with none
        // of the catalog has not even that.
        shadowOf(compose.activity.packageManager).removePackage("com.renroro.apps")
        // Called with no packages, so both screens should fall back to their empty texts.
        val vm = viewModelWith()
        compose.activity.setContent { MarketTheme { UpdatesScreen(vm, {}, {}) } }
        compose.onNodeWithText("You're all up to date").assertExists()
        // The second setContent replaces the updates screen and reuses the view model that has
        // already loaded.
        compose.activity.setContent { MarketTheme { LibraryScreen(vm, {}, {}, {}) } }
        compose.onNodeWithText("Nothing here yet").assertExists()
        // With an empty group, no Installed header is drawn.
        compose.onAllNodesWithText("Installed").assertCountEquals(0)
    }
}
