package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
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
) : (Composer, Int) -> Unit {
    
    constructor(modifier: Modifier, text: String, changed: Int, default: Int) : this(0, modifier, text, changed, default)
    /**
     * Same parameter types as the first constructor in swapped order, so argument order alone
     * picks the variant; text here becomes brandAppIcon's packageName.
     */
    constructor(text: String, modifier: Modifier, changed: Int, default: Int) : this(1, text, modifier, changed, default)
    
    /**
     * Bit 0 is OR-ed into the stored flags; the incoming changed is unused.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> CommonComponents.verifiedPill(
                modifier = param1 as Modifier,
                text = param2 as String,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags
            )
            else -> brandAppIcon(
                packageName = param1 as String,
                modifier = param2 as Modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags
            )
        }
    }
}
