/*
 * Renders an app's description text as one item in a lazy list, taking its colour from the passed
 * scheme and widening its side padding when expanded is true.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renroro.apps.data.model.App
import app.ui.theme.MarketColorScheme

class AppDescriptionItem(
    val app: App,
    val colors: MarketColorScheme,
    val expanded: Boolean,
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        Text(
            app.descriptionSafe,
            modifier = Modifier.padding(horizontal = if (expanded) 24.dp else 16.dp, vertical = 4.dp),
            color = colors.textSecondary,
            fontSize = 14.sp,
            lineHeight = 22.sp,
        )
    }
}
