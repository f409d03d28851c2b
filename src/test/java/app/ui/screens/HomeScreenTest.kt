/*
 * Drives the home screen inside MainActivity in two setups: StartAppRule points the app at the
 * running store server, or, with serverUp = false, at an address that refuses connections. In
 * both, the RuleChain runs StartAppRule before the compose rule launches the activity, so settings
 * are cleared and the API address is set before the app builds its graph. Each test replaces the
 * activity's content with HomeScreen in MarketTheme, passing the activity's own view model and
 * no-op callbacks. Content arrives over the network, so the tests poll the semantics tree instead
 * of asserting at once.
 */
package app.ui.screens

import androidx.activity.compose.setContent
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onChildAt
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ui.theme.MarketTheme
import com.renroro.apps.MainActivity
import com.renroro.apps.StartAppRule
import com.renroro.apps.marketViewModel
import com.renroro.apps.waitUntil
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class HomeScreenTest {
    private val compose = createAndroidComposeRule<MainActivity>()
    /**
     * outerRule makes StartAppRule's before() run ahead of the activity launch; reversed,
     * MainActivity would start before the address is set and the settings are cleared.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(StartAppRule()).around(compose)

    /**
     * Takes the view model from the activity's ViewModelProvider, so HomeScreen shares the
     * instance the activity already holds.
     */
    private fun showHome() {
        val vm = compose.activity.marketViewModel()
        compose.activity.setContent {
            MarketTheme { HomeScreen(vm, {}, {}, {}, {}, {}, {}, {}, 0, 0) }
        }
    }

    /**
     * Polls for up to 15 seconds until at least one node matches. With unmerged = true the search
     * uses the unmerged tree, where a clickable child's content description stays a node of its
     * own instead of being merged into its parent.
     */
    private fun waitFor(matcher: SemanticsMatcher, unmerged: Boolean = false) =
        compose.waitUntil(15_000) { compose.onAllNodes(matcher, unmerged).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun showsTheServedFeaturedBannersAndTheSixMostDownloadedApps() {
        showHome()
        // The carousel's page: the featured app's banner, itself clickable (a tile's icon is not).
        waitFor(hasContentDescription("Example Market") and hasClickAction(), unmerged = true)
        // The popular row is found as the scrollable list that contains the developer's text,
        // which sets it apart from the carousel; its children are the tiles, and the first two are
        // checked in order.
        val popular = compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("Example Market Team")))
        popular.onChildAt(0).assert(hasText("Example Market", substring = true))
        popular.onChildAt(1).assert(hasText("Trail Log", substring = true))
        // A lazy list composes only what is near the viewport, so scrolling to index 5 is needed
        // before the sixth tile can be found.
        popular.performScrollToIndex(5)
        waitFor(hasText("Unit Switch", substring = true))
        // Seventh by downloads and lowest rated: in no list of the home screen.
        assertTrue(compose.onAllNodes(hasText("Sum Sprint", substring = true)).fetchSemanticsNodes().isEmpty())
    }
}

@RunWith(AndroidJUnit4::class)
class HomeScreenServerDownTest {
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(StartAppRule(serverUp = false)).around(compose)

    @Test
    fun withTheServerDownShowsTheErrorWithARetryThatLoadsAgain() {
        val vm = compose.activity.marketViewModel()
        // Each load the screen asks for: refreshing turns true.
        val loads = AtomicInteger()
        // Dispatchers.Unconfined runs the collector at once on this thread up to its first
        // suspension, so it is subscribed before setContent asks for the first load. A StateFlow
        // collector first receives the current value, so an initial false counts nothing.
        val watch = CoroutineScope(Dispatchers.Unconfined).launch { vm.refreshing.collect { if (it) loads.incrementAndGet() } }
        compose.activity.setContent {
            MarketTheme { HomeScreen(vm, {}, {}, {}, {}, {}, {}, {}, 0, 0) }
        }
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("Unable to connect", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // Waits for the first load to end, so the Retry click starts a second load instead of
        // landing during the first.
        compose.waitUntil(15_000) { !vm.refreshing.value }
        compose.onNode(hasText("Retry") and hasClickAction()).performClick()
        // The test support's wait runs the main looper, which the compose rule's wait leaves alone while a spinner turns.
        waitUntil { loads.get() == 2 && !vm.refreshing.value }
        compose.onNode(hasText("Unable to connect", substring = true)).assertExists()
        // The collector runs in a scope no rule owns, so it is cancelled here to keep it from
        // outliving the test.
        watch.cancel()
    }
}
