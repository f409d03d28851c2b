package app.di

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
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
class SearchScreenTest {
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(StartAppRule()).around(compose)

    private fun waitForText(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aQueryShowsTheServedMatchesAndTheirCountOrNoAppsFoundAndIsRememberedUntilCleared() {
        val vm = compose.activity.marketViewModel()
        compose.activity.setContent { MarketTheme { SearchScreen(vm, {}, {}) } }
        val field = compose.onNode(hasSetTextAction())
        field.performTextInput("pebble")
        waitForText("2 results")
        compose.onNode(hasText("Trail Log", substring = true)).assertExists()
        compose.onNode(hasText("Pantry List", substring = true)).assertExists()
        field.performTextReplacement("zzz")
        waitForText("No apps found")
        // An emptied field shows the recent searches (each is saved once its results are in).
        field.performTextClearance()
        waitForText("zzz")
        compose.onNodeWithText("Recent searches").assertExists()
        compose.onNodeWithText("pebble").assertExists()
        compose.onNodeWithText("Clear").performClick()
        // Shown once the settings hold no searches.
        waitForText("Find your next app")
        assertTrue(compose.onAllNodes(hasText("pebble")).fetchSemanticsNodes().isEmpty())
    }
}
