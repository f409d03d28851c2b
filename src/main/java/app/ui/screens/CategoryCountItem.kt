/*
 * Shows how many apps a list holds as a muted line in a lazy list, reading the colour scheme from
 * MarketColors.current and widening side padding in the wide layout.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renroro.apps.data.model.App
import app.ui.theme.MarketColors

class CategoryCountItem(
    val apps: List<App>,
    val wideLayout: Boolean,
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        Text(
            "${apps.size} app${if (apps.size == 1) "" else "s"}",
            modifier = Modifier.padding(horizontal = if (wideLayout) 24.dp else 16.dp, vertical = 4.dp),
            color = MarketColors.current.textMuted,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
