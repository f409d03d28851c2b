package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.download.DownloadEntry
import app.ui.screens.DownloadRow

/**
 * Re-invokes the empty state, section header or download row composable with its captured arguments,
 * chosen by [variant]
 */
class ComposableAdapter private constructor(
    val variant: Int,
    val param1: Any?,
    val param2: Any?,
    val param3: Any?,
    val param4: Any?,
    val param5: Any?,
    val modifier: Any?,
    val changedFlags: Int,
    val defaultFlags: Int
) : (Composer, Int) -> Unit {
    
    constructor(
        icon: androidx.compose.ui.graphics.vector.ImageVector,
        title: String,
        message: String,
        actionText: String,
        onActionClick: () -> Unit,
        modifier: androidx.compose.ui.Modifier,
        changed: Int,
        default: Int
    ) : this(0, icon, title, message, actionText, onActionClick, modifier, changed, default)
    
    /**
     * subtitle may be null and is cast back as Int? in invoke.
     */
    constructor(
        title: String,
        subtitle: Int?,
        actionText: String,
        actionClickText: String,
        onAction: () -> Unit,
        modifier: androidx.compose.ui.Modifier,
        changed: Int,
        default: Int
    ) : this(1, title, subtitle, actionText, actionClickText, onAction, modifier, changed, default)
    
    /**
     * No Modifier is captured for a download row, so the sixth callback fills the modifier slot.
     */
    constructor(
        download: DownloadEntry,
        onOpen: () -> Unit,
        onPause: () -> Unit,
        onResume: () -> Unit,
        onCancel: () -> Unit,
        onRetry: () -> Unit,
        changed: Int,
        default: Int
    ) : this(2, download, onOpen, onPause, onResume, onCancel, onRetry, changed, default)
    
    /**
     * Casts are unchecked; each constructor fixes both the variant and the slot types, so a
     * wrong-typed slot only fails here, on invocation.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Variant 2 reaches the else branch, where the slot named modifier holds onRetry, not a
        // Modifier.
        when (variant) {
            // The stored changedFlags are used and the incoming changed is ignored; bit 0 is OR-ed
            // in so the callee treats the call as forced.
            0 -> CommonComponents.emptyState(
                icon = param1 as androidx.compose.ui.graphics.vector.ImageVector,
                title = param2 as String,
                message = param3 as String,
                actionText = param4 as String,
                onActionClick = param5 as () -> Unit,
                modifier = modifier as androidx.compose.ui.Modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags
            )
            1 -> CommonComponents.sectionHeader(
                title = param1 as String,
                subtitle = param2 as Int?,
                actionText = param3 as String,
                actionClickText = param4 as String,
                onAction = param5 as () -> Unit,
                modifier = modifier as androidx.compose.ui.Modifier,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags
            )
            else -> DownloadRow(
                download = param1 as DownloadEntry,
                onOpen = param2 as () -> Unit,
                onPause = param3 as () -> Unit,
                onResume = param4 as () -> Unit,
                onCancel = param5 as () -> Unit,
                onRetry = modifier as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags
            )
        }
    }
}
