package app.ui.components

import androidx.compose.runtime.Composable

/**
 * Re-invokes the empty state or section header composable with its captured arguments, chosen by
 * [variant]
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
     * Casts are unchecked; each constructor fixes both the variant and the slot types, so a
     * wrong-typed slot only fails here, on invocation.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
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
        }
    }
}
