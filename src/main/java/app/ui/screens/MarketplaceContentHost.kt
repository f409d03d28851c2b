package app.ui.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.di.SearchScreen
import app.market.navigation.MainShellContent
import app.ui.common.AppClickHandler
import app.ui.marketplace.MarketplaceDetailScreen
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

// For kinds 0 and 1, `changed` holds the changed flags and `changedFlags` the default mask;
// for kind 2, `changed` holds the plain int argument and `changedFlags` the changed flags.
internal class MarketplaceContentHost private constructor(
    private val kind: Int,
    private val target: Any?,
    private val data: Any?,
    private val extra: Any?,
    private val content: Any?,
    private val changed: Int,
    private val changedFlags: Int,
) {

    /**
     * Kind 0 shows the search screen and kind 1 the detail screen. Defaults is passed through
     * unchanged as the default mask.
     */
    constructor(
        viewModel: MarketplaceViewModel,
        onAppClick: AppClickHandler,
        onAppAction: AppClickHandler,
        onBack: () -> Unit,
        changed: Int,
        defaults: Int,
        kind: Int,
    ) : this(kind, viewModel, onAppClick, onAppAction, onBack, changed, defaults)

    /**
     * Always builds kind 2. The index goes into the changed slot and the changed flags into
     * changedFlags, as the class comment describes.
     */
    constructor(
        entry: NavBackStackEntry,
        route: String,
        index: Int,
        snackbarHostState: SnackbarHostState,
        content: @Composable (PaddingValues) -> Unit,
        changed: Int,
    ) : this(2, entry, route, snackbarHostState, content, index, changed)

    /**
     * Each cast depends on kind matching the constructor that stored the fields. A mismatch throws
     * ClassCastException, and any kind other than 0 or 1 takes the shell branch.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind) {
            // The search screen has no back button, so onBack goes to the category screen alone,
            // which holds no slug here.
            0 -> SearchScreen(
                target as MarketplaceViewModel,
                data as AppClickHandler,
                extra as AppClickHandler,
            )
            1 -> MarketplaceDetailScreen(
                target as MarketplaceViewModel,
                "",
                data as AppClickHandler,
                extra as AppClickHandler,
                content as () -> Unit,
            )
            // The shell's content takes the variant and the padding alone.
            else -> MainShellContent(
                changed,
                content as @Composable (PaddingValues) -> Unit,
            ).renderContent(PaddingValues())
        }
    }
}
