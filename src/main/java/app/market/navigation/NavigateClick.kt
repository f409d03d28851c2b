/*
 * Handles clicks by turning an app or category into a route string and navigating to it, or, for
 * variant 0, by filling in tab navigation options. The target arrives untyped and is cast
 * according to the variant.
 */
package app.market.navigation

import com.renroro.apps.data.model.App
import com.renroro.apps.data.model.Category
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder

/** Click handlers that navigate to an app, a category or a top-level tab. */
class NavigateClick(
    private val navController: NavController,
    private val variant: Int,
) : (Any?) -> Unit {

    fun navigateToApp(app: App) {
        // An app whose id is 7 leads to the route app/7.
        navController.navigate("app/${app.id}")
    }


    fun navigateToCategory(category: Category) {
        navController.navigate("category/${category.id}")
    }


    override fun invoke(target: Any?) {
        when (variant) {
            0 -> {
                val builder = target as NavOptionsBuilder
                // The inclusive pop also removes the start destination itself, and single top
                // avoids stacking a second copy of the destination when it is already on top.
                builder.popUpTo(navController.graph.findStartDestination().id) { inclusive = true }
                builder.launchSingleTop = true
            }
            2 -> {
                navigateToCategory(target as Category)
            }
            3 -> {
                navigateToCategory(target as Category)
            }
            else -> {
                navigateToApp(target as App)
            }
        }
    }

}
