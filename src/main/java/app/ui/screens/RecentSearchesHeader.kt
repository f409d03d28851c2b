/*
 * Renders the heading row of a recent-searches list, with a bold title on the left and a tappable
 * "Clear" label at the right edge. Tapping the label invokes a ViewModelAction built from the view
 * model and the code 5. It is invoked as a lazy-list item, so it takes a LazyItemScope.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.market.navigation.ViewModelAction
import app.ui.theme.ColorTokens
import app.ui.theme.MarketColors
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

internal class RecentSearchesHeader(
    private val palette: MarketColors,
    private val viewModel: MarketplaceViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("Recent searches", color = palette.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            // The weighted spacer absorbs all spare width, which keeps "Clear" flush against the
            // right padding however long or short the title is.
            Spacer(Modifier.weight(1f))
            // Modifier order matters here: clipping comes before clickable, so the press ripple is
            // rounded to the corners. Padding comes after clickable, so the 4dp lies inside the
            // touch area and enlarges it around the text.
            Text(
                text = "Clear",
                color = ColorTokens.accent,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .clickable(onClick = ViewModelAction(viewModel, 5))
                    .padding(4.dp)
            )
        }
    }
}
