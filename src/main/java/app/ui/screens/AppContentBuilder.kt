/*
 * Builds the items of a LazyColumn for one of two screens, chosen by the kind tag that each
 * constructor sets: kind 1 is an updates list and kind 0 is one app's detail page. The loosely
 * typed fields data, selected, action and handler hold different types for each kind. invoke casts
 * them back to the types its own constructor accepted, so an instance only works with the branch
 * its constructor picked. invoke adds the items in order, and each item lambda composes its
 * content when the list needs it.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import app.download.DownloadEntry
import app.ui.theme.MarketColors
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.AppAction
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel
import kotlin.jvm.internal.Lambda

/** LazyListScope content for updates list or single-app detail. */
class AppContentBuilder private constructor(
    private val kind: Int,
    private val data: Any,
    private val wide: Boolean,
    private val selected: Any?,
    private val action: Any?,
    private val handler: Any?,
    private val onClick: (App) -> Unit,
    private val viewModel: MarketplaceViewModel,
    private val colors: MarketColors,
) : Lambda<Unit>(1), (LazyListScope) -> Unit {
    /**
     * Detail form uses kind 0, so invoke takes the else branch and casts selected to Int?, action
     * to AppAction and handler to DownloadEntry? (null while the app has no download).
     */
    constructor(
        app: App,
        wide: Boolean,
        selected: Int?,
        action: AppAction,
        handler: DownloadEntry?,
        onClick: (App) -> Unit,
        viewModel: MarketplaceViewModel,
        colors: MarketColors,
    ) : this(
        0,
        app,
        wide,
        selected,
        action,
        handler,
        onClick,
        viewModel,
        colors,
    )

    /**
     * The updates form uses kind 1. Here data is the list, selected and action are State holders
     * read inside each row, and handler is the per-row callback.
     */
    constructor(
        list: List<*>,
        wide: Boolean,
        colors: MarketColors,
        onClick: (App) -> Unit,
        viewModel: MarketplaceViewModel,
        selected: androidx.compose.runtime.State<*>,
        action: androidx.compose.runtime.State<*>,
        handler: (App) -> Unit,
    ) : this(
        1,
        list,
        wide,
        selected,
        action,
        handler,
        onClick,
        viewModel,
        colors,
    )

    override fun invoke(lazyColumn: LazyListScope) {
        when (kind) {
            1 -> {
                val list = data as List<App>
                // The banner is always the first item, above every row.
                lazyColumn.item(
                    content = {
                        UpdatesBanner(
                            wide,
                            list,
                            colors,
                            onClick,
                        )(this)
                    },
                )
                // This adds one row per index from 0 to list.size - 1, and UpdateItemContent gets
                // the whole list along with the row index it. An empty list still yields the
                // banner item and zero rows.
                lazyColumn.items(
                    list.size,
                    itemContent = {
                        UpdateItemContent(
                            list,
                            viewModel,
                            selected as androidx.compose.runtime.State<Map<String, Int>>,
                            action as androidx.compose.runtime.State<Map<String, DownloadEntry>>,
                            handler as (Any?) -> Unit,
                            onClick,
                        )(this, it)
                    },
                )
            }

            else -> {
                val app = data as App
                lazyColumn.item(
                    content = {
                        AppDetailItem(
                            wide,
                            app,
                            selected as Int?,
                        )
                    },
                )
                // AppDetailActions is passed straight in as the item content, not wrapped in a
                // lambda like its siblings, so it must itself be an item-scope content function.
                lazyColumn.item(
                    content =
                        AppDetailActions(
                            wide,
                            action as AppAction,
                            handler as DownloadEntry?,
                            onClick,
                            app,
                            viewModel,
                        ),
                )
                // Optional sections add a header item and a body item only when their data is
                // present, so the item count varies. Eight items are added in every case, so a
                // page with screenshots but a blank description, no highlights, a blank changelog
                // and no permissions gets 10.
                if (app.screenshotList.isNotEmpty()) {
                    lazyColumn.item { ScreenshotsHeaderLambda(wide)(this) }
                    lazyColumn.item { ScreenshotStripItem(app, wide) }
                }
                if (!app.descriptionSafe.isBlank()) {
                    lazyColumn.item { AboutHeaderItemLambda(wide)(this) }
                    lazyColumn.item(
                        content = {
                            AppDescriptionItem(
                                app,
                                colors,
                                wide,
                            )(this)
                        },
                    )
                }
                if (app.highlightList.isNotEmpty()) {
                    lazyColumn.item { HighlightsItemLambda(wide).invoke(this) }
                    lazyColumn.item { HighlightsListItem(wide, app).invoke(this) }
                }
                // What's new is a single item with no separate header, unlike the other optional
                // sections.
                if (!app.changelogSafe.isBlank()) {
                    lazyColumn.item { WhatsNewItem(app, wide)() }
                }
                lazyColumn.item { with(DetailsHeaderItem(wide)) { invoke() } }
                lazyColumn.item { with(DetailsCardItem(wide, app)) { invoke() } }
                lazyColumn.item { AppDetailSecuritySection(wide)(this) }
                lazyColumn.item { SecurityCardItem(wide, app)(this) }
                if (app.permissionList.isNotEmpty()) {
                    lazyColumn.item { PermissionsSectionItem(wide)(this) }
                    lazyColumn.item { PermissionsCardItem(app, wide)(this) }
                }
                lazyColumn.item { LinksCardItem(app, wide)(this) }
                // The powered-by item closes the detail page in every case.
                lazyColumn.item { PoweredByLambda(colors)(this) }
            }
        }
    }
}
