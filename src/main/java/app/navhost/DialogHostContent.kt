package app.navhost

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda
import app.navhost.t
import app.navhost.u_2

class DialogHostContent(
    val entry: k1.l_2,
    val saveableStateHolder: SaveableStateHolder,
    val backStack: SnapshotStateList<k1.l_2>,
    val navigatorState: u_2,
    val dialogContent: t,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, flags: Int) {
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
      // The effect is keyed on [entry], so it is disposed and run again only when a different
      // entry is passed.
      DisposableEffect(entry, b.c_2(backStack, entry, navigatorState, 2), composer, 8)
      // The key equals the trace id used by ContentLambda kind 0. dialogContent goes first and
      // entry second, as that kind reads them.
      val content = composableLambda(composer, -497631156, true, ContentLambda(0, dialogContent, entry))
      c2.i0_2.a(entry, saveableStateHolder, content, composer, 456)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
