/*
 * Renders the detail page for one app, chosen by slug, from the view model's detail, loading,
 * installed and downloads flows. When the slug changes, the screen clears the old detail and loads
 * the new one. It then shows a spinner while loading, a not-found message once loading ends with
 * no app, or a lazy column of sections. Each section composable takes the loaded App and reads its
 * safe or derived fields. The only extra state is the pager position and the platform context used
 * for the share and link intents. Layout width picks 24 or 16 dp of side padding, and optional
 * sections are added only when their data is non-empty.
 */
package app.ui.screens

import android.content.Intent
import android.net.Uri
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.renroro.apps.data.model.App
import com.renroro.apps.data.model.Highlight
import app.ui.theme.Accent
import app.ui.theme.MarketColors
import app.ui.theme.OnAccent
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

import app.ui.components.CommonComponents
import app.ui.components.MetaStat
import app.ui.components.isWideLayout

/**
 * Detail screen for a single app: title block, screenshot pager, highlights,
 * details, links, permissions and security cards.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppDetailScreen(
    vm: MarketplaceViewModel,
    slug: String,
    onBack: () -> Unit,
    dispatchPrimary: (App) -> Unit,
    embedded: Boolean
) {
    // The context is captured here so the share click handler can start the chooser activity
    // outside composition.
    val context = LocalContext.current
    val colors = MarketColors.current

    // Each collected flow recomposes the screen when it emits. The detail is the loaded App or
    // null, and that null drives the branch between the placeholder and the content below.
    val app by vm.detail.collectAsState()
    val isLoading by vm.detailLoading.collectAsState()
    val installed by vm.installed.collectAsState()
    // The downloads are keyed by app id and read per app when the action button is built, so a new
    // progress emission recomposes the button.
    val downloads by vm.downloads.collectAsState()

    // Drive the detail fetch once per slug
    LaunchedEffect(slug) {
        // The effect restarts only when slug changes, so recomposition with the same slug does not
        // fetch again. A new slug cancels the previous effect; the previous app is cleared before
        // loading, so its page is neither shown nor dispatched under the new slug.
        vm.clearDetail()
        vm.loadDetail(slug)
    }

    // The value is copied into a local val because app is a delegated property, and Kotlin cannot
    // smart-cast a delegated property to non-null after a null check.
    val current = app
    // The width class is read on every composition, so a resize or rotation switches the side
    // padding between 24 and 16 dp.
    val wide = isWideLayout()

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = current?.displayName.orEmpty(),
                        color = colors.textPrimary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = "Back",
                            tint = colors.textPrimary
                        )
                    }
                },
                actions = {
                    if (current != null) {
                        // Sharing is offered only once an app is loaded. It sends the display name
                        // and the app's store link as plain text.
                        IconButton(onClick = {
                            val share = Intent(Intent.ACTION_SEND).apply {
                                type = "text/plain"
                                // The link path uses the app's id, not the slug passed to this
                                // screen, so it may differ from the route that opened the page.
                                putExtra(Intent.EXTRA_TEXT, "Check out ${current.displayName} on Sample Store:\nhttps://store.example/apps/${current.id}")
                            }
                            context.startActivity(Intent.createChooser(share, null))
                        }) {
                            Icon(
                                imageVector = Icons.Default.Share,
                                contentDescription = "Share",
                                tint = colors.textPrimary
                            )
                        }
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = colors.background)
            )
        },
        containerColor = colors.background
    ) { padding ->
        if (current == null) {
            Box(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center
            ) {
                // While there is no app, the loading flag decides the message. Right after
                // clearDetail and before loadDetail finishes, the spinner shows. If loading ends
                // with a null detail, the text is shown instead.
                if (isLoading) {
                    CircularProgressIndicator()
                } else {
                    Text("App not found", color = colors.textMuted)
                }
            }
        } else {
            // This value is passed to most sections as horizontal padding. WhatsNewCard works out
            // the same value from the wide flag itself.
            val side = if (wide) 24.dp else 16.dp
            // The installed versions are keyed by package name. A non-null version marks the app
            // as installed, which shows the "Installed" pill.
            val installedVersion = installed[current.pkg]
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                item {
                    Column(modifier = Modifier.padding(horizontal = side)) {
                        AppTitleBlock(app = current, installedVersion = installedVersion)
                    }
                }
                // The button follows the app's state (install, update, open, progress, install-ready,
                // retry), but the same callback gets the app either way. Choosing what to do is left
                // to dispatchPrimary.
                item(content = AppDetailActions(wide, vm.actionFor(current), downloads[current.id], dispatchPrimary, current, vm))
                // The screenshot item is added only when the list is non-empty, which also keeps
                // the pager and its page counter from being built with zero pages.
                if (current.screenshotList.isNotEmpty()) {
                    item { ScreenshotStrip(app = current, modifier = Modifier.padding(horizontal = side)) }
                }
                if (current.changelogSafe.isNotBlank()) {
                    item { WhatsNewCard(app = current, wide = wide) }
                }
                if (current.highlightList.isNotEmpty()) {
                    item { HighlightsList(app = current, modifier = Modifier.padding(horizontal = side)) }
                }
                item { DetailsCard(app = current, modifier = Modifier.padding(horizontal = side)) }
                // LinksCard is always added as an item, but it draws nothing when the app has
                // neither a website nor a support email.
                item { LinksCard(app = current, modifier = Modifier.padding(horizontal = side)) }
                item { PermissionsCard(app = current, modifier = Modifier.padding(horizontal = side)) }
                // These four cards are always present, after the optional sections, in this fixed
                // order.
                item { SecurityCard(app = current, modifier = Modifier.padding(horizontal = side)) }
            }
        }
    }
}

@Composable
fun AppTitleBlock(app: App, installedVersion: Int?) {
    val colors = MarketColors.current
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = app.displayName,
                color = colors.textPrimary,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            if (installedVersion != null) {
                Spacer(Modifier.width(8.dp))
                CommonComponents.verifiedPill(text = "Installed")
            }
        }
        Spacer(Modifier.height(3.dp))
        Text(
            text = app.taglineSafe,
            color = colors.textSecondary,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        Spacer(Modifier.height(6.dp))
        Text(
            text = app.developerSafe,
            color = colors.textMuted,
            fontSize = 13.sp
        )
        Spacer(Modifier.height(10.dp))
        // The stats row uses fixed 18 dp gaps and does not wrap, so all three or four stats sit on
        // a single line.
        Row(horizontalArrangement = Arrangement.spacedBy(18.dp)) {
            val version = app.versionSafe
            // Fall back to the numeric version code when no version name is set
            MetaStat("Version", "v" + (if (version.isBlank()) app.versionCode.toString() else version))
            MetaStat("Size", app.sizeLabel())
            MetaStat("Updated", app.updatedLabel())
            // The download count is shown only when it is positive. A count of zero, or below
            // zero, hides the stat entirely.
            if (app.downloads > 0) {
                MetaStat("Downloads", app.downloads.toString())
            }
        }
    }
}

@Composable
fun ScreenshotStrip(app: App, modifier: Modifier = Modifier) {
    val screenshots = app.screenshotList
    // The page count is given as a lambda, so the pager follows the list size on recomposition,
    // while the remembered state keeps the current page.
    val pagerState = rememberPagerState(pageCount = { screenshots.size })
    Column(modifier = modifier.fillMaxWidth()) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth().aspectRatio(0.47368422f)
        ) { page ->
            AsyncImage(
                model = screenshots[page],
                contentDescription = "${app.displayName} screenshot ${page + 1}",
                modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(12.dp))
            )
        }
        val colors = MarketColors.current
        // The page index starts at zero, so the third of five screenshots shows "3 / 5".
        Text(
            text = "${pagerState.currentPage + 1} / ${screenshots.size}",
            modifier = Modifier.fillMaxWidth().padding(top = 6.dp),
            color = colors.textMuted,
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun HighlightsList(app: App, modifier: Modifier = Modifier) {
    val colors = MarketColors.current
    Column(modifier = modifier.fillMaxWidth()) {
        for (highlight: Highlight in app.highlightList) {
            Row(modifier = Modifier.padding(vertical = 6.dp)) {
                // Badge with the first letter of the highlight title
                Box(
                    modifier = Modifier
                        .size(22.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(Accent.copy(alpha = 0.16f)),
                    contentAlignment = Alignment.Center
                ) {
                    // take(1) on an empty title gives an empty string, so such a highlight gets a
                    // blank badge instead of failing.
                    Text(
                        text = highlight.titleSafe.take(1),
                        color = OnAccent,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Spacer(Modifier.width(10.dp))
                // The weight gives the text column all the width left after the 22 dp badge and 10
                // dp gap, so long text wraps beside the badge.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = highlight.titleSafe,
                        color = colors.textPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    // The description and its 2 dp gap are skipped when the text is blank, so
                    // title-only highlights stay compact.
                    if (highlight.textSafe.isNotBlank()) {
                        Spacer(Modifier.height(2.dp))
                        Text(
                            text = highlight.textSafe,
                            color = colors.textSecondary,
                            fontSize = 13.sp,
                            lineHeight = 19.sp
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun WhatsNewCard(app: App, wide: Boolean) {
    val colors = MarketColors.current
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = if (wide) 24.dp else 16.dp, vertical = 4.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Accent.copy(alpha = 0.08f)),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Column(modifier = Modifier.padding(14.dp)) {
            Text(
                text = "What's new",
                color = colors.textPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = app.changelogSafe,
                color = colors.textSecondary,
                fontSize = 13.sp
            )
        }
    }
}

@Composable
fun DetailsCard(app: App, modifier: Modifier = Modifier) {
    val colors = MarketColors.current
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(containerColor = colors.card),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            DetailRow("Developer", app.developerSafe)
            DetailRow("Version", app.versionSafe)
            DetailRow("Size", app.sizeLabel())
            DetailRow("Updated", app.updatedLabel())
        }
    }
}

@Composable
fun DetailRow(label: String, value: String) {
    val colors = MarketColors.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 5.dp)
    ) {
        Text(
            text = label,
            modifier = Modifier.width(110.dp),
            color = colors.textMuted,
            fontSize = 13.sp
        )
        Text(
            text = value,
            modifier = Modifier.weight(1f),
            color = colors.textPrimary,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

@Composable
fun SecurityCard(app: App, modifier: Modifier = Modifier) {
    val colors = MarketColors.current
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(containerColor = colors.card),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = "Security",
                color = colors.textPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(Modifier.height(6.dp))
            Text(
                text = "Published by ${app.developerSafe}",
                color = colors.textSecondary,
                fontSize = 13.sp
            )
        }
    }
}

@Composable
fun PermissionsCard(app: App, modifier: Modifier = Modifier) {
    val colors = MarketColors.current
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(containerColor = colors.card),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = "Permissions",
                color = colors.textPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold
            )
            // Each permission is printed with toString and preceded by a 4 dp spacer, so the gap
            // also separates the first entry from the heading.
            for (permission in app.permissionList) {
                Spacer(Modifier.height(4.dp))
                Text(
                    text = permission.toString(),
                    color = colors.textSecondary,
                    fontSize = 13.sp
                )
            }
        }
    }
}

@Composable
fun LinksCard(app: App, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val colors = MarketColors.current
    // Label and target pairs, kept only when the target is present
    val links = listOfNotNull(
        app.websiteSafe.takeIf { it.isNotBlank() }?.let { "Website" to it },
        app.supportEmailSafe.takeIf { it.isNotBlank() }?.let { "Support email" to it }
    )
    // The early return leaves this composable empty, so the LazyColumn item that holds it takes no
    // height.
    if (links.isEmpty()) return
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(containerColor = colors.card),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            links.forEach { (label, value) ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The scheme is chosen by matching the label text. The website value
                            // is parsed as given, and any other value v becomes the URI mailto:v.
                            val uri = if (label == "Website") Uri.parse(value) else Uri.parse("mailto:$value")
                            // runCatching swallows any exception from startActivity, such as
                            // having no app that can handle the URI. A tap then does nothing
                            // instead of crashing the screen.
                            runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, uri)) }
                        }
                        .padding(vertical = 5.dp)
                ) {
                    Text(
                        text = label,
                        modifier = Modifier.width(110.dp),
                        color = colors.textMuted,
                        fontSize = 13.sp
                    )
                    Text(
                        text = value,
                        modifier = Modifier.weight(1f),
                        color = colors.textPrimary,
                        fontSize = 13.sp
                    )
                }
            }
        }
    }
}
