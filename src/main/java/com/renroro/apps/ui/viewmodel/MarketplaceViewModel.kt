/*
 * Connects the marketplace screens to the app repository, the download manager, the install helper
 * and stored settings, mostly by passing their flows through and adding screen state for detail,
 * search and self-update. Download requests first ask the repository for an update check and go
 * down one of two routes: full-APK downloads handled by the download manager, or split downloads
 * whose parts are set up here and then handed to it. Finished downloads are installed through a
 * view intent for a single APK or a PackageInstaller session for split parts. Setting changes are
 * written straight to the DataStore, and the exposed settings flows come from the same store.
 */
package com.renroro.apps.ui.viewmodel

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageInstaller
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renroro.apps.data.model.App
import com.renroro.apps.data.model.VersionInfo
import com.renroro.apps.install.SplitInstallReceiver
import dagger.hilt.android.lifecycle.HiltViewModel
import device.DeviceAbi
import app.download.DownloadEntry
import app.download.DownloadFile
import app.download.DownloadManager
import app.download.DownloadStatus
import install.InstallHelper
import java.io.File
import java.io.FileInputStream
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.repository.AppRepository
import app.repository.SettingsStore
import app.repository.dataStore

@HiltViewModel
class MarketplaceViewModel @Inject constructor(
    private val repo: AppRepository,
    private val downloadManager: DownloadManager,
    private val installHelper: InstallHelper,
    private val settings: SettingsStore
) : ViewModel() {

    /**
     * Catalog, category, installed-version and download flows are passed through unchanged, so
     * every screen observes the same state as the repository and the download manager.
     */
    val catalog = repo.apps
    val categories = repo.categories
    val installed = repo.installedVersions
    val downloads = downloadManager.downloadsState

    val loading = repo.loading
    val refreshing = repo.refreshing
    val catalogError = repo.error
    val lastUpdated = repo.lastUpdated

    /** User settings. */
    val onboardingDone = settings.onboardingDone
    val autoUpdateCheck = settings.autoUpdateCheck
    val updateNotifications = settings.updateNotifications
    val wifiOnly = settings.wifiOnly
    val recentSearches = settings.recentSearches

    /** App detail screen. */
    private val _detail = MutableStateFlow<App?>(null)
    val detail = _detail.asStateFlow()
    private val _detailLoading = MutableStateFlow(false)
    val detailLoading = _detailLoading.asStateFlow()

    /** Local search. */
    private val _searchResults = MutableStateFlow<List<App>?>(null)
    val searchResults = _searchResults.asStateFlow()
    private val _searching = MutableStateFlow(false)
    val searching = _searching.asStateFlow()

    /**
     * Null until the first checkSelfUpdate call completes, and also null when that check finds no
     * version information.
     */
    private val _selfVersion = MutableStateFlow<VersionInfo?>(null)
    val selfVersion = _selfVersion.asStateFlow()

    val selfUpdate = repo.update

    // Incremented after each completed self-update check
    private val _selfCheck = MutableStateFlow(0)
    val selfCheck = _selfCheck.asStateFlow()

    // ── Install / download actions ── //

    fun remove(slug: String) = downloadManager.cancel(slug)
    /**
     * The cancelled flag is set before the job is cancelled, so it is already in place when
     * cancellation reaches the job. Only READY or PAUSED entries have their files deleted and are
     * removed here; entries in other states keep them at this point.
     */
    fun cancel(slug: String) {
        downloadManager.jobFlags[slug]?.cancelled = true
        downloadManager.jobs[slug]?.cancel()
        downloadManager.downloads[slug]?.let { if (it.state == DownloadStatus.READY || it.state == DownloadStatus.PAUSED) { DownloadManager.deleteFiles(it); downloadManager.cancel(slug) } }
    }
    fun pause(slug: String) {
        // Setting paused rather than cancelled is the only difference from cancel(); the job is
        // cancelled either way, and the entry and its files are not touched here.
        downloadManager.jobFlags[slug]?.paused = true
        downloadManager.jobs[slug]?.cancel()
    }
    fun resume(slug: String) = downloadManager.resume(slug)
    fun retry(app: App) = downloadManager.retry(app.id, app)

    /** View intent for a finished single-APK download; drops the entry if its file fails verification. */
    fun installIntent(slug: String): Intent? {
        val entry = downloadManager.downloads[slug]
        // Split entries (hasFiles) return null because they are installed through installSplit,
        // and anything not yet READY has no finished file to offer.
        if (entry == null || entry.hasFiles || entry.state != DownloadStatus.READY) return null
        val file = File(entry.filePath)
        if (!DownloadManager.isValidFile(entry, file)) {
            file.delete()
            // A file that fails verification is deleted and its entry dropped, then the change is
            // published to observers and saved, so the UI offers a new download rather than a
            // broken install.
            downloadManager.downloads.remove(slug)
            downloadManager.publishState()
            downloadManager.saveState()
            return null
        }
        // A file that is missing or empty after verification returns null but keeps its entry.
        if (!file.exists() || file.length() == 0L) return null
        // The file is shared through the FileProvider authority with read permission granted, so
        // the installer can read it from this app's storage.
        val uri = FileProvider.getUriForFile(downloadManager.installHelper.context, "com.renroro.apps.fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return intent
    }

    /** Downloads an app, using split APKs when the server offers a split update. */
    fun download(app: App) {
        viewModelScope.launch {
            // A missing installed version is sent as 0 throughout this method, so the update check
            // and the downloads treat the app as a new install.
            val installedVersion = repo.getInstalledVersionCode(app)
            val updateCheck = repo.requestUpdateCheck(app.pkg, installedVersion ?: 0)

            // Split is used only when a check result exists, its type is exactly "split", and it
            // lists at least one part; every other case takes the full-APK route.
            val useSplit = updateCheck != null && updateCheck.updateType == "split" && updateCheck.splitFiles.isNotEmpty()

            if (!useSplit) {
                // Fall back to full APK install
                downloadManager.startDownload(app, installedVersion ?: 0)
                return@launch
            }

            // ── Split install path ──
            val slug = app.id
            val existing = downloadManager.downloads[slug]
            // An existing entry decides what happens: active downloads are left alone, FAILED is
            // retried, PAUSED restarts its parts, and a READY entry with valid split parts is
            // kept. Any other READY entry is cleared and a new split download follows.
            if (existing != null) when (existing.state) {
                DownloadStatus.DOWNLOADING, DownloadStatus.QUEUED, DownloadStatus.ASSEMBLING -> return@launch
                DownloadStatus.READY -> {
                    if (existing.hasFiles && DownloadManager.arePartsValid(existing)) return@launch
                    DownloadManager.deleteFiles(existing)
                    downloadManager.downloads.remove(slug)
                    downloadManager.publishState()
                    downloadManager.saveState()
                }
                DownloadStatus.FAILED -> {
                    downloadManager.retry(slug, app)
                    return@launch
                }
                DownloadStatus.PAUSED -> {
                    downloadManager.restartParts(existing)
                    return@launch
                }
                else -> {}
            }

            // Parts go under a "marketplace" folder in external Downloads storage, or under
            // internal files when external storage is unavailable.
            val baseDir = downloadManager.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.let { java.io.File(it, "marketplace") }
                ?: java.io.File(downloadManager.context.filesDir, "marketplace-downloads")
            // updateCheck is non-null here because useSplit was true. Each version gets its own
            // folder, for example slug "notes" and version code 42 give "notes-42".
            val targetDir = java.io.File(baseDir, "${slug}-${updateCheck!!.latestVersionCode}")
            targetDir.mkdirs()

            // Each part starts QUEUED with 0 bytes downloaded, and the part's name is used as its
            // file name inside the version folder.
            val partFiles = updateCheck.splitFiles.map { part ->
                DownloadFile(
                    part.nameSafe,
                    part.urlSafe,
                    java.io.File(targetDir, part.nameSafe).absolutePath,
                    part.sha256Safe,
                    part.sizeBytes,
                    0L,
                    DownloadStatus.QUEUED
                )
            }

            if (partFiles.isEmpty()) {
                downloadManager.restartDownload(app, installedVersion ?: 0)
                return@launch
            }

            // The entry's total is the sum of the part sizes, for example parts of 10, 20 and 5 MB
            // give 35 MB, which is the total that progress is counted against.
            val totalBytes = partFiles.sumOf { it.sizeBytes }
            val entry = DownloadEntry(
                slug, app.displayName, app.pkg,
                app.iconUrl, app.apkUrl,
                updateCheck.latestVersionName.ifBlank { app.versionSafe },
                updateCheck.latestVersionCode, DownloadStatus.QUEUED, 0f, 0L, totalBytes,
                targetDir.absolutePath,
                app.sha256Safe, null, partFiles,
                "split", installedVersion ?: 0
            )
            // The entry is stored first and then read back from the downloads map inside the
            // launched job, so the job works on the stored entry.
            downloadManager.updateState(entry)
            // The download runs in the download manager's appScope rather than viewModelScope, so
            // it is not cancelled along with this ViewModel's scope.
            downloadManager.appScope.launch {
                val updated = downloadManager.downloads[slug]
                if (updated != null) downloadManager.launchMultiPartDownload(updated)
            }
            DownloadManager.ensureServiceStarted(downloadManager, entry)
        }
    }

    /**
     * Force a full APK download.
     * Always downloads the full APK, never tries split.
     */
    fun downloadFull(app: App) {
        viewModelScope.launch {
            val installedVersion = repo.getInstalledVersionCode(app)
            // restartDownload is called without the existing-entry checks that download() makes.
            downloadManager.restartDownload(app, installedVersion ?: 0)
        }
    }

    fun canRequestInstalls(): Boolean =
        if (Build.VERSION.SDK_INT >= 26) installHelper.context.packageManager.canRequestPackageInstalls() else true

    fun openInstallSettings() {
        val context = installHelper.context
        // From API 26 the settings screen for unknown sources opens for this package alone; older
        // versions open the general security settings. If no activity can start, the exception is
        // ignored and nothing happens.
        val intent = if (Build.VERSION.SDK_INT >= 26) {
            Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.packageName))
        } else {
            Intent(Settings.ACTION_SECURITY_SETTINGS)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (_: Exception) {
        }
    }

    /** Get the combined status of an app relative to its installed version. */
    fun actionFor(app: App): AppAction {
        // Any download entry in one of these five states decides the action before installed
        // versions are checked; ASSEMBLING is shown as DOWNLOADING.
        val entry = entryFor(app.id)
        if (entry != null) when (entry.state) {
            DownloadStatus.DOWNLOADING, DownloadStatus.QUEUED -> return AppAction.DOWNLOADING
            DownloadStatus.PAUSED -> return AppAction.RESUMABLE
            DownloadStatus.ASSEMBLING -> return AppAction.DOWNLOADING
            DownloadStatus.READY -> return AppAction.READY
            DownloadStatus.FAILED -> return AppAction.FAILED
            else -> {}
        }
        val installed = repo.getInstalledVersionCode(app)
        // The catalog version code is compared with the installed one, for example installed 5 and
        // catalog 7 gives UPDATE, while installed 7 or 9 gives OPEN.
        return when {
            installed == null -> AppAction.INSTALL
            app.versionCode > installed -> AppAction.UPDATE
            else -> AppAction.OPEN
        }
    }

    /** Installed version code for an app. */
    fun installedVersionOf(app: App): Int? = repo.getInstalledVersionCode(app)

    /** Download entry for a slug. */
    fun entryFor(slug: String): DownloadEntry? = downloadManager.downloads[slug]

    /** Bandwidth preference check. */
    fun shouldBlockForWifi(bytes: Long): Boolean = false

    /** Wi-Fi or Ethernet counts as unmetered; if the network state can't be read, the check passes. */
    fun isOnWifi(): Boolean {
        return try {
            val connectivity = installHelper.context.getSystemService(ConnectivityManager::class.java)
            // No active network or no capabilities counts as off Wi-Fi and returns false; only a
            // thrown exception gives true.
            val network = connectivity.activeNetwork ?: return false
            val caps = connectivity.getNetworkCapabilities(network) ?: return false
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } catch (_: Exception) { true }
    }

    fun notificationsEnabled(): Boolean =
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33, posting notifications needs a runtime permission; earlier versions
            // report true.
            ContextCompat.checkSelfPermission(installHelper.context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }

    // ── Split install ── //

    fun isSplitInstall(slug: String): Boolean {
        val entry = entryFor(slug) ?: return false
        // True only for a READY entry whose split parts pass validation, the same checks
        // installSplit makes before it starts.
        return entry.hasFiles && entry.state == DownloadStatus.READY && DownloadManager.arePartsValid(entry)
    }

    /** Writes all split parts into one PackageInstaller session and commits it; the result goes to SplitInstallReceiver. */
    fun installSplit(slug: String): Boolean {
        val entry = downloadManager.downloads[slug] ?: return false
        // Checks run from cheapest to costliest, and every one that fails returns false before any
        // installer session exists.
        if (!entry.hasFiles || !DownloadManager.arePartsValid(entry)) return false
        val apks = entry.files.map { File(it.filePath) }
        val abi = DeviceAbi.primary()
        val context = downloadManager.installHelper.context
        if (apks.isEmpty()) return false
        if (Build.VERSION.SDK_INT >= 26 && !context.packageManager.canRequestPackageInstalls()) return false
        val readable = apks.filter { it.isFile && it.length() > 0L }
        // All parts must be non-empty regular files; if even one is missing, nothing is written.
        if (readable.size != apks.size) return false
        val pm = context.packageManager
        val sessionId = try {
            val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
            // Binding the session to the entry's package name makes it an install or update of
            // that one package.
            params.setAppPackageName(entry.packageName)
            pm.packageInstaller.createSession(params)
        } catch (_: Exception) {
            return false
        }
        val session = try {
            pm.packageInstaller.openSession(sessionId)
        } catch (_: Exception) {
            return false
        }
        return try {
            for (apk in readable) {
                // Each part is written under its file name with its exact length, and from API 26
                // it is synced to disk before its stream is closed.
                val out = session.openWrite(apk.name, 0L, apk.length())
                FileInputStream(apk).use { it.copyTo(out) }
                out.flush()
                if (Build.VERSION.SDK_INT >= 26) session.fsync(out)
                out.close()
            }
            val intent = Intent(context, SplitInstallReceiver::class.java)
                .setAction("com.renroro.apps.ACTION_SPLIT_INSTALL_RESULT")
                .putExtra("slug", entry.slug).putExtra("app_name", entry.appName)
                .putExtra("package_name", entry.packageName).putExtra("version_code", entry.versionCode)
                .putExtra("from_version_code", entry.fromVersionCode).putExtra("bytes", entry.totalBytes)
                .putExtra("method", "split").putExtra("abi", abi)
            // sessionId is used as the request code so each session gets its own PendingIntent.
            // With FLAG_UPDATE_CURRENT, a shared request code would overwrite the extras of
            // another pending install. The installer adds its status as fill-in extras, which
            // only a mutable PendingIntent accepts.
            session.commit(
                PendingIntent.getBroadcast(
                    context, sessionId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or (if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else 0)
                ).intentSender
            )
            // True means only that the commit was accepted; whether the install worked arrives
            // later at SplitInstallReceiver.
            true
        } catch (_: Exception) {
            // Any failure while writing or committing abandons the session so its partial data is
            // discarded, and runCatching keeps a failing abandon from hiding the false result.
            runCatching { session.abandon() }
            false
        } finally {
            // Committed or abandoned, the handle is released.
            session.close()
        }
    }

    /**
     * Open an installed app by package name.
     * Returns true if a matching launcher intent was found and started.
     */
    fun openApp(packageName: String): Boolean {
        if (packageName.isBlank()) return false
        val context = installHelper.context
        val pm = context.packageManager
        // Packages without a launcher activity return false without trying to start anything.
        val intent = pm.getLaunchIntentForPackage(packageName) ?: return false
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (_: Exception) {
            false
        }
    }

    /** Check for a marketplace self-update. */
    fun checkSelfUpdate() {
        viewModelScope.launch {
            // A result from checkForUpdate is turned into VersionInfo, and fetchVersion is called
            // only when that check returns null; without a full file the URL and hash stay null.
            val fresh = repo.checkForUpdate()
            val info = if (fresh != null) {
                VersionInfo(
                    packageName = "com.renroro.apps",
                    latestVersion = fresh.latestVersionName,
                    latestVersionCode = fresh.latestVersionCode,
                    mandatory = fresh.mandatory,
                    apkUrl = fresh.fullFile?.urlSafe,
                    sha256 = fresh.fullFile?.sha256Safe,
                    fullApkSizeBytes = fresh.fullDownloadBytes
                )
            } else {
                repo.fetchVersion("com.renroro.apps")
            }
            _selfVersion.value = info
            // The counter goes up even when info is null, so observers can tell that a check
            // finished even when no version was found.
            _selfCheck.value = _selfCheck.value + 1
        }
    }

    /** Load full app detail. */
    fun loadDetail(slug: String) {
        viewModelScope.launch {
            // The loading flag brackets the lookup, and _detail takes whatever findApp returns,
            // including null.
            _detailLoading.value = true
            _detail.value = repo.findApp(slug)
            _detailLoading.value = false
        }
    }

    fun clearDetail() { _detail.value = null }

    /** Local search. */
    fun search(query: String) {
        // The query is trimmed before use, so "  maps " searches for and is saved as "maps".
        val q = query.trim()
        viewModelScope.launch {
            // A blank query clears results and the searching flag instead of searching.
            if (q.isBlank()) { _searchResults.value = null; _searching.value = false; return@launch }
            _searching.value = true
            _searchResults.value = repo.searchApps(q)
            _searching.value = false
            // The query is saved to recent searches only after results have arrived.
            settings.addRecentSearch(q)
        }
    }

    /**
     * Only the results are cleared; the searching flag is left unchanged.
     */
    fun clearSearch() { _searchResults.value = null }

    /**
     * Removing the key clears the whole recent-search list at once, and the recentSearches flow
     * then reflects the change.
     */
    fun clearRecentSearches() { viewModelScope.launch { settings.context.dataStore.edit { it.remove(SettingsStore.RECENT_SEARCHES) } } }
    fun clearDownloadedApks() {
        // Only clear READY entries — never touch DOWNLOADING, QUEUED, ASSEMBLING, etc.
        downloadManager.downloads.values
            .filter { it.state == DownloadStatus.READY }
            .map { it.slug }
            .forEach { downloadManager.cancel(it) }
    }

    /** Manual refresh. */
    fun refresh() { viewModelScope.launch { repo.refreshApps() } }

    // ── Settings ── //

    fun setOnboardingDone() { viewModelScope.launch { settings.context.dataStore.edit { it[SettingsStore.ONBOARDING_DONE] = true } } }
    fun setAutoUpdateCheck(enabled: Boolean) { viewModelScope.launch { settings.context.dataStore.edit { it[SettingsStore.AUTO_UPDATE_CHECK] = enabled } } }
    fun setUpdateNotifications(enabled: Boolean) { viewModelScope.launch { settings.context.dataStore.edit { it[SettingsStore.UPDATE_NOTIFICATIONS] = enabled } } }
    fun setWifiOnly(enabled: Boolean) { viewModelScope.launch { settings.context.dataStore.edit { it[SettingsStore.WIFI_ONLY] = enabled } } }
}
