/*
 * Fills a lazy list slot with a circular progress indicator, centered across the full width inside
 * 40dp of padding. The item scope is taken but not needed for the layout.
 */
package app.ui.screens

import app.ui.theme.ColorTokens
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A lazy list item's content: callers invoke an instance with the item's LazyItemScope.
 */
class LoadingItem {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(40.dp),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(color = ColorTokens.accent)
        }
    }

    companion object {
        /**
         * One shared instance that callers can reuse as the loading row content.
         */
        val instance = LoadingItem()
    }
}
