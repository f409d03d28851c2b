/*
 * Shows a version status row in a lazy list: a message on the left and, on the right, either a
 * progress spinner or a check-for-update button. Both states are read during composition, so a
 * change to versionInfo or isChecking recomposes the row and swaps the message, its color or the
 * control. The button's click is a MarketplaceActionLambda given the view model and the isChecking
 * holder.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renroro.apps.data.model.VersionInfo
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel
import app.ui.theme.ColorTokens
import app.ui.theme.MarketColors

class VersionRowItemLambda(
    private val isChecking: MutableState<Boolean>,
    private val versionInfo: State<VersionInfo?>,
    private val palette: MarketColors,
    private val viewModel: MarketplaceViewModel
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 0.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val versionInfoValue = versionInfo.value
            // An update counts only when info exists and its versionCode exceeds 11: versionCode
            // 12 yields the highlight message, while 11 or a null value yields the latest-version
            // message in textSecondary.
            val isUpdateAvailable = versionInfoValue != null && versionInfoValue.versionCode > 11
            // The !! cannot throw, because isUpdateAvailable is true only when versionInfoValue is
            // non-null.
            val message = if (isUpdateAvailable) "Update available: v${versionInfoValue!!.latestSafe}" else "You're on the latest version"
            val color = if (isUpdateAvailable) ColorTokens.highlight else palette.textSecondary

            Text(
                text = message,
                color = color,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.weight(1f)
            )

            if (isChecking.value) {
                CircularProgressIndicator(
                    modifier = Modifier.size(22.dp),
                    color = ColorTokens.accent
                )
            } else {
                TextButton(
                    onClick = MarketplaceActionLambda(viewModel, isChecking, 2),
                    content = { SettingsComposables.checkForUpdateLabel(this) }
                )
            }
        }
    }
}
