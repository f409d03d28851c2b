/*
 * Lists contact links as tappable rows inside a padded column, reading each pair as label then
 * value. Rows are separated by dividers, show an icon chosen from the label, and hand their entry
 * and the context to a click action built from MarketActionLambda.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Language
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.MarketColors
import app.market.navigation.MarketActionLambda

@Composable
internal fun ColumnScope.LinksCardContent(
    linkEntries: List<Pair<String, String>>,
    colors: MarketColors,
    context: Context
) {
    Column(modifier = Modifier.padding(18.dp)) {
        // Dividers go only before the second and later entries, so three links give two dividers
        // and an empty list draws nothing inside the padding.
        linkEntries.forEachIndexed { index, contactLink ->
            if (index > 0) {
                Divider(modifier = Modifier.padding(vertical = 6.dp), color = colors.divider)
            }
            Row(
                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).clickable(onClick = MarketActionLambda(null, contactLink, context, 2)).padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only the exact label Website gets the globe icon; any other label, including a
                // differently cased one, falls back to the email icon.
                Icon(if (contactLink.first == "Website") Icons.Filled.Language else Icons.Filled.Email, null, tint = colors.primary, modifier = Modifier.size(18.dp))
                Spacer(Modifier.width(10.dp))
                Text(contactLink.first, color = colors.text, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                // The weighted spacer pushes the value text to the row's end, where a long value
                // is cut to one line with an ellipsis.
                Spacer(Modifier.weight(1f))
                Text(contactLink.second, color = colors.muted, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}
