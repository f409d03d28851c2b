package app.navhost

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import app.navhost.u_2
import screens.ActionButton

// Restarts the composable selected by [kind] with the captured [changed] flags.
class RecomposeLambda(
    val target: Any?,
    val changed: Int,
    val kind: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(composer: Composer, flags: Int) {
    when (kind) {
      // Setting bit 0 of the captured flags forces the restarted call to run instead of skipping.
      0 -> z4.b0_2.a(target as u_2, composer, updateChangedFlags(changed or 1))
      else -> ActionButton(target as () -> Unit, composer, updateChangedFlags(changed or 1))
    }
  }
}
