/*
 * Wraps SecurityCard for use as a detail-list item and passes it a horizontal padding modifier
 * based on the wide flag.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renroro.apps.data.model.App

/**
 * Wraps the security card as a list item; the scope and int arguments are not used.
 */
internal class SecurityCardItem(
    private val wide: Boolean,
    private val app: App,
) {
    /**
     * composer defaults to currentComposer and intValue to 0, so callers can leave out both;
     * neither changes what is drawn.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, composer: Composer? = currentComposer, intValue: Int = 0) {
        // Wide true gives a 24dp horizontal inset and false gives 16dp.
        val padH = if (wide) 24.dp else 16.dp
        val mod = Modifier.padding(horizontal = padH)
        SecurityCard(app, mod)
    }
}
