/*
 * Composes one dialog entry. A disposable effect keyed on the entry runs ScreenEffect with the
 * dialog entry list and the navigator. The entry's owners and saveable state are then provided
 * around ContentLambda kind 0, which runs the destination's content for that entry.
 */
package app.navhost

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.LocalOwnersProvider
import app.ui.ScreenEffect
import kotlin.jvm.internal.Lambda

class DialogHostContent(
    val entry: NavBackStackEntry,
    val saveableStateHolder: SaveableStateHolder,
    val dialogEntries: SnapshotStateList<NavBackStackEntry>,
    val dialogNavigator: DialogNavigator,
    val destination: DialogNavigator.Destination,
) {
  @Composable
  operator fun invoke(composer: Composer = currentComposer, flags: Int = 0) {
    // Default flags of 0 never match here, so the body always runs unless it is called with flags
    // that do.
    if ((flags and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
            1129586364,
            flags,
            -1,
            "androidx.navigation.compose.DialogHost.<anonymous>.<anonymous> (DialogHost.kt:55)",
        )
      }
      // Because it is keyed on entry, the effect is disposed and run again only when a different
      // entry is passed. Its result is the handle that is disposed when this content leaves the
      // composition.
      DisposableEffect(entry) { ScreenEffect(dialogEntries, entry, dialogNavigator, 2).invoke(this) }
      // ContentLambda kind 0 runs the dialog's content. destination goes first and
      // entry second, as that kind reads them.
      val content = @Composable { ContentLambda(0, destination, entry)() }
      entry.LocalOwnersProvider(saveableStateHolder, content)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
