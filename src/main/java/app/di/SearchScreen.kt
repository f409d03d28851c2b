/*
 * Holds the query typed into the search field in saveable state and reads results, the searching
 * flag and recent searches from the view model as Compose state. It passes all of these to the top
 * bar and content builders. Each builder returns a composable lambda that is invoked in place.
 * Focus moves into the field once, on first composition.
 */
package app.di

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.ui.screens.RequestFocusEffect
import app.ui.screens.SearchScreenContent
import app.ui.screens.SearchTopBar
import app.ui.theme.MarketColors
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The search screen: the search field in the top bar; below it the recent searches until a query
 * is searched, then the results. A row opens the app's page, its button runs [dispatch].
 */
@Composable
fun SearchScreen(vm: MarketplaceViewModel, onAppClick: (App) -> Unit, dispatch: (App) -> Unit) {
    val colors = MarketColors.current
    // Saved with the back stack entry, so the field still holds the query when the person comes
    // back from an app's page.
    val query = rememberSaveable { mutableStateOf("") }
    // Collected without an initial value, so results and searching must be StateFlows. The
    // recent-searches flow needs the empty-list initial value, so the first frame shows no
    // history.
    val results = vm.searchResults.collectAsState()
    val searching = vm.searching.collectAsState()
    val history = vm.recentSearches.collectAsState(initial = emptyList())
    // Remembered so the same requester survives recompositions; it also keys the focus effect, so
    // that effect is not relaunched.
    val focusRequester = remember { FocusRequester() }
    // The route passes no back callback: the bar's back arrow presses the system back.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // A fresh screen starts empty: results of an earlier visit would show under a blank field.
    LaunchedEffect(Unit) { if (query.value.isBlank()) vm.clearSearch() }

    // The content lambda receives the scaffold's padding and passes it on, so the list begins
    // below the top bar.
    Scaffold(
        topBar = {
            SearchTopBar(
                colors,
                { backDispatcher?.onBackPressed() },
                focusRequester,
                LocalSoftwareKeyboardController.current,
                query,
                vm
            )()
            // Launched once the bar's field is composed, so the requester is attached when it runs.
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(focusRequester, block = RequestFocusEffect(focusRequester, null) as suspend CoroutineScope.() -> Unit)
        },
        containerColor = colors.background
    ) { padding ->
        SearchScreenContent(query, results, history, colors, vm, onAppClick, dispatch, searching)(padding)
    }
}
