package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.detail.MarketplaceDetailScreen
import app.ui.theme.MarketTheme
import kotlin.jvm.internal.Lambda

/**
 * Mode 0 renders the detail screen with content as a no-argument function; other modes render the
 * theme with content as a composable taking composer and flags.
 */
class ComposableWrapper(
    @JvmField val showing: Boolean,
    @JvmField val content: Function<*>,
    @JvmField val flags: Int,
    @JvmField val group: Int,
    @JvmField val mode: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(composer: Any?, changed: Any?): Any? = when (mode) {
        0 -> {
            invoke(composer as Composer, (changed as Number).toInt())
            Unit
        }
        else -> {
            invoke(composer as Composer, (changed as Number).toInt())
            Unit
        }
    }

    fun invoke(composer: Composer, changed: Int) {
        when (mode) {

            0 -> MarketplaceDetailScreen.Content(
                showing, content as () -> Unit, composer, flags or 1, group)
            else -> MarketTheme.Content(
                showing, content as (Composer, Int) -> Unit, composer,
                updateChangedFlags(flags or 1), group)
        }
    }
}
