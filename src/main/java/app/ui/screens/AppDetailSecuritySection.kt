/*
 * Renders the "Security & Verification" section header as an item inside a lazy list, using the
 * LazyItemScope it is given. The constructor flag only changes the header's horizontal padding.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.CommonComponents

internal class AppDetailSecuritySection(private val isLarge: Boolean) {
    @Composable
    operator fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope) = with(scope) {
        // Horizontal padding is 24dp when isLarge is true and 16dp otherwise; vertical padding
        // stays at 8dp either way.
        CommonComponents.sectionHeader(
            title = "Security & Verification",
            subtitle = "What we check before you install",
            modifier = Modifier.padding(horizontal = if (isLarge) 24.dp else 16.dp, vertical = 8.dp),
        )
    }
}
