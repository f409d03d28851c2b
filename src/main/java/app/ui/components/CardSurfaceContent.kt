/*
 * Replays one of two composables from a single class: mode 0 casts the stored object back to a
 * lambda and passes it to BannerFallback, and any other mode casts it to a Shape for SkeletonBox.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * Restart block for two card pieces; [mode] 0 holds a content lambda, 1 holds a shape.
 */
public class CardSurfaceContent {
    val mode: Int
    val modifier: Modifier
    /**
     * Holds a lambda when mode is 0 and a Shape otherwise; the casts in invoke depend on the
     * constructor that set mode having also set this field.
     */
    val contentOrShape: Any
    val changed: Int
    val defaults: Int

    public constructor(modifier: Modifier, shape: Shape, changed: Int, defaults: Int) {
        this.mode = 1
        this.modifier = modifier
        this.contentOrShape = shape
        this.changed = changed
        this.defaults = defaults
    }

    public constructor(content: () -> Unit, modifier: Modifier, changed: Int, defaults: Int) {
        this.mode = 0
        this.contentOrShape = content
        this.modifier = modifier
        this.changed = changed
        this.defaults = defaults
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(composer: Composer? = currentComposer, recomposeFlags: Int = 0) {
        when (mode) {
            0 -> BannerFallback(contentOrShape as () -> Unit, modifier)
            else -> SkeletonBox(modifier, contentOrShape as Shape)
        }
    }
}
