/*
 * Fills a button row with a 15 dp icon, a 5 dp gap and a bold label that reads UPDATE when the
 * action is AppAction.UPDATE and INSTALL for any other action.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.GetApp
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.renroro.apps.ui.viewmodel.AppAction

public class UpdateOrInstallContent(val installing: Boolean, val action: AppAction, val buttonHeight: Dp) {
    @Composable
    operator fun invoke(scope: RowScope, composer: Composer? = currentComposer, changed: Int = 0) {
        // While installing, the GetApp icon shows whatever the action; otherwise UPDATE gets
        // SystemUpdate and every other action gets GetApp, so an installing UPDATE action shows
        // GetApp beside UPDATE text.
        val icon = if (installing) Icons.Filled.GetApp else if (action == AppAction.UPDATE) Icons.Filled.SystemUpdate else Icons.Filled.GetApp
        Icon(icon, null, Modifier.size(15.dp))
        Spacer(Modifier.width(5.dp))
        val label = if (action == AppAction.UPDATE) "UPDATE" else "INSTALL"
        // Under 40 dp the label is 11 sp, otherwise 13 sp.
        val compact = buttonHeight < 40.dp
        val fontSize = if (compact) 11 else 13
        val weight = FontWeight.Bold
        Text(label, fontSize = fontSize.sp, fontWeight = weight, letterSpacing = 0.5.sp)
    }
}
