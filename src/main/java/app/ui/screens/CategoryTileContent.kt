/*
 * Draws a category tile as a padded column: a rounded badge showing the first character of the
 * category's display name, then the full name and an app count pushed to the bottom of the tile.
 * Colors come from two places: ColorTokens for the badge and its letter, and the passed
 * MarketColors for the two text lines.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renroro.apps.data.model.Category
import app.ui.theme.ColorTokens
import app.ui.theme.MarketColors

class CategoryTileContent(val category: Category, val colors: MarketColors) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val accent = ColorTokens.accent;
        androidx.compose.foundation.layout.Column(modifier = Modifier.fillMaxSize().padding(16.dp), verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top) {
            // The badge background is the primary token at 16% alpha.
            androidx.compose.foundation.layout.Box(modifier = Modifier.size(52.dp).clip(RoundedCornerShape(16.dp)).background(ColorTokens.primary.copy(alpha = 0.16f)), contentAlignment = Alignment.Center) {
                // take(1) gives an empty string for an empty display name, so the badge is left
                // blank instead of throwing.
                androidx.compose.material3.Text(text = category.displayName.take(1), fontSize = 22.sp, color = accent, fontWeight = androidx.compose.ui.text.font.FontWeight.Bold);
            }
            // weight(1f) takes all the leftover height in the column, which pushes the name and
            // the count to the bottom of the tile.
            androidx.compose.foundation.layout.Spacer(modifier = Modifier.weight(1.0f));
            androidx.compose.material3.Text(text = category.displayName, fontSize = 16.sp, color = colors.textPrimary, fontWeight = androidx.compose.ui.text.font.FontWeight.Bold, maxLines = 1);
            androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(3.dp));
            // Pluralizes by exact match on 1: a count of 1 gives "1 app", 0 gives "0 apps" and 5
            // gives "5 apps".
            androidx.compose.material3.Text(text = category.count.toString() + " app" + (if (category.count == 1) "" else "s"), fontSize = 12.sp, color = colors.textSecondary);
        }
    }
}
