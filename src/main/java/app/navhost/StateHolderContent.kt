package app.navhost

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.updateChangedFlags
import com.renroro.apps.data.model.App
import kotlin.jvm.internal.Lambda
import screens.AppListContent

// Restarts the composable selected by [kind] with its three captured arguments.
class StateHolderContent(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val changed: Int,
    val kind: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(composer: Composer, flags: Int) {
    // [first], [second] and [third] must follow the chosen composable's parameter order. Kind 0
    // takes entry, state holder and content; any other kind takes apps, click handler and padding.
    when (kind) {
      0 ->
          c2.i0_2.a(
              first as k1.l_2,
              second as SaveableStateHolder,
              third as (Composer, Int) -> Unit,
              composer,
              updateChangedFlags(changed or 1),
          )
      else ->
          AppListContent(
              first as List<App>,
              second as (App) -> Unit,
              third as PaddingValues,
              composer,
              updateChangedFlags(changed or 1),
          )
    }
  }
}
