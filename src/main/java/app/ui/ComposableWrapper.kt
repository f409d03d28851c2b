package app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.theme.MarketTheme
import kotlin.jvm.internal.Lambda

/**
 * Mode 0 runs BackHandler with content as its back action; other modes render MarketTheme with
 * content as the themed composable.
 */
class ComposableWrapper(
    @JvmField val showing: Boolean,
    @JvmField val content: Function<*>,
    @JvmField val flags: Int,
    @JvmField val group: Int,
    @JvmField val mode: Int,
) {

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (mode) {

            0 -> BackHandler(showing, content as () -> Unit)
            else -> MarketTheme(showing, content as @Composable () -> Unit)
        }
    }
}
