package app.navhost

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class OwnersProviderContent(
    val saveableStateHolder: SaveableStateHolder,
    val content: (Composer, Int) -> Unit,
    val changed: Int,
    val kind: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, flags: Int) {
    when (kind) {
      0 -> {
        if ((flags and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(
                -52928304,
                flags,
                -1,
                "androidx.navigation.compose.LocalOwnersProvider.<anonymous> (NavBackStackEntryProvider.kt:51)",
            )
          }
          // Shifts the captured flags down one 3-bit parameter slot and keeps only bits 4–6. For
          // example, 0x380 becomes 0x70.
          c2.i0_2.b(saveableStateHolder, content, composer, ((changed shr 3) and 0x70) or 8)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      }
      else -> c2.i0_2.b(saveableStateHolder, content, composer, updateChangedFlags(changed or 1))
    }
  }
}
