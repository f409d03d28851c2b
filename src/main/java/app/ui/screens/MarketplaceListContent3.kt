package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.renroro.apps.data.model.App
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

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
    val gridSpacing: Float,
    val queryState: State<String?>,
    val viewModel: MarketplaceViewModel?,
    val onItemClick: AppClickHandler,
    val onCategoryClick: AppClickHandler,
    val showEmptyState: State<List<App>>,
    val updateCount: Int,
    val onUpdateClick: AppClickHandler,
) : LazyListScope.() -> Unit {

    override fun invoke(scope: LazyListScope) {
        run {
                scope.item(
                    content = HomeHeaderItem(
                        gridLayout,
                        columnCount,
                        columnSpan,
                        onAppClick,
                        onRetry,
                        onSearch,
                        onClear,
                    ),
                )

                // Branch order matters. Placeholders show only while loading with nothing to
                // display. Once results exist they win, so a reload keeps the old content on
                // screen.
                when {
                    // First load still running: show placeholders
                    loadingState.value && resultsState.value.isEmpty() -> {
                        scope.item(
                            content = LoadingHeaderPlaceholder(
                        gridSpacing,
                        gridLayout,
                    ),
                        )
                        scope.item(content = LoadingBannerPlaceholder(gridSpacing))
                        scope.item(content = LoadingSectionTitlePlaceholder(gridSpacing))
                        scope.item(content = LoadingCarouselPlaceholder(gridSpacing))
                        scope.item(content = LoadingSectionHeaderPlaceholder(gridSpacing))
                        // Always three placeholder rows, whatever the real result count turns out
                        // to be.
                        scope.items(
                            3,
                            itemContent = LoadingAppRowPlaceholder(gridSpacing),
                        )
                    }
                    // Reached only when not loading: a non-null queryState with no results shows
                    // the error item.
                    queryState.value != null && resultsState.value.isEmpty() -> {
                        scope.item(content = ErrorMessageItem(0, queryState, viewModel))
                    }
                    resultsState.value.isNotEmpty() -> {
                        if (featuredApps.isNotEmpty()) {
                            scope.item(
                                content = FeaturedAppsItem(
                                    featuredApps,
                                    onItemClick,
                                    gridSpacing,
                                ),
                            )
                        }

                        // Chips appear whenever there are results, even when apps itself is empty.
                        scope.item(
                            content = CategoryChipsItem(onCategoryClick, showEmptyState),
                        )

                        if (apps.isNotEmpty()) {
                            scope.item(content = AppsSectionTitleItem(gridSpacing))

                            // Either layout puts every app in a single lazy item, so the apps are
                            // not composed lazily one by one.
                            if (gridLayout) {
                                scope.item(
                                    content = AppsGridItem(
                                        apps,
                                        updateCount,
                                        gridSpacing,
                                        onItemClick,
                                    ),
                                )
                            } else {
                                scope.item(
                                    content = AppsListItem(apps, onItemClick, gridSpacing),
                                )
                            }
                        }

                        if (recentApps.isNotEmpty()) {
                            scope.item(content = RecentSectionTitleItem(gridSpacing))
                            // One lazy item per recent app, each index selecting from recentApps.
                            scope.items(
                                recentApps.size,
                                itemContent = RecentAppRow(
                                    recentApps,
                                    viewModel,
                                    gridSpacing,
                                    onItemClick,
                                    onUpdateClick,
                                ),
                            )
                        }
                    }
                    else -> {
                        // Reached when not loading, queryState is null and there are no results.
                        scope.item(content = HomeScreenSingletons.emptyHeader)
                        scope.item(
                            content = EmptyStateItem(viewModel, 1),
                        )
                    }
                }
        }
    }



}
