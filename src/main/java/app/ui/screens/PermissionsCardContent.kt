/*
 * Draws a padded column that lists the app's permission entries, one row each with a small info
 * icon and the entry's text. The app and palette are fixed when the object is built, so showing
 * another app needs a new instance. It is invoked with the caller's ColumnScope.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.MarketColors
import com.renroro.apps.data.model.App

internal class PermissionsCardContent(
    private val app: App,
    private val palette: MarketColors
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.padding(18.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // An empty permission list yields an empty padded column with no rows, and entries
            // appear in list order.
            app.permissionList.forEach { perm ->
                Row(modifier = Modifier.padding(vertical = 5.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Filled.Info, null, Modifier.size(15.dp), tint = palette.iconTint)
                    Spacer(Modifier.width(8.dp))
                    // The weight gives the text all width left after the icon and spacer, so long
                    // permission names wrap within the row.
                    Text(perm, color = palette.textSecondary, fontSize = 13.sp, modifier = Modifier.weight(1f))
                }
            }
        }
    }
}
