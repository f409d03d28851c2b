package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * Re-invokes the verified pill or brand app icon composable with its captured arguments, chosen by [variant]
 */
class TextComposable private constructor(
    val variant: Int,
    val param1: Any?,
    val param2: Any?,
    val changedFlags: Int,
    val defaultFlags: Int
) {
    
    constructor(modifier: Modifier, text: String, changed: Int, default: Int) : this(0, modifier, text, changed, default)
    /**
     * Same parameter types as the first constructor in swapped order, so argument order alone
     * picks the variant; text here becomes brandAppIcon's name.
     */
    constructor(text: String, modifier: Modifier, changed: Int, default: Int) : this(1, text, modifier, changed, default)
    
    /**
     * The incoming composer and changed are unused, and the stored flags are not passed on.
     */
    @Composable
    operator fun invoke(composer: Composer = currentComposer, changed: Int = 0) {
        when (variant) {
            0 -> CommonComponents.verifiedPill(
                modifier = param1 as Modifier,
                text = param2 as String,
            )
            else -> brandAppIcon(
                name = param1 as String,
                modifier = param2 as Modifier,
            )
        }
    }
}
