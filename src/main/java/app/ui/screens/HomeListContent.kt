/*
 * Serves as the LazyListScope builder for the home LazyColumn. Each call adds a top bar item, then
 * picks one branch from the loading flag, the error text and whether the catalog is empty. The
 * State values are read while the list is built, so a change to any of them rebuilds the item set.
 * In the results branch, the featured carousel, category chips, the recommended block and recent
 * apps are added in that fixed order, each only when its data allows.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import com.renroro.apps.data.model.App
import com.renroro.apps.data.model.Category
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel
import app.ui.common.AppClickHandler

/**
 * Builds the home list: a header, then exactly one of loading placeholders, an error, the results
 * sections or an empty state.
 */
class HomeListContent(
    val featuredApps: List<App>,
    val apps: List<App>,
    val gridLayout: Boolean,
    val recentApps: List<App>,
    val updateCount: Int,
    val downloadCount: Int,
    val onSearchClick: () -> Unit,
    val onUpdatesClick: () -> Unit,
    val onDownloadsClick: () -> Unit,
    val onSettingsClick: () -> Unit,
    val loadingState: State<Boolean>,
    val catalogState: State<List<App>>,
    val horizontalPadding: Dp,
    val errorState: State<String?>,
    val viewModel: MarketplaceViewModel,
    val onItemClick: AppClickHandler,
    val onCategoryClick: (Category) -> Unit,
    val categoriesState: State<List<Category>>,
    val gridColumns: Int,
    val onUpdateClick: AppClickHandler,
) : (LazyListScope) -> Unit {

    /**
     * Items appear in the order the scope calls are made, so the call order below is the on-screen
     * order.
     */
    override fun invoke(scope: LazyListScope) {
        run {
                // gridLayout is passed as the top bar's collapsed flag, so grid mode hides the
                // logo and settings.
                scope.item(
                    content = { HomeTopBarItem(
                        gridLayout,
                        updateCount,
                        downloadCount,
                        onSearchClick,
                        onUpdatesClick,
                        onDownloadsClick,
                        onSettingsClick,
                    )(this) },
                )

                // Branch order matters. Placeholders show only while loading with nothing to
                // display. Once results exist they win, so a reload keeps the old content on
                // screen.
                when {
                    // First load still running: show placeholders
                    loadingState.value && catalogState.value.isEmpty() -> {
                        scope.item(
                            content = { HomeBannerItem(
                        horizontalPadding,
                        gridLayout,
                    )(this) },
                        )
                        // These placeholders get the same horizontalPadding as the real sections
                        // they stand in for.
                        scope.item { CategoryChipSkeletonRow(horizontalPadding)(this) }
                        scope.item { RecommendedHeaderLambda(horizontalPadding)(this) }
                        scope.item { CompactTileSkeletonRow(horizontalPadding)(this) }
                        scope.item { this.NewAndUpdatedHeader(horizontalPadding) }
                        // Always three placeholder rows, whatever the real result count turns out
                        // to be.
                        scope.items(
                            3,
                            itemContent = { AppRowSkeletonItem(horizontalPadding) },
                        )
                    }
                    // Reached only when not loading: a non-null errorState with no results shows
                    // the error item.
                    errorState.value != null && catalogState.value.isEmpty() -> {
                        // The error item receives the errorState object itself rather than its
                        // current text.
                        scope.item { ScreenSectionLambda(0, errorState, viewModel)(this) }
                    }
                    // Reached whenever the catalog has entries, even during a reload or with an
                    // error set. For example, loading true, an error text present and 40 catalog
                    // apps still lands here.
                    catalogState.value.isNotEmpty() -> {
                        // featuredApps and apps are plain constructor lists, not catalogState. The
                        // catalog can therefore be non-empty while either list is empty, and the
                        // carousel or the recommended block is then left out.
                        if (featuredApps.isNotEmpty()) {
                            scope.item(
                                content = { FeaturedCarouselItem(
                                    featuredApps,
                                    onItemClick,
                                    horizontalPadding,
                                )(this) },
                            )
                        }

                        // Chips appear whenever there are results, even when apps itself is empty.
                        scope.item(
                            content = { CategoryStripItem(onCategoryClick, categoriesState)(this) },
                        )

                        if (apps.isNotEmpty()) {
                            // The recommended header is added only together with the apps under
                            // it, so it never sits above an empty block.
                            scope.item { with(RecommendedSectionItem(horizontalPadding)) { invoke() } }

                            // Either layout puts every app in a single lazy item, so the apps are
                            // not composed lazily one by one.
                            if (gridLayout) {
                                // gridColumns is used only by the grid layout; the compact tiles
                                // row does not receive it.
                                scope.item(
                                    content = { with(FeaturedRowItem(
                                        apps,
                                        gridColumns,
                                        horizontalPadding,
                                        onItemClick,
                                    )) { invoke() } },
                                )
                            } else {
                                // In list mode every app goes into one compact tiles row, and a
                                // tap on any tile reaches onItemClick.
                                scope.item(
                                    content = { CompactTilesRowItem(apps, onItemClick, horizontalPadding)(this) },
                                )
                            }
                        }

                        // The header and its rows appear only together. With 5 recent apps, this
                        // adds one header item plus 5 row items.
                        if (recentApps.isNotEmpty()) {
                            scope.item { with(app.ui.screens.NewAndUpdatedHeader(horizontalPadding)) { invoke() } }
                            // One lazy item per recent app, each index selecting from recentApps.
                            scope.items(
                                recentApps.size,
                                itemContent = { with(HomeAppItemContent(
                                    recentApps,
                                    viewModel,
                                    horizontalPadding,
                                    onItemClick,
                                    onUpdateClick,
                                )) { invoke(it) } },
                            )
                        }
                    }
                    else -> {
                        // Reached when not loading, errorState is null and there are no results.
                        scope.item { HomeListComposables.homeSpacerItem(this) }
                        scope.item(
                            content = { with(EmptyStateItem(1, viewModel)) { emptyState() } },
                        )
                    }
                }
        }
    }



}
