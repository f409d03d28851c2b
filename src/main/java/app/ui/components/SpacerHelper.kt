/*
 * Layout shortcuts: a vertical Spacer given in Dp, or in whole dp through SpacerH, and a Modifier
 * clipped to rounded corners. SpacerH turns its Int into dp and calls SpacerHelper.height, so both
 * draw the same Spacer.
 */
package app.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Small layout helpers shared by the components and screens. */
object SpacerHelper {
    /** A vertical gap of [height]. */
    @Composable
    fun height(height: Dp, modifier: Modifier = Modifier) {
        // The height is chained after the caller's modifier, so anything passed in applies first.
        Spacer(modifier.height(height))
    }

    /** [modifier] clipped to corners of [radius] dp. */
    fun clip(radius: Int, modifier: Modifier): Modifier = modifier.clip(RoundedCornerShape(radius.dp))
}

/** A vertical gap of [height] dp. */
@Composable
fun SpacerH(height: Int, modifier: Modifier = Modifier) = SpacerHelper.height(height.dp, modifier)
