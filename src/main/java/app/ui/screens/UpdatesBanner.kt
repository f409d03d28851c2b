/*
 * Renders a lazy-list row that tells the user how many app updates are pending and offers a single
 * button to act on all of them. The text column takes the leftover width, and the fixed-height
 * button sits at the end, with both centred vertically. Text colours come from the supplied
 * MarketColors and button colours from ColorTokens. Clicking hands the whole list and the handler
 * to UpdateClickAction.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.navhost.UpdateClickAction
import app.ui.common.AppClickHandler
import app.ui.theme.ColorTokens
import app.ui.theme.MarketColors
import com.renroro.apps.data.model.App

/**
 * The list is read only for its size in the headline and is passed whole to the button's click
 * action.
 */
internal class UpdatesBanner(
    private val wide: Boolean,
    private val updates: List<App>,
    private val colors: MarketColors,
    private val onUpdateClick: AppClickHandler,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A wide layout widens the horizontal inset from 16dp to 24dp, and the vertical inset stays
        // 6dp.
        val padH = if (wide) 24.dp else 16.dp
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = padH, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 gives the text all the width the button leaves, so long text wraps instead
            // of pushing the button off the row.
            Column(modifier = Modifier.weight(1f)) {
                // Pluralises the count, so 1 gives "1 update available" while 0 or 3 give "0
                // updates available" or "3 updates available".
                val suffix = if (updates.size == 1) "" else "s"
                Text(
                    text = "${updates.size} update$suffix available",
                    color = colors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
                // A 2dp gap keeps the headline and the secondary line visually grouped.
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = "You're running an older version of these apps.",
                    color = colors.textTertiary,
                    fontSize = 13.sp,
                )
            }
            // The click action is built from the whole updates list and the handler, not a single
            // app. The label comes from the shared UpdatesComposables.updateAllLabel.
            Button(
                onClick = UpdateClickAction(2, updates, onUpdateClick),
                modifier = Modifier.height(44.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = ColorTokens.accent,
                    contentColor = ColorTokens.onAccent,
                ),
                content = { UpdatesComposables.updateAllLabel(this) },
            )
        }
    }
}
