package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renroro.apps.data.model.App

internal class DeferredComposableContent(
    val kind: Int,
    val first: Any,
    val second: Any,
    val modifier: Modifier,
) {
    // kind 0 re-renders a CompactAppTile, any other kind a MetaStat
    @Composable
    operator fun invoke() {
        // Kind 0 must come with an App and a lambda, any other kind with two Strings, or
        // the casts throw.
        if (kind == 0) {
            CompactAppTile(first as App, second as () -> Unit, modifier)
        } else {
            MetaStat(first as String, second as String, modifier)
        }
    }
}
