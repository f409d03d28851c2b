/*
 * Renders the marketplace home screen. It collects catalog, category, loading, refresh and error
 * state from MarketplaceViewModel and derives three app lists from the catalog: featured, most
 * downloaded and top rated. It lays these out as a top bar, a category chip strip, a compact tile
 * row, an auto-scrolling banner carousel and a grid of top-rated tiles. State flows one way, from
 * the view model into these composables, and every tap leaves through a callback parameter. The
 * catalog is loaded when the screen first composes, and again on pull to refresh or retry.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.imageLoader
import coil.request.ImageRequest
import com.renroro.apps.data.model.App
import com.renroro.apps.data.model.Category
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.delay
import app.ui.theme.MarketColors
import app.ui.responsive.isWideScreen
import app.ui.responsive.marketColumns
import app.ui.components.CompactAppTile
import app.ui.components.CommonComponents.logo

/**
 * Stateless toward its caller apart from the view model. Navigation and the primary action on a
 * featured banner are delegated to the callbacks, and the badge counts are passed in rather than
 * read from the view model.
 */
@Composable
fun HomeScreen(
    vm: MarketplaceViewModel,
    onAppClick: (App) -> Unit,
    onCategoryClick: (Category) -> Unit,
    onSearchClick: () -> Unit,
    onUpdatesClick: () -> Unit,
    onDownloadsClick: () -> Unit,
    onSettingsClick: () -> Unit,
    dispatchPrimary: (App) -> Unit,
    updateCount: Int,
    downloadCount: Int,
) {
    val isWideLayout = isWideScreen()
    // Each collectAsState turns a view model flow into Compose state, so any new emission
    // recomposes the parts of the screen that read it.
    val catalog by vm.catalog.collectAsState()
    val categories by vm.categories.collectAsState()
    val loading by vm.loading.collectAsState()
    val refreshing by vm.refreshing.collectAsState()
    val catalogError by vm.catalogError.collectAsState()
    // Loads the catalog when the home screen enters the composition; pull to refresh and Retry
    // load it again.
    LaunchedEffect(Unit) { vm.refresh() }

    // Keeps only featured apps that have a non-blank banner URL, so every page the carousel shows
    // here has a banner. The lists are recomputed only when the catalog value changes, not on
    // every recomposition.
    val featured = remember(catalog) { catalog.filter { it.featured && !it.bannerUrl.isNullOrBlank() } }
    // sortedByDescending is stable, so apps with equal download counts keep their catalog order.
    // take(6) returns the whole list when the catalog has fewer than six apps.
    val popular = remember(catalog) { catalog.sortedByDescending { it.downloads }.take(6) }
    val topRated = remember(catalog) { catalog.sortedByDescending { it.rating }.take(6) }
    val columns = marketColumns(base = 3, w600 = 4, w840 = 5, w1200 = 6)
    // Wide layouts get 24dp side padding and others 16dp, applied to the compact tile row and the
    // top-rated grid.
    val horizontalPadding = if (isWideLayout) 24.dp else 16.dp

    // The refresh indicator mirrors the view model's refreshing flag, and a pull calls the same
    // vm.refresh used by the launch effect and the Retry action.
    SwipeRefresh(
        state = rememberSwipeRefreshState(isRefreshing = refreshing),
        onRefresh = vm::refresh,
    ) {
        // hasData is true whenever the catalog is non-empty, and together with loading and error
        // it is handed to StateHolderContent along with the scrollable content below.
        StateHolderContent(
            loading = loading,
            error = catalogError,
            hasData = catalog.isNotEmpty(),
            onRetry = vm::refresh,
        ) {
            // The outer column scrolls vertically, and the only lazy lists inside it scroll
            // horizontally.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
            ) {
                // Top bar
                HomeTopBar(
                    showLogo = true,
                    showSettings = true,
                    updateCount = updateCount,
                    downloadCount = downloadCount,
                    onSearchClick = onSearchClick,
                    onUpdatesClick = onUpdatesClick,
                    onDownloadsClick = onDownloadsClick,
                    onSettingsClick = onSettingsClick,
                )

                Spacer(Modifier.height(4.dp))

                // Category cards
                if (categories.isNotEmpty()) {
                    CategoryStrip(
                        categories = categories,
                        onClick = onCategoryClick,
                    )
                    Spacer(Modifier.height(6.dp))
                }

                // Compact tiles
                if (popular.isNotEmpty()) {
                    CompactTilesRow(
                        apps = popular,
                        onClick = onAppClick,
                        contentPadding = PaddingValues(horizontal = horizontalPadding),
                    )
                    Spacer(Modifier.height(12.dp))
                } else {
                    // popular is empty only when the catalog is empty, because take(6) of a
                    // non-empty list keeps at least one app. In that case a 56dp gap stands in for
                    // the tile row.
                    Spacer(Modifier.height(56.dp))
                }

                // Auto-scrolling banner carousel
                FeaturedCarousel(
                    featured = featured,
                    onFeaturedClick = dispatchPrimary,
                )

                Spacer(Modifier.height(16.dp))

                // Top rated apps laid out in rows of `columns` tiles
                topRated.chunked(columns).forEach { rowApps ->
                    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding)) {
                        rowApps.forEach { app ->
                            CompactAppTile(
                                app = app,
                                onClick = { onAppClick(app) },
                                modifier = Modifier.weight(1f),
                            )
                        }
                        // Pads a short last row with weighted spacers so its tiles keep the same
                        // width as full rows. For example, 6 top-rated apps with 4 columns give
                        // rows of 4 and 2, and the second row gets 2 spacers so each tile still
                        // takes a quarter of the width.
                        repeat(columns - rowApps.size) {
                            Spacer(Modifier.weight(1f))
                        }
                    }
                    Spacer(Modifier.height(12.dp))
                }
            }
        }
    }
}

// ── Top bar with search + actions ────────────────────────────────────────────

@Composable
fun HomeTopBar(
    showLogo: Boolean,
    showSettings: Boolean,
    updateCount: Int,
    downloadCount: Int,
    onSearchClick: () -> Unit,
    onUpdatesClick: () -> Unit,
    onDownloadsClick: () -> Unit,
    onSettingsClick: () -> Unit,
) {
    // All colors come from MarketColors.current, so the bar follows whatever scheme is provided
    // higher in the tree.
    val scheme = MarketColors.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (showLogo) {
                // The logo, or an empty spacer when it is hidden, takes all the leftover width
                // with weight 1. This pushes the action icons to the right edge in both cases.
                logo(modifier = Modifier.weight(1f))
            } else {
                Spacer(Modifier.weight(1f))
            }
            // Right actions
            IconButton(onClick = onUpdatesClick) {
                BadgedBox(
                    badge = {
                        if (updateCount > 0) {
                            // The badge appears only for a positive count, so zero or a negative
                            // value leaves the bare icon.
                            Badge { Text("$updateCount") }
                        }
                    },
                ) {
                    Icon(
                        Icons.Default.SystemUpdate,
                        contentDescription = "Updates",
                        tint = scheme.onBackground,
                    )
                }
            }
            IconButton(onClick = onDownloadsClick) {
                BadgedBox(
                    badge = {
                        if (downloadCount > 0) {
                            Badge { Text("$downloadCount") }
                        }
                    },
                ) {
                    Icon(
                        Icons.Default.Download,
                        contentDescription = "Downloads",
                        tint = scheme.onBackground,
                    )
                }
            }
            // Update and download buttons are always shown; only the settings button can be turned
            // off.
            if (showSettings) {
                IconButton(onClick = onSettingsClick) {
                    Icon(
                        Icons.Default.Settings,
                        contentDescription = "Settings",
                        tint = scheme.onBackground,
                    )
                }
            }
        }

        Spacer(Modifier.height(4.dp))

        // Search bar that opens search
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(scheme.surfaceVariant)
                .clickable(onClick = onSearchClick)
                .padding(horizontal = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The search row is not a text field. The whole rounded row is clickable and only
            // forwards the tap to onSearchClick. The icon has no content description because the
            // "Search apps" text beside it names the action.
            Icon(
                Icons.Default.Search,
                contentDescription = null,
                tint = scheme.onSurfaceVariant,
                modifier = Modifier.size(20.dp),
            )
            Spacer(Modifier.width(10.dp))
            Text(
                "Search apps",
                color = scheme.onSurfaceVariant,
                fontSize = 14.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }

        Spacer(Modifier.height(6.dp))
    }
}

// ── Category strip — horizontal scrolling chips ──────────────────────────────

@Composable
fun CategoryStrip(
    categories: List<Category>,
    onClick: (Category) -> Unit,
    modifier: Modifier = Modifier,
) {
    val scheme = MarketColors.current
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
    ) {
        // Chips are keyed by category id, and a LazyRow requires keys to be unique, so two
        // categories with the same id would fail. RoundedCornerShape(50) means 50 percent corners,
        // which gives each chip a pill shape.
        items(categories, key = { it.id }) { cat ->
            Row(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .clip(RoundedCornerShape(50))
                    .background(scheme.surfaceVariant)
                    .clickable { onClick(cat) }
                    .padding(horizontal = 14.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // icon emoji or fallback
                Text(
                    cat.icon?.takeIf { it.isNotBlank() } ?: "📦",
                    fontSize = 14.sp,
                    modifier = Modifier.padding(end = 6.dp),
                )
                Text(
                    cat.displayName,
                    color = scheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelLarge.copy(fontSize = 12.sp),
                )
            }
        }
    }
}

// ── Compact tiles — small icon + tiny name ───────────────────────────────────

@Composable
fun CompactTilesRow(
    apps: List<App>,
    onClick: (App) -> Unit,
    contentPadding: PaddingValues,
) {
    LazyRow(contentPadding = contentPadding) {
        // The 10dp spacer sits inside each item, so it also follows the last tile, adding to the
        // end content padding.
        items(apps, key = { it.id }) { app ->
            CompactAppTile(app = app, onClick = { onClick(app) })
            Spacer(Modifier.width(10.dp))
        }
    }
}

// ── Featured carousel — auto-scrolling pager ─────────────────────────────────

@Composable
fun FeaturedCarousel(
    featured: List<App>,
    onFeaturedClick: (App) -> Unit,
    modifier: Modifier = Modifier,
) {
    val isWideLayout = isWideScreen()
    val scheme = MarketColors.current
    val context = LocalContext.current
    // pageCount is a lambda, so the pager reads the current size of featured rather than a value
    // fixed at first composition.
    val pagerState = rememberPagerState(pageCount = { featured.size })

    // Auto-scroll
    LaunchedEffect(pagerState, featured) {
        // The loop runs only when there are at least two banners, and the effect restarts whenever
        // the featured list changes. Each step waits 3.5 seconds and then suspends until the
        // scroll animation ends, so pages advance every 3.5 seconds plus the animation time. The
        // next page is computed from the page current at wake-up, so a manual swipe is respected.
        // For example, with 3 banners on page 2, (2 + 1) % 3 = 0 wraps back to the first.
        while (featured.size > 1) {
            delay(3500)
            val next = (pagerState.currentPage + 1) % featured.size
            pagerState.animateScrollToPage(next)
        }
    }

    // Preload the next banner whenever the page changes
    LaunchedEffect(pagerState.currentPage) {
        // The guard avoids a modulo by zero when there are no featured apps.
        if (featured.isNotEmpty()) {
            // Enqueues the banner of the following page into Coil's image loader; with 4 banners
            // on page 3, index (3 + 1) % 4 = 0 is fetched. This effect is keyed only on the
            // current page.
            val next = featured[(pagerState.currentPage + 1) % featured.size]
            context.imageLoader.enqueue(
                ImageRequest.Builder(context).data(next.bannerUrl).build(),
            )
        }
    }

    Column(modifier = modifier.fillMaxWidth()) {
        // Carousel — borderless, edge-to-edge
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
        ) { page ->
            val app = featured[page]
            val pageContext = LocalContext.current
            // The request is rebuilt only when the banner or icon URL changes. The icon URL is
            // used only when bannerUrl is null, not when it is blank.
            val imgModel = remember(app.bannerUrl, app.iconUrl) {
                ImageRequest.Builder(
                    pageContext,
                ).data(
                    app.bannerUrl ?: app.iconUrl,
                ).build()
            }
            // Height follows width through the aspect ratio. A 400dp-wide phone banner is 2:1, so
            // it is 200dp tall, and wide layouts use 3:1.
            AsyncImage(
                model = imgModel,
                contentDescription = app.name,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(if (isWideLayout) 3f else 2f)
                    .clickable { onFeaturedClick(app) },
            )
        }

        // Dot indicator — centered, under the carousel
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(7.dp),
        ) {
            // Weighted boxes on both sides center the dots. spacedBy also puts 7dp between these
            // boxes and the first and last dot.
            Box(Modifier.weight(1f))
            for (i in featured.indices) {
                Box(
                    modifier = Modifier
                        .size(if (pagerState.currentPage == i) 10.dp else 7.dp)
                        .clip(CircleShape)
                        .background(
                            if (pagerState.currentPage == i) {
                                MarketColors.Accent
                            } else {
                                scheme.onSurfaceVariant.copy(alpha = 0.4f)
                            },
                        ),
                )
            }
            Box(Modifier.weight(1f))
        }
    }
}
