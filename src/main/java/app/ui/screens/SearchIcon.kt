/*
 * Draws a 20dp search icon tinted with onSurfaceVariant.
 */
package app.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.MarketColors

/**
 * Being private, this class can only be used within this file.
 */
private class SearchIcon(private val colors: MarketColors) {
    @Composable
    operator fun invoke() {
        // The null content description marks the icon as decorative, so accessibility services
        // skip it.
        Icon(Icons.Filled.Search, contentDescription = null, modifier = Modifier.size(20.dp), tint = colors.onSurfaceVariant)
    }
}
