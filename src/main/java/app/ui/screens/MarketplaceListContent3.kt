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
class MarketplaceListContent3(
    val featuredApps: List<App>,
    val apps: List<App>,
    val gridLayout: Boolean,
    val recentApps: List<App>,
    val columnCount: Int,
    val columnSpan: Int,
    val onAppClick: () -> Unit,
    val onRetry: () -> Unit,
    val onSearch: () -> Unit,
    val onClear: () -> Unit,
    val loadingState: State<Boolean>,
    val resultsState: State<List<App>>,
    val gridSpacing: Dp,
    val queryState: State<String?>,
    val viewModel: MarketplaceViewModel,
    val onItemClick: AppClickHandler,
    val onCategoryClick: (Category) -> Unit,
    val showEmptyState: State<List<Category>>,
    val updateCount: Int,
    val onUpdateClick: AppClickHandler,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        run {
                scope.item(
                    content = { HomeContentItem(
                        gridLayout,
                        columnCount,
                        columnSpan,
                        onAppClick,
                        onRetry,
                        onSearch,
                        onClear,
                    )(this) },
                )

                // Branch order matters. Placeholders show only while loading with nothing to
                // display. Once results exist they win, so a reload keeps the old content on
                // screen.
                when {
                    // First load still running: show placeholders
                    loadingState.value && resultsState.value.isEmpty() -> {
                        scope.item(
                            content = { HomeBannerItem(
                        gridSpacing,
                        gridLayout,
                    )(this) },
                        )
                        scope.item { HomeRowLambda(gridSpacing)(this) }
                        scope.item { RecommendedHeaderLambda(gridSpacing)(this) }
                        scope.item { HomeRowsLambda(gridSpacing)(this) }
                        scope.item { this.NewAndUpdatedHeader(gridSpacing) }
                        // Always three placeholder rows, whatever the real result count turns out
                        // to be.
                        scope.items(
                            3,
                            itemContent = { HomeSpacerItem2(gridSpacing) },
                        )
                    }
                    // Reached only when not loading: a non-null queryState with no results shows
                    // the error item.
                    queryState.value != null && resultsState.value.isEmpty() -> {
                        scope.item { ScreenSectionLambda(0, queryState, viewModel)(this) }
                    }
                    resultsState.value.isNotEmpty() -> {
                        if (featuredApps.isNotEmpty()) {
                            scope.item(
                                content = { HomeListItem(
                                    featuredApps,
                                    onItemClick,
                                    gridSpacing,
                                )(this) },
                            )
                        }

                        // Chips appear whenever there are results, even when apps itself is empty.
                        scope.item(
                            content = { HomeListItem2(onCategoryClick, showEmptyState)(this) },
                        )

                        if (apps.isNotEmpty()) {
                            scope.item { with(RecommendedSectionItem(gridSpacing)) { invoke() } }

                            // Either layout puts every app in a single lazy item, so the apps are
                            // not composed lazily one by one.
                            if (gridLayout) {
                                scope.item(
                                    content = { with(FeaturedRowItem(
                                        apps,
                                        updateCount,
                                        gridSpacing,
                                        onItemClick,
                                    )) { invoke() } },
                                )
                            } else {
                                scope.item(
                                    content = { HomeListItem3(apps, onItemClick, gridSpacing)(this) },
                                )
                            }
                        }

                        if (recentApps.isNotEmpty()) {
                            scope.item { with(app.ui.screens.NewAndUpdatedHeader(gridSpacing)) { invoke() } }
                            // One lazy item per recent app, each index selecting from recentApps.
                            scope.items(
                                recentApps.size,
                                itemContent = { with(HomeAppItemContent(
                                    recentApps,
                                    viewModel,
                                    gridSpacing,
                                    onItemClick,
                                    onUpdateClick,
                                )) { invoke(it) } },
                            )
                        }
                    }
                    else -> {
                        // Reached when not loading, queryState is null and there are no results.
                        scope.item { DialogComposables.homeSpacerItem(this) }
                        scope.item(
                            content = { with(EmptyStateItem(1, viewModel)) { emptyState() } },
                        )
                    }
                }
        }
    }



}
