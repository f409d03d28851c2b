package app.navhost

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.LocalOwnersProvider
import app.ui.ScreenEffect

class DialogHostContent(
    val entry: NavBackStackEntry,
    val saveableStateHolder: SaveableStateHolder,
    val backStack: SnapshotStateList<NavBackStackEntry>,
    val navigatorState: DialogNavigator,
    val dialogContent: DialogNavigator.Destination,
) {
  @Composable
  operator fun invoke() {
    // The effect is keyed on [entry], so it is disposed and run again only when a different
    // entry is passed.
    DisposableEffect(entry) { ScreenEffect(backStack, entry, navigatorState, 2).invoke(this) }
    // dialogContent goes first and entry second, as ContentLambda kind 0 reads them.
    entry.LocalOwnersProvider(saveableStateHolder) { ContentLambda(0, dialogContent, entry)() }
  }
}
