/*
 * Adds a "Preferences" section header as a lazy list item, with 16dp horizontal and 4dp vertical
 * padding. It is an object with no state, so one instance serves every use.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object PreferencesHeaderLambda {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        app.ui.components.CommonComponents.sectionHeader("Preferences", modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp));
    }
}
