/*
 * The placeholder of one app list row: a rounded icon square, a weighted column of three text
 * bars, and a button-shaped box at the end, all centred vertically in a padded row.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val AppRowSkeletonContent: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Same size and corner radius as the row's real app icon slot it stands in for.
        SkeletonBox(modifier = Modifier.size(52.dp), shape = RoundedCornerShape(14.dp))
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the text column all width left over, keeping the button at the right
        // edge: fixed parts take 52 + 12 + 12 + 96 = 172dp plus 28dp horizontal padding.
        Column(modifier = Modifier.weight(1f)) {
            SkeletonText(width = 130.dp, height = 14.dp)
            // Equal 7dp gaps separate the three bars.
            SpacerHelper.height(7.dp, Modifier)
            SkeletonText(width = 90.dp)
            SpacerHelper.height(7.dp, Modifier)
            // The third bar is the shortest line, at 11dp.
            SkeletonText(width = 110.dp, height = 11.dp)
        }
        // Matches the 12dp gap after the icon, so the text column sits evenly between the icon and
        // the button.
        Spacer(Modifier.width(12.dp))
        // 96 by 36dp, the size of the row's action button that it stands in for.
        SkeletonBox(modifier = Modifier.width(96.dp).height(36.dp), shape = RoundedCornerShape(12.dp))
    }
}
