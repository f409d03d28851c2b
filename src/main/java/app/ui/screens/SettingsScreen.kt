/*
 * Renders a settings screen that reads preferences, self-update state and the download map from
 * MarketplaceViewModel as Compose state, and writes changes back only through the view model's
 * setters and actions. The screen itself holds just two local flags: whether the clear-downloads
 * confirmation is open, and whether a self-update check is running. After the list, it derives a
 * pending update from either the check result or the catalog version info. While one exists, a
 * dialog that cannot be dismissed follows the matching entry in the download map and hands its
 * install button to UpdateInstallAction. SettingRow and ActionRow are the two row layouts the list
 * is built from.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ClearAll
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renroro.apps.data.model.App
import com.renroro.apps.data.model.SplitFile
import com.renroro.apps.data.model.UpdateCheckResponse
import app.ui.theme.Accent
import app.ui.theme.MarketColors
import app.ui.theme.OnAccent
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel
import app.download.DownloadStatus

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    vm: MarketplaceViewModel,
    onBack: () -> Unit = {}
) {
    // colors comes from the MarketColors composition local and is read once here, so the theme in
    // effect where this screen is placed decides every color below, including those in both
    // dialogs.
    val colors = MarketColors.current

    // These three flows are collected with an initial value, so the first frames show auto-check
    // and notifications on and Wi-Fi-only off until each flow emits its stored value. The
    // remaining values are read through collectAsState without an initial value and start from
    // their current value.
    val autoUpdate by vm.autoUpdateCheck.collectAsState(initial = true)
    val notifyUpdates by vm.updateNotifications.collectAsState(initial = true)
    val wifiOnly by vm.wifiOnly.collectAsState(initial = false)
    val selfVersion by vm.selfVersion.collectAsState()
    val selfUpdate by vm.selfUpdate.collectAsState()
    val selfCheck by vm.selfCheck.collectAsState()
    // downloads is a map keyed by an id string; the self-update dialog looks up one key in it, and
    // completedDownloads counts over all its values.
    val downloads by vm.downloads.collectAsState()
    val context = LocalContext.current

    // Both flags live only in this composition through remember, so they reset if the screen
    // leaves the composition, and the view model never sees them.
    var showClearConfirm by remember { mutableStateOf(false) }
    var checking by remember { mutableStateOf(false) }

    // A new self-check result means the running check has finished.
    androidx.compose.runtime.LaunchedEffect(selfCheck) {
        // The effect also runs once on first composition, where it simply keeps checking false;
        // after that it runs each time selfCheck changes to a different value.
        checking = false
    }

    // Only READY entries count, so queued, running, failed and cancelled downloads are left out;
    // the same number appears in the row subtitle and in the confirmation text.
    val completedDownloads = downloads.values.count { it.state == DownloadStatus.READY }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text("Ustawienia", fontWeight = FontWeight.SemiBold, fontSize = 17.sp)
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            Icons.Filled.ArrowBack,
                            contentDescription = "Wstecz",
                            tint = colors.textPrimary
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.Transparent,
                    titleContentColor = colors.textPrimary,
                    navigationIconContentColor = colors.textPrimary
                )
            )
        },
        containerColor = colors.background
    ) { padding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // ── Aktualizacje ─────────────────────────────────────────────
            item {
                // The four section headers repeat the same text styling inline, so a style change
                // has to be made in each of them.
                Text(
                    "Aktualizacje",
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = colors.textSecondary,
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp)
                )
            }
            item {
                // The switch shows the collected value and only calls the setter, so it flips only
                // once the view model's flow emits the new value.
                SettingRow(
                    title = "Sprawdzaj aktualizacje",
                    subtitle = "Cyklicznie sprawdza dostępność aktualizacji",
                    checked = autoUpdate,
                    onCheckedChange = { vm.setAutoUpdateCheck(it) }
                )
            }
            item {
                SettingRow(
                    title = "Powiadomienia o aktualizacjach",
                    subtitle = "Wyświetla powiadomienie przy dostępnej aktualizacji",
                    checked = notifyUpdates,
                    onCheckedChange = { vm.setUpdateNotifications(it) }
                )
            }

            item { Spacer(Modifier.height(4.dp)) }
            // When selfVersion is null the subtitle shows a dash in place of the catalog version.
            item {
                // checking is set before checkSelfUpdate runs, so the subtitle switches to the progress
                // text right away.
                ActionRow(
                    title = "Sprawdź aktualizację Nova Store",
                    subtitle = if (checking) "Sprawdzanie…"
                    else "Najnowsza w katalogu: ${selfVersion?.latestSafe ?: "—"}",
                    icon = Icons.Filled.SystemUpdate,
                    iconTint = colors.textPrimary,
                    onClick = {
                        checking = true
                        vm.checkSelfUpdate()
                    }
                )
            }

            item { Spacer(Modifier.height(16.dp)) }

            // ── Sieć ─────────────────────────────────────────────────────
            item {
                Text(
                    "Sieć",
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = colors.textSecondary,
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp)
                )
            }
            item {
                // This row only stores the flag through setWifiOnly; the screen does nothing else
                // with wifiOnly.
                SettingRow(
                    title = "Tylko przez Wi-Fi",
                    subtitle = "Wstrzymuj pobieranie przy sieci mobilnej",
                    checked = wifiOnly,
                    onCheckedChange = { vm.setWifiOnly(it) }
                )
            }

            item { Spacer(Modifier.height(16.dp)) }

            // ── Pobieranie ───────────────────────────────────────────────
            item {
                Text(
                    "Pobieranie",
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = colors.textSecondary,
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp)
                )
            }
            item {
                // Tapping only opens the confirmation dialog; nothing is removed until that
                // dialog's confirm button calls clearDownloadedApks.
                ActionRow(
                    title = "Wyczyść ukończone pobierania",
                    subtitle = "Gotowe: $completedDownloads · usuwa wpisy i archiwa APK z cache",
                    icon = Icons.Filled.ClearAll,
                    iconTint = colors.textSecondary,
                    onClick = { showClearConfirm = true }
                )
            }

            item { Spacer(Modifier.height(16.dp)) }

            // ── O aplikacji ──────────────────────────────────────────────
            item {
                Text(
                    "O aplikacji",
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = colors.textSecondary,
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 8.dp)
                )
            }
            item {
                Text(
                    "Nova Store · Android 8.0+",
                    fontSize = 12.sp,
                    color = colors.textSecondary,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }

            // A Spacer with 24dp of vertical padding on each side leaves 48dp of empty space at
            // the end of the list.
            item { Spacer(Modifier.padding(vertical = 24.dp)) }
        }
    }

    // ── Self-update dialog ────────────────────────────────────────────────
    // A newer build comes from the self-update check, or else from the
    // catalog's version info; 11 is the version code of this build.
    val pendingUpdate = selfUpdate?.takeIf { it.updateAvailable && it.latestVersionCode > 11 }
        ?: selfVersion?.takeIf { it.versionCode > 11 }?.let { info ->
            UpdateCheckResponse(
                updateAvailable = true,
                latestVersionCode = info.versionCode,
                latestVersionName = info.latestSafe,
                mandatory = info.mandatory,
                updateType = "full",
                fullDownloadBytes = info.sizeBytes,
                fullFile = SplitFile(
                    name = "universal.apk",
                    url = info.apkUrl,
                    sha256 = info.sha256Safe,
                    sizeBytes = info.sizeBytes
                )
            )
        }
    // pendingUpdate takes selfUpdate when it reports updateAvailable with a code above the
    // threshold. Otherwise a catalog entry above the threshold becomes a full-APK response with
    // one universal.apk file. For example, with selfUpdate null and selfVersion.versionCode 12,
    // the result has latestVersionCode 12 and the catalog APK URL. With both at 11 or below it is
    // null and no dialog is shown.
    if (pendingUpdate != null) {
        // This key must match the id that toApp assigns and the slug UpdateInstallAction installs,
        // or the dialog never sees the progress of its own download.
        val selfEntry = downloads["renroro-apps"]
        // With no entry yet, isReady and isBusy are both false, so the dialog shows the size line
        // and the button offers the download label rather than install.
        val isReady = selfEntry?.state == DownloadStatus.READY
        val isBusy = selfEntry?.state == DownloadStatus.DOWNLOADING ||
                selfEntry?.state == DownloadStatus.QUEUED ||
                selfEntry?.state == DownloadStatus.VERIFYING
        // onDismissRequest does nothing and the dismiss slot holds plain text rather than a
        // button, so back presses and outside taps leave the dialog open; the confirm button is
        // its only action.
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                androidx.compose.material3.TextButton(
                    onClick = UpdateInstallAction(isReady, vm, pendingUpdate, context)
                ) {
                    // The click handler above is built from UpdateInstallAction with the same
                    // isReady on every recomposition, so the handler and this label always reflect
                    // the same download state.
                    Text(if (isReady) "Zainstaluj" else "Aktualizuj (APK)")
                }
            },
            dismissButton = {
                Text(
                    "Zainstaluj, aby kontynuować",
                    fontSize = 12.sp,
                    color = colors.textSecondary
                )
            },
            title = {
                Text(
                    "Dostępna aktualizacja",
                    fontWeight = FontWeight.Bold
                )
            },
            text = {
                Column {
                    // When latestVersionName is blank, the version code is shown instead; an empty
                    // name with code 12 prints 12.
                    Text(
                        "Dostępna wersja: ${pendingUpdate.latestVersionName.ifBlank { pendingUpdate.latestVersionCode.toString() }}",
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 13.sp,
                        color = colors.textPrimary
                    )
                    Spacer(Modifier.height(8.dp))
                    // READY, FAILED and CANCELLED get their own messages. Any other state, or no
                    // entry at all, falls through to either the progress row or the size line.
                    when (selfEntry?.state) {
                        DownloadStatus.READY -> {
                            Text(
                                "Pobrano — gotowe do instalacji",
                                color = colors.textSecondary,
                                fontSize = 13.sp
                            )
                        }
                        DownloadStatus.FAILED -> {
                            // The message falls back to a question mark when the entry carries no
                            // error text.
                            Text(
                                "Pobieranie nieudane: ${selfEntry?.error ?: "?"}",
                                color = colors.textSecondary,
                                fontSize = 13.sp
                            )
                        }
                        DownloadStatus.CANCELLED -> {
                            Text(
                                "Anulowano",
                                color = colors.textSecondary,
                                fontSize = 13.sp
                            )
                        }
                        else -> {
                            if (isBusy) {
                                // The percentage is truncated toward zero: 5_242_880 of 10_485_760
                                // bytes gives 50%, and 1 of 3 bytes gives 33%. With no entry or a
                                // total of 0, an ellipsis is shown instead of a percentage, so the
                                // division never sees a zero total.
                                val pct = if (selfEntry != null && selfEntry.totalBytes > 0L) {
                                    "${(selfEntry.downloadedBytes.toDouble() / selfEntry.totalBytes * 100).toInt()}%"
                                } else "…"
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(20.dp),
                                        strokeWidth = 2.dp
                                    )
                                    Spacer(Modifier.width(8.dp))
                                    Text(
                                        "Pobieranie: $pct",
                                        color = colors.textSecondary,
                                        fontSize = 13.sp
                                    )
                                }
                            } else {
                                // This branch covers a missing entry, or a state outside both the
                                // busy set and the three states handled above.
                                val sizeBytes = pendingUpdate.fullDownloadBytes
                                // Bytes are divided by 1_048_576, so 15_728_640 bytes shows as
                                // 15.0 MB, while zero or a negative size shows a dash.
                                // String.format uses the default locale, so the decimal separator
                                // may be a comma.
                                val sizeMb = if (sizeBytes > 0) "%.1f MB".format(sizeBytes / 1_048_576.0) else "—"
                                Text(
                                    "Rozmiar: $sizeMb",
                                    fontSize = 12.sp,
                                    color = colors.textSecondary
                                )
                            }
                        }
                    }
                }
            }
        )
    }

    // ── Clear downloads confirmation ──────────────────────────────────────
    if (showClearConfirm) {
        // The confirmation dialog is hidden after clearDownloadedApks is called and also on
        // dismiss or cancel. It only reopens through the row's click.
        AlertDialog(
            onDismissRequest = { showClearConfirm = false },
            confirmButton = {
                androidx.compose.material3.TextButton(
                    onClick = {
                        vm.clearDownloadedApks()
                        showClearConfirm = false
                    }
                ) {
                    // clearDownloadedApks is an ordinary call inside the click handler, and the
                    // dialog closes as soon as it returns.
                    Text("Wyczyść")
                }
            },
            dismissButton = {
                androidx.compose.material3.TextButton(
                    onClick = { showClearConfirm = false }
                ) {
                    Text("Anuluj", color = colors.textSecondary)
                }
            },
            title = {
                Text(
                    "Wyczyść pobierania",
                    fontWeight = FontWeight.Bold
                )
            },
            text = {
                Text("Usunięte zostaną ukończone pobierania ($completedDownloads) wraz z plikami APK.")
            }
        )
    }
}

/**
 * This builds the App that UpdateInstallAction downloads for the self-update. When fullFile is null, the URL
 * and hash fall back to empty strings.
 */
internal fun toApp(update: UpdateCheckResponse): App {
    // The slug is the same literal the self-update dialog uses as its downloads key. versionCode
    // and sizeBytes are copied from the response, so a response built from catalog info carries
    // that info's sizeBytes.
    return App(
        slug = "renroro-apps",
        name = "Nova Store",
        packageName = "com.renroro.apps",
        version = update.latestVersionName,
        versionCode = update.latestVersionCode,
        developer = "Nova Labs",
        apk = update.fullFile?.urlSafe ?: "",
        sha256 = update.fullFile?.sha256Safe ?: "",
        sizeBytes = update.fullDownloadBytes
    )
}

// ── Reusable composables ─────────────────────────────────────────────────

@Composable
internal fun SettingRow(
    title: String,
    subtitle: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    val colors = MarketColors.current
    // Only the Switch reacts to touch; the row itself has no click handler, so tapping the title
    // or subtitle changes nothing.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all the width left after the spacer and switch, so long
        // subtitles wrap rather than push the switch off screen.
        Column(modifier = Modifier.weight(1f)) {
            Text(title, fontWeight = FontWeight.Medium, fontSize = 15.sp, color = colors.textPrimary)
            Spacer(Modifier.height(2.dp))
            Text(subtitle, fontSize = 12.sp, color = colors.textSecondary)
        }
        Spacer(Modifier.width(12.dp))
        // The Switch is controlled: it draws checked from the caller and only reports taps through
        // onCheckedChange, without changing its own state.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = OnAccent,
                checkedTrackColor = Accent,
                uncheckedThumbColor = colors.textSecondary,
                uncheckedTrackColor = colors.surface
            )
        )
    }
}

/**
 * Lays out a full-width tappable row with an icon, a title and a subtitle, where a press anywhere
 * on the row runs onClick.
 */
@Composable
internal fun ActionRow(
    title: String,
    subtitle: String,
    icon: ImageVector,
    iconTint: Color,
    onClick: () -> Unit
) {
    val colors = MarketColors.current
    // clip comes before clickable, so the press ripple is cut to the rounded corners. padding
    // comes after clickable, so the padded area is still part of the touch target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so accessibility services announce only the title and
        // subtitle texts for this row.
        Icon(
            imageVector = icon,
            contentDescription = null,
            tint = iconTint,
            modifier = Modifier.size(22.dp)
        )
        Spacer(Modifier.width(14.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(title, fontWeight = FontWeight.Medium, fontSize = 15.sp, color = colors.textPrimary)
            Spacer(Modifier.height(2.dp))
            Text(subtitle, fontSize = 12.sp, color = colors.textSecondary)
        }
    }
}
