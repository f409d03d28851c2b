package app.ui.marketplace

import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ui.theme.MarketTheme
import com.renroro.apps.MainActivity
import com.renroro.apps.StartAppRule
import com.renroro.apps.marketViewModel
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MarketplaceDetailScreenTest {
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(StartAppRule()).around(compose)

    private fun waitForText(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aCategoryShowsOnlyItsAppsAndOneNoAppListsSaysSo() {
        val vm = compose.activity.marketViewModel()
        val slug = mutableStateOf("education")
        compose.activity.setContent { MarketTheme { MarketplaceDetailScreen(vm, slug.value, {}, {}, {}) } }
        // Reached from Home or Categories, which have loaded the catalog.
        vm.refresh()
        waitForText("Word Garden")
        compose.onNodeWithText("Learning").assertExists()
        compose.onNodeWithText("3 apps").assertExists()
        assertTrue(compose.onAllNodes(hasText("Example Market", substring = true)).fetchSemanticsNodes().isEmpty())
        slug.value = "games"
        waitForText("No apps in games yet")
    }
}
