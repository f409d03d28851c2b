/*
 * Renders app entries for a market screen in three layouts (a card, a list row and a centred
 * tile), plus a label-over-value stat, with colours read from the MarketColors composition local.
 * The card and list row hand their action area to AppActionButton, passing through the caller's
 * AppAction, optional DownloadEntry and callbacks. That button switches on the action to draw a
 * filled, error-tinted, outlined or progress variant. Clicks are split three ways: onClick for the
 * whole surface, onPrimary for the action button, and onIconClick only for the close icon shown
 * while downloading. No state is remembered here; each recomposition rebuilds the UI from
 * parameters and the theme.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.download.DownloadEntry
import app.download.DownloadStatus
import com.renroro.apps.data.model.App
import app.ui.theme.MarketColors
import app.ui.theme.MarketError
import app.ui.theme.MarketOnPrimary
import app.ui.theme.MarketPrimary
import app.ui.theme.MarketReadyContainer
import app.ui.theme.MarketReadyContent
import com.renroro.apps.ui.viewmodel.AppAction

/** Horizontal content padding shared by the action buttons. */
val ActionButtonPadding = PaddingValues(horizontal = 8.dp)

/**
 * Market card for an app: icon, title, developer, size and the primary action button.
 */
@Composable
fun AppCard(
    app: App,
    action: AppAction,
    download: DownloadEntry?,
    onClick: () -> Unit,
    onPrimary: () -> Unit,
    onIconClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    selected: Boolean = false
) {
    // Theme colours come from the composition local, so the card follows whatever MarketColors
    // provider encloses it rather than fixed values.
    val colors = MarketColors.current
    // One shape object serves both the clip and the Card's own shape, so the clickable ripple and
    // the container corners match at 18dp.
    val shape = RoundedCornerShape(18.dp)
    // A selected card gets a faint primary tint at 7% alpha instead of the plain surface colour;
    // unselected cards keep the theme surface.
    val bg = if (selected) MarketPrimary.copy(alpha = 0.07f) else colors.surface
    // Elevation is forced to 0dp, so the card is set apart only by its background colour, not by a
    // shadow.
    Card(
        modifier = modifier
            .clip(shape)
            .clickable(onClick = onClick),
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = bg),
        elevation = CardDefaults.cardElevation(0.dp)
    ) {
        // Vertical layout: a header row of icon plus text, then a full-width action button beneath
        // it.
        Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The icon is a fixed 56dp square with 14dp corners; the fallback slot gets the
                // first character of the display name in bold.
                marketImage(
                    url = app.iconUrl,
                    contentDescription = app.displayName,
                    modifier = Modifier.size(56.dp).clip(RoundedCornerShape(14.dp)),
                    contentScale = ContentScale.Fit,
                    fallbackContent = { Text(text = app.displayName.take(1), fontWeight = FontWeight.Bold) }
                )
                // The weight(1f) makes the text column take all width left after the icon and the
                // 12dp gap, so long titles ellipsize instead of pushing the row wider.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Title, developer and size are each capped at one line with an ellipsis,
                    // which keeps every card the same height whatever the text length.
                    Text(
                        text = app.displayName,
                        color = colors.textPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    Spacer(Modifier.height(3.dp))
                    Text(
                        text = app.developerSafe,
                        color = colors.textSecondary,
                        fontSize = 13.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    Spacer(Modifier.height(3.dp))
                    // The size line calls app.sizeLabel() on each recomposition, so the card shows
                    // whatever that method returns for the current App.
                    Text(
                        text = app.sizeLabel(),
                        color = colors.textTertiary,
                        fontSize = 11.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
            // The 12dp gap separates the header from the action area.
            Spacer(Modifier.height(12.dp))
            // The full-width Box lets the button's own fillMaxWidth span the card width.
            Box(modifier = Modifier.fillMaxWidth()) {
                // The card always asks for the percentage and passes a 40dp height. Because 40dp
                // is not below 40dp, the downloading variant uses its larger 8dp vertical padding
                // here.
                AppActionButton(
                    action = action,
                    download = download,
                    showPercent = true,
                    height = 40.dp,
                    onPrimary = onPrimary,
                    onIconClick = onIconClick
                )
            }
        }
    }
}

/**
 * Compact list row: icon, title, subtitle (developer by default) and either the
 * trailing slot or the action button.
 */
@Composable
fun AppListRow(
    app: App,
    action: AppAction,
    download: DownloadEntry?,
    onClick: () -> Unit,
    onPrimary: () -> Unit,
    onIconClick: (() -> Unit)? = null,
    subtitle: String? = null,
    trailing: (@Composable () -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    // Unlike the card, the row has no Card container or background of its own; only the clip gives
    // the click ripple its 16dp rounded bounds.
    val colors = MarketColors.current
    // The clip comes before clickable and padding, so the ripple covers the padded area and stays
    // inside the rounded corners.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon matches the card's 56dp size and 14dp corners, so list and card entries share
        // the same icon geometry.
        marketImage(
            url = app.iconUrl,
            contentDescription = app.displayName,
            modifier = Modifier.size(56.dp).clip(RoundedCornerShape(14.dp)),
            contentScale = ContentScale.Fit,
            fallbackContent = { Text(text = app.displayName.take(1), fontWeight = FontWeight.Bold) }
        )
        Spacer(Modifier.width(12.dp))
        // The weighted column takes the width between the icon and the trailing area, so the title
        // and subtitle ellipsize rather than squeeze the button.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = app.displayName,
                color = colors.textPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(Modifier.height(2.dp))
            // A null subtitle falls back to the developer name; any non-null string, including one
            // the caller builds, replaces it.
            Text(
                text = subtitle ?: app.developerSafe,
                color = colors.textSecondary,
                fontSize = 12.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        // A trailing slot replaces the whole action area, spacer included. In that case action,
        // download, onPrimary and onIconClick are not used by this row at all.
        if (trailing != null) {
            trailing()
        } else {
            Spacer(Modifier.width(10.dp))
            // The fixed 132dp width keeps the button the same size in every action state, so the
            // text column does not shift when Install turns into the progress row.
            Box(modifier = Modifier.width(132.dp)) {
                // The percentage is hidden in the narrow row, and the default 40dp height applies,
                // so the downloading variant uses 8dp vertical padding.
                AppActionButton(
                    action = action,
                    download = download,
                    showPercent = false,
                    onPrimary = onPrimary,
                    onIconClick = onIconClick
                )
            }
        }
    }
}

/**
 * Primary action button driven by [AppAction] and the current download entry.
 * While downloading it shows a progress row with an optional cancel icon.
 */
@Composable
fun AppActionButton(
    action: AppAction,
    download: DownloadEntry?,
    modifier: Modifier = Modifier,
    height: Dp = 40.dp,
    showPercent: Boolean = true,
    onPrimary: () -> Unit,
    onIconClick: (() -> Unit)? = null
) {
    // Each branch builds its own button, so any change to shape, height or padding must be made in
    // every branch to keep the states the same size.
    val colors = MarketColors.current
    when (action) {
        // Install, Update and Ready share one filled button. Only Ready switches to the ready
        // container and content colours; the other two use the primary pair.
        AppAction.INSTALL, AppAction.UPDATE, AppAction.READY -> {
            val ready = action == AppAction.READY
            val bg = if (ready) MarketReadyContainer else MarketPrimary
            val fg = if (ready) MarketReadyContent else MarketOnPrimary
            Button(
                onClick = onPrimary,
                modifier = modifier.fillMaxWidth().height(height),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = bg,
                    contentColor = fg
                ),
                elevation = ButtonDefaults.buttonElevation(0.dp),
                contentPadding = ActionButtonPadding
            ) {
                // Both Ready and Install show the label "Install"; only Update gets its own text.
                // This means the two are told apart on screen only by colour.
                Text(
                    text = if (ready) "Install" else if (action == AppAction.UPDATE) "Update" else "Install",
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        // Resume uses the same primary colours as Install and Update, in its own branch with a
        // fixed label.
        AppAction.RESUMABLE -> {
            val bg = MarketPrimary
            val fg = MarketOnPrimary
            Button(
                onClick = onPrimary,
                modifier = modifier.fillMaxWidth().height(height),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = bg,
                    contentColor = fg
                ),
                elevation = ButtonDefaults.buttonElevation(0.dp),
                contentPadding = ActionButtonPadding
            ) {
                Text(
                    text = "Resume",
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        AppAction.FAILED -> {
            // Retry: error-tinted container with the error colour as content.
            val errorColor = MarketError
            // The 14% alpha keeps the container a light wash of the error colour, while the full
            // error colour stays on the label for contrast.
            Button(
                onClick = onPrimary,
                modifier = modifier.fillMaxWidth().height(height),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = errorColor.copy(alpha = 0.14f),
                    contentColor = errorColor
                ),
                elevation = ButtonDefaults.buttonElevation(0.dp),
                contentPadding = ActionButtonPadding
            ) {
                Text(
                    text = "Retry",
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        // Only this branch reads the download entry; every other branch draws the same no matter
        // what download holds.
        AppAction.DOWNLOADING -> {
            // A null download is not verifying, so it shows "Downloading" with 0% and an empty
            // bar. This is the state drawn before any entry exists.
            val verifying = download?.state == DownloadStatus.VERIFYING
            val title = if (verifying) "Verifying…" else "Downloading"
            // During verification the percent text is blank, so the right side of the title row is
            // empty rather than showing a stale number. For example, progressPercent 37 renders as
            // "37%".
            val percentText = if (verifying) "" else "${download?.progressPercent ?: 0}%"
            // The height parameter does not size this row; it only picks the vertical padding.
            // Below 40dp it gets 5dp, and at 40dp or more it gets 8dp, so a 36dp caller gets the
            // tighter layout.
            Row(
                modifier = modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(colors.surfaceVariant)
                    .padding(horizontal = 10.dp, vertical = if (height < 40.dp) 5.dp else 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weighted column leaves room for the optional 32dp close button on the right.
                Column(modifier = Modifier.weight(1f)) {
                    Row {
                        Text(
                            text = title,
                            color = colors.textTertiary,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.SemiBold,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                        // When percentages are shown, the weighted spacer pushes them to the right
                        // edge of the title row; without it they would sit right after the title.
                        if (showPercent) {
                            Spacer(Modifier.weight(1f))
                            Text(
                                text = percentText,
                                color = MarketPrimary,
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Bold,
                                maxLines = 1
                            )
                        }
                    }
                    Spacer(Modifier.height(5.dp))
                    // Progress is clamped to the 0 to 1 range the indicator expects. A value of
                    // 1.3 draws as full, a negative value as empty, and a null download as 0.
                    LinearProgressIndicator(
                        progress = (download?.progress ?: 0f).coerceIn(0f, 1f),
                        color = MarketPrimary,
                        trackColor = colors.surfaceVariant.copy(alpha = 0.6f),
                        modifier = Modifier.fillMaxWidth().height(4.dp).clip(RoundedCornerShape(2.dp))
                    )
                }
                // The close icon appears only when the caller supplies onIconClick; without it the
                // progress row has no way to act on the download.
                if (onIconClick != null) {
                    IconButton(onClick = onIconClick, modifier = Modifier.size(32.dp)) {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = null,
                            tint = colors.textSecondary,
                            modifier = Modifier.size(18.dp)
                        )
                    }
                }
            }
        }
        // Open is the one outlined variant. Its border is the primary text colour at 45% alpha, so
        // it stands apart from the filled install-type buttons.
        AppAction.OPEN -> {
            OutlinedButton(
                onClick = onPrimary,
                modifier = modifier.fillMaxWidth().height(height),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = colors.textPrimary
                ),
                border = BorderStroke(1.dp, colors.textPrimary.copy(alpha = 0.45f)),
                contentPadding = ActionButtonPadding
            ) {
                Text(
                    text = "Open",
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        else -> {}
    }
}

/** Label over value metadata pair. */
@Composable
fun MetaStat(label: String, value: String, modifier: Modifier = Modifier) {
    // The label sits above the value in secondary colour at a smaller size. Neither text is capped
    // in lines, so long values wrap.
    val colors = MarketColors.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = label, color = colors.textSecondary, fontSize = 11.sp)
        Spacer(Modifier.height(2.dp))
        Text(
            text = value,
            color = colors.textPrimary,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * Compact centred tile: icon, title, developer and a version / size line.
 */
@Composable
fun CompactAppTile(
    app: App,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The tile's 20dp shape is used only for clipping, so the click ripple is rounded while no
    // background is drawn.
    val colors = MarketColors.current
    val shape = RoundedCornerShape(20.dp)
    // Items are centred horizontally. Padding is only vertical, so the tile relies on the caller's
    // width and the ellipsized text to stay within bounds.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .clickable(onClick = onClick)
            .padding(vertical = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is larger here (84dp with 22dp corners) than in the card and list row, since
        // the tile has no action button.
        marketImage(
            url = app.iconUrl,
            contentDescription = app.displayName,
            modifier = Modifier.size(84.dp).clip(RoundedCornerShape(22.dp)),
            contentScale = ContentScale.Fit,
            fallbackContent = { Text(text = app.displayName.take(1), fontWeight = FontWeight.Bold) }
        )
        Spacer(Modifier.height(10.dp))
        Text(
            text = app.displayName,
            color = colors.textPrimary,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(3.dp))
        Text(
            text = app.developerSafe,
            color = colors.textSecondary,
            fontSize = 11.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(3.dp))
        // A blank versionSafe falls back to the numeric versionCode. For example, a blank name
        // with versionCode 42 reads "v42 · " followed by sizeLabel(); a name of "1.2.0" reads
        // "v1.2.0 · " followed by sizeLabel().
        Text(
            text = "v${if (app.versionSafe.isBlank()) app.versionCode.toString() else app.versionSafe} · ${app.sizeLabel()}",
            color = colors.textTertiary,
            fontSize = 10.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center
        )
    }
}
