/*
 * The placeholder shape of an app card while loading: a square image area with rounded top
 * corners, then three bars in a padded column that stand for the name, a second line and a pill.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val AppCardSkeletonContent: @Composable ColumnScope.() -> Unit = {
    Column {
        // aspectRatio(1f) makes the placeholder image square, as tall as the card is wide; only
        // the top corners are rounded.
        SkeletonBox(
            modifier = Modifier.fillMaxWidth().aspectRatio(1f),
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
        )
        // Bar widths are fixed dp values, not fractions of the card's width.
        Column(modifier = Modifier.padding(14.dp)) {
            SkeletonText(width = 140.dp, height = 15.dp)
            // SpacerHelper.height sets the vertical gaps between the bars.
            SpacerHelper.height(8.dp, Modifier)
            SkeletonText(width = 90.dp)
            SpacerHelper.height(10.dp, Modifier)
            // An 11dp radius on a 22dp height gives fully round ends.
            SkeletonText(width = 120.dp, height = 22.dp, shape = RoundedCornerShape(11.dp))
        }
    }
}
