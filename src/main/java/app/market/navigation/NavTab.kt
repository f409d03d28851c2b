/*
 * Each tab pairs a route string with a label and an icon. The rail lists all seven tabs in
 * declaration order, while the bottom bar keeps five and leaves Downloads and Settings to the rail
 * only.
 */
package app.market.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's top-level destinations, as the bottom bar and the rail show them. */
enum class NavTab(val route: String, val label: String, val icon: ImageVector) {
    /**
     * Declaration order is the order of railTabs, because entries follows it.
     */
    Home("home", "Home", Icons.Filled.Home),
    Categories("categories", "Categories", Icons.Filled.Category),
    Search("search", "Search", Icons.Filled.Search),
    Updates("updates", "Updates", Icons.Filled.SystemUpdate),
    /**
     * The route and the label differ from the enum name here.
     */
    Library("library", "My Apps", Icons.Filled.Apps),
    Downloads("downloads", "Downloads", Icons.Filled.Download),
    Settings("settings", "Settings", Icons.Filled.Settings);

    companion object {
        /** The rail has room for every destination. */
        val railTabs: List<NavTab> = entries
    }
}

/** The bottom bar keeps the five main destinations. */
val bottomTabs: List<NavTab> = listOf(NavTab.Home, NavTab.Categories, NavTab.Search, NavTab.Updates, NavTab.Library)
