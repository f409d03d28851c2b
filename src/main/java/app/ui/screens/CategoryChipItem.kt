/*
 * Draws one category chip for a horizontal lazy list. The chip is a rounded, clickable pill
 * holding a circular initial badge and the category name, and a tap passes that category to
 * onCategoryClick.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renroro.apps.data.model.Category
import app.ui.theme.ColorTokens
import app.ui.theme.MarketColors

class CategoryChipItem(
    private val categories: List<Category>,
    private val colors: MarketColors,
    private val onCategoryClick: (Category) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be valid for categories, or this throws IndexOutOfBoundsException.
        val category = categories[index]
        // Modifier order matters here. The end padding sits outside the clip, so it spaces chips
        // apart. The background and click ripple stay inside the rounded shape, and the inner
        // padding comes after clickable, so it is part of the tappable area.
        Row(
            modifier = Modifier
                .padding(end = 10.dp)
                .clip(RoundedCornerShape(22.dp))
                .background(colors.chipBackground)
                .clickable { onCategoryClick(category) }
                .padding(start = 6.dp, end = 13.dp, top = 5.dp, bottom = 5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A 30dp circle filled with the primary colour at 18% alpha holds the category's
            // initial.
            Box(
                modifier = Modifier
                    .size(30.dp)
                    .clip(CircleShape)
                    .background(ColorTokens.primary.copy(alpha = .18f)),
                contentAlignment = Alignment.Center,
            ) {
                // take(1) gives the first character, or an empty string for an empty name. The
                // tint comes from colors.selected, not from the category, so every chip built with
                // the same colors shares it.
                Text(
                    text = category.displayName.take(1),
                    color = if (colors.selected) ColorTokens.primary else ColorTokens.muted,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            Spacer(Modifier.width(8.dp))
            // The name is limited to one line with no overflow setting, so longer text is clipped.
            Text(
                text = category.displayName,
                color = colors.onSurface,
                fontSize = 13.sp,
                maxLines = 1,
            )
        }
    }
}
