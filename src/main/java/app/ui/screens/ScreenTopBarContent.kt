/*
 * Draws one piece of a screen's top bar, chosen by an integer id. Ids 0, 1, 3, 4, 5 and 7 draw
 * only a back-style icon button that runs onClick. Ids 2 and 6, and every id not matched, build a
 * full TopAppBar. That bar calls this function again for its navigation icon, with id 1, 5 or 7.
 * All variants share the one onClick and take their colors from theme.
 */
package app.ui.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import app.ui.theme.MarketColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenTopBarContent(id: Int, onClick: () -> Unit, theme: MarketColors) {
    // Ids are bare numbers with no range check, so an id outside 0 to 7, such as -1 or 8, falls to
    // the else branch and shows the Updates bar.
    when (id) {

        // ------------------------
        // APP DETAIL
        // ------------------------
        0 -> {
            IconButton(onClick = onClick) {
                BackIconLambda(theme)()
            }
        }

        // ------------------------
        // DOWNLOADS
        // ------------------------
        1 -> {
            IconButton(onClick = onClick) {
                DownloadsBackIcon(theme)()
            }
        }

        2 -> {
            // The nested call with id 1 puts the Downloads back button in the bar, so tapping it
            // runs the same onClick this bar was given.
            TopAppBar(
                title = { DownloadsTitle(theme)() },
                navigationIcon = {
                    ScreenTopBarContent(
                        id = 1, // DownloadsBack
                        onClick = onClick,
                        theme = theme
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = theme.topBar
                )
            )
        }

        // ------------------------
        // LIBRARY
        // ------------------------
        3 -> {
            IconButton(onClick = onClick) {
                LibraryBackIcon(theme)()
            }
        }

        // ------------------------
        // SEARCH
        // ------------------------
        4 -> {
            IconButton(onClick = onClick) {
                SearchBackIconLambda(theme).invoke()
            }
        }

        // ------------------------
        // SETTINGS
        // ------------------------
        5 -> {
            IconButton(onClick = onClick) {
                SettingsBackIconLambda(theme)()
            }
        }

        6 -> {
            TopAppBar(
                title = { SettingsTitle(theme)() },
                navigationIcon = {
                    ScreenTopBarContent(
                        id = 5, // SettingsBack
                        onClick = onClick,
                        theme = theme
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = theme.topBar
                )
            )
        }

        // ------------------------
        // UPDATES
        // ------------------------
        7 -> {
            IconButton(onClick = onClick) {
                UpdatesBackIcon(theme)()
            }
        }

        else -> {
            // This follows the same pattern as ids 2 and 6, with the Updates title and the id 7
            // back button; the recursion always stops because 7 is a plain icon branch.
            TopAppBar(
                title = { UpdatesTitle(theme)() },
                navigationIcon = {
                    ScreenTopBarContent(
                        id = 7, // UpdatesBack
                        onClick = onClick,
                        theme = theme
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = theme.topBar
                )
            )
        }
    }
}
