package app.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.market.navigation.MarketNav
import app.ui.marketplace.NavBackStackEntry
import app.ui.common.AppClickHandler
import app.ui.common.ComposableFunction0
import app.ui.common.ComposableFunction3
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
) : Function2<Composer?, Int, Unit> {

    /**
     * Kind 0 shows the marketplace screen and kind 1 the detail screen. Defaults is passed through
     * unchanged as the default mask.
     */
    constructor(
        viewModel: MarketplaceViewModel,
        onAppClick: AppClickHandler,
        onAppAction: AppClickHandler,
        onBack: ComposableFunction0,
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
        content: ComposableFunction3,
        changed: Int,
    ) : this(2, entry, route, snackbarHostState, content, index, changed)

    /**
     * Each cast depends on kind matching the constructor that stored the fields. A mismatch throws
     * ClassCastException, and any kind other than 0 or 1 takes the shell branch.
     */
    override fun invoke(composer: Composer?, localVersion: Int) {
        when (kind) {
            // Setting bit 0 of the changed flags before updateChangedFlags keeps that lowest bit
            // set on every restarted call.
            0 -> MarketplaceScreen.content(
                target as MarketplaceViewModel,
                data as AppClickHandler,
                extra as AppClickHandler,
                content as ComposableFunction0,
                composer,
                updateChangedFlags(changed or 1),
                changedFlags,
            )
            1 -> MarketplaceDetailScreen.content(
                target as MarketplaceViewModel,
                data as AppClickHandler,
                extra as AppClickHandler,
                content as ComposableFunction0,
                composer,
                updateChangedFlags(changed or 1),
                changedFlags,
            )
            else -> MarketNav.mainShell(
                target as NavBackStackEntry,
                data as String,
                changed,
                extra as SnackbarHostState,
                content as ComposableFunction3,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
        }
    }
}
