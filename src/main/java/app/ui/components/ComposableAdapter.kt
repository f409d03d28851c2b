/*
 * Holds the arguments for one of three composables in untyped fields, tagged with a variant number
 * that each public constructor fixes; invoke casts the fields back and calls the matching
 * composable. Each branch reads param1 through param5 and modifier differently, according to the
 * variant. The stored changed and default flags are kept but never passed on.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.download.DownloadEntry
import app.ui.screens.DownloadRow
import app.ui.theme.MarketColors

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
) {
    
    /**
     * Variant 0: message is stored in param3 and handed to emptyState as its subtitle.
     */
    constructor(
        icon: androidx.compose.ui.graphics.vector.ImageVector,
        title: String,
        message: String,
        actionLabel: String,
        onActionClick: () -> Unit,
        modifier: androidx.compose.ui.Modifier,
        changed: Int,
        default: Int
    ) : this(0, icon, title, message, actionLabel, onActionClick, modifier, changed, default)
    
    /**
     * count may be null and is cast back as Int? in invoke.
     */
    constructor(
        title: String,
        count: Int?,
        subtitle: String,
        actionLabel: String,
        onAction: () -> Unit,
        modifier: androidx.compose.ui.Modifier,
        changed: Int,
        default: Int
    ) : this(1, title, count, subtitle, actionLabel, onAction, modifier, changed, default)
    
    /**
     * Variant 2 has no modifier, so its six values shift along: onRetry lands in the modifier
     * field and is cast back to a function in invoke.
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
     * The composer and changed arguments are ignored; the casts hold only because each variant
     * number is set by the constructor that stored matching types.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(composer: Composer = currentComposer, changed: Int = 0) {
        // Any variant other than 0 or 1 renders a download row, though only 2 is produced by the
        // constructors.
        when (variant) {
            0 -> CommonComponents.emptyState(
                icon = param1 as androidx.compose.ui.graphics.vector.ImageVector,
                title = param2 as String,
                subtitle = param3 as String,
                actionLabel = param4 as String,
                onAction = param5 as () -> Unit,
                modifier = modifier as androidx.compose.ui.Modifier,
            )
            1 -> CommonComponents.sectionHeader(
                title = param1 as String,
                count = param2 as Int?,
                subtitle = param3 as String,
                actionLabel = param4 as String,
                onAction = param5 as () -> Unit,
                modifier = modifier as androidx.compose.ui.Modifier,
            )
            // The row is column content with no pause button, so onPause is not passed; onOpen
            // backs the ready entry's Install button, and no remove callback is captured.
            else -> Column {
                // DownloadRow's result is called with the Column's scope as its argument, so the
                // row is laid out as this column's content.
                DownloadRow(
                    item = param1 as DownloadEntry,
                    colors = MarketColors.current,
                    onRemove = null,
                    onResume = param4 as () -> Unit,
                    onInstall = param2 as () -> Unit,
                    onCancel = param5 as () -> Unit,
                    onRetry = modifier as () -> Unit,
                )(this)
            }
        }
    }
}
