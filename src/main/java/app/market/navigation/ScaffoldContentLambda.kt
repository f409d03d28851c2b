/*
 * Builds the navigation graph for a scaffold's content area. Invoking an instance with the
 * scaffold's padding hosts a NavHost that starts at "home" and maps each route string to a screen.
 * Every destination gets the shared view model, and most also get the shared click handler and
 * helpers bound to the same controller, so all screens share one back stack.
 */
package app.market.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.download.DownloadEntry
import com.renroro.apps.data.model.App
import app.di.SearchScreen
import app.ui.marketplace.MarketplaceDetailScreen
import app.ui.navigation.MarketNavLambda
import app.ui.screens.CategoriesScreen
import app.ui.screens.SettingsScreen
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel
import app.ui.screens.LibraryScreen
import app.ui.screens.UpdatesScreen
import app.navhost.NavigateAction
import app.market.navigation.NavigateClick
import app.market.navigation.MarketListLambda
import app.ui.common.AppClickHandler

/**
 * updateCount is a plain Int fixed when the instance is built, while downloads and embedded are
 * State holders whose values are read when the screens use them.
 */
internal class ScaffoldContentLambda(
    private val navController: NavHostController,
    private val model: MarketplaceViewModel,
    private val dispatchPrimary: AppClickHandler,
    private val updateCount: Int,
    private val downloads: State<Map<String, DownloadEntry>>,
    private val embedded: State<Boolean>
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Applying the scaffold padding to the host keeps every destination inside the insets the
        // scaffold reports.
        NavHost(
            navController = navController,
            startDestination = "home",
            modifier = Modifier.padding(padding)
        ) {
            composable("home") {
                // The destination object is built and then called at once with the animated
                // content scope and the current back stack entry.
                HomeDestination(model, dispatchPrimary, updateCount, navController, downloads)(this, it)
            }
            composable("categories") {
                CategoriesScreen(model, NavigateClick(navController, 3))
            }
            composable("category/{slug}") {
                // If the argument is missing, the slug becomes an empty string, so the detail
                // screen never receives null.
                val slug = it.arguments?.getString("slug") ?: ""
                MarketplaceDetailScreen(
                    model,
                    slug,
                    NavigateClick(navController, 4),
                    dispatchPrimary,
                    NavigateAction(navController, 6)
                )
            }
            composable("search") {
                SearchScreen(model, NavigateClick(navController, 5), dispatchPrimary)
            }
            composable("updates") {
                UpdatesScreen(model, NavigateClick(navController, 6), dispatchPrimary)
            }
            composable("library") {
                LibraryScreen(
                    model,
                    NavigateClick(navController, 7),
                    dispatchPrimary,
                    NavigateAction(navController, 7)
                )
            }
            composable("downloads") {
                MarketNavLambda(model, 1)(this, it)
            }
            composable("settings") {
                SettingsScreen(model, NavigateAction(navController, 8))
            }
            // Only this route declares its slug argument explicitly as a string type.
            composable("app/{slug}", listOf(navArgument("slug") { type = NavType.StringType })) {
                MarketListLambda(
                    model,
                    dispatchPrimary,
                    navController,
                    embedded
                )(this, it)
            }
        }
    }
}
