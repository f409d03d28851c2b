package app.ui.screens

import android.content.pm.PackageInfo
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ui.theme.MarketTheme
import com.renroro.apps.MainActivity
import com.renroro.apps.StartAppRule
import com.renroro.apps.data.model.App
import com.renroro.apps.marketViewModel
import com.renroro.apps.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class AppDetailScreenTest {
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(StartAppRule()).around(compose)

    private val slug = mutableStateOf("quill-notes")
    private var dispatched: App? = null

    private fun showDetail() {
        val vm = compose.activity.marketViewModel()
        compose.activity.setContent {
            MarketTheme { AppDetailScreen(vm, slug.value, {}, { dispatched = it }, false) }
        }
    }

    private fun waitForText(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    private fun absent(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty()

    @Test
    fun showsTheServedAppsNameDeveloperAndPermissionsAndASecondAppReplacesTheFirst() {
        showDetail()
        waitForText("Lantern Works")
        waitForText("Quill Notes")
        val page = compose.onNode(hasScrollToNodeAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
        page.performScrollToNode(hasText("Read and write shared files"))
        slug.value = "trail-log"
        waitForText("Pebble Bay Apps")
        page.performScrollToNode(hasText("Precise location"))
        assertTrue(absent("Quill Notes") && absent("Lantern Works") && absent("Read and write shared files"))
    }

    @Test
    fun anInstalledAppOffersOpenAnOlderOneUpdateAndTheButtonHandsTheAppOn() {
        val pm = shadowOf(compose.activity.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = "com.example.quillnotes"; longVersionCode = 142 })
        pm.installPackage(PackageInfo().apply { packageName = "com.example.traillog"; longVersionCode = 300 })
        // Installed versions are read when the catalog loads (Home has loaded it).
        val vm = compose.activity.marketViewModel()
        vm.refresh()
        waitUntil { vm.installed.value["com.example.traillog"] == 300 }
        showDetail()
        waitForText("Open")
        compose.onNodeWithText("Open").performClick()
        assertEquals("quill-notes", dispatched?.id)
        slug.value = "trail-log"
        waitForText("Update")
        compose.onNodeWithText("Update").performClick()
        assertEquals("trail-log", dispatched?.id)
    }
}
