package app.ui.screens

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ui.theme.MarketTheme
import com.renroro.apps.MainActivity
import com.renroro.apps.StartAppRule
import com.renroro.apps.marketViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class CategoriesScreenTest {
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(StartAppRule()).around(compose)

    @Test
    fun refreshLoadsTheServedCategoriesWithTheirAppCountsAndATileOpensItsCategory() {
        val vm = compose.activity.marketViewModel()
        var opened: String? = null
        compose.activity.setContent { MarketTheme { CategoriesScreen(vm) { opened = it.id } } }
        // Nothing loaded yet: the empty state's Refresh loads the catalogue.
        compose.onNodeWithText("No categories yet").assertExists()
        compose.onNodeWithText("Refresh").performClick()
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("Learning")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Tools") and hasText("4 apps")).assertExists()
        compose.onNode(hasText("Learning") and hasText("3 apps")).assertExists()
        compose.onNode(hasText("Lifestyle") and hasText("2 apps")).performClick()
        assertEquals("lifestyle", opened)
    }
}
