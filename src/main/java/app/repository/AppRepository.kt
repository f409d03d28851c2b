/*
 * Keeps the marketplace catalog, categories and a map of installed versions as state flows,
 * loading them from JSON caches in app storage at construction and replacing them from the market
 * API on refresh. When the network fails, the code falls back to what it already holds: catalog
 * entries for app detail and search, and null for version and update checks. After each refresh
 * and each completed install, the catalog is compared with installed package versions. Finished
 * downloads that are not newer than the installed version are dropped, and the download manager
 * then republishes, saves and may stop its service.
 */
package app.repository

import android.content.Context
import com.renroro.apps.data.model.App
import com.renroro.apps.data.model.Category
import com.renroro.apps.data.model.UpdateCheckRequest
import com.renroro.apps.data.model.UpdateCheckResponse
import com.renroro.apps.data.model.VersionInfo
import com.renroro.apps.data.remote.MarketApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import device.DeviceAbi
import app.download.DownloadManager
import install.InstallHelper
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Construction reads the cache files on the calling thread and starts two collectors in appScope
 * that live as long as that scope.
 */
class AppRepository(
    private val api: MarketApi,
    private val installHelper: InstallHelper,
    internal val downloadManager: DownloadManager,
    private val context: Context,
    private val appScope: CoroutineScope
) {
    private val gson = Gson()
    /**
     * Written only by writeCache after a successful catalog response, and read back once in init.
     */
    private val catalogCacheFile = File(context.filesDir, "catalog_cache.json")
    private val categoriesCacheFile = File(context.filesDir, "categories_cache.json")

    // ── State ─────────────────────────────────────────────────────────────────

    private val _apps = MutableStateFlow<List<App>>(emptyList())
    val apps: StateFlow<List<App>> = _apps.asStateFlow()

    private val _categories = MutableStateFlow<List<Category>>(emptyList())
    val categories: StateFlow<List<Category>> = _categories.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    private val _refreshing = MutableStateFlow(false)
    val refreshing: StateFlow<Boolean> = _refreshing.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    private val _lastUpdated = MutableStateFlow<String?>(null)
    val lastUpdated: StateFlow<String?> = _lastUpdated.asStateFlow()

    private val _installedVersions = MutableStateFlow<Map<String, Int>>(emptyMap())
    val installedVersions: StateFlow<Map<String, Int>> = _installedVersions.asStateFlow()

    /**
     * Holds only successful detail responses, so a catalog fallback in findApp is tried again over
     * the network on the next call.
     */
    private val appCache = mutableMapOf<String, App>()
    /**
     * Filled only with successful update checks, keyed by package name.
     */
    private val updateCache = mutableMapOf<String, UpdateCheckResponse?>()

    // Update state (the marketplace app itself)
    private val _update = MutableStateFlow<UpdateCheckResponse?>(null)
    val update: StateFlow<UpdateCheckResponse?> = _update.asStateFlow()

    init {
        // Restore the cached catalog and categories.
        try {
            // Each cache is restored on its own, so a missing or corrupt file leaves only its own
            // list empty. A file holding an empty list is ignored in the same way.
            if (catalogCacheFile.exists()) {
                val type = object : TypeToken<List<App>>() {}.type
                val cached: List<App>? = gson.fromJson(catalogCacheFile.readText(), type)
                if (!cached.isNullOrEmpty()) _apps.value = cached
            }
        } catch (_: Exception) {}
        try {
            if (categoriesCacheFile.exists()) {
                val type = object : TypeToken<List<Category>>() {}.type
                val cached: List<Category>? = gson.fromJson(categoriesCacheFile.readText(), type)
                if (!cached.isNullOrEmpty()) _categories.value = cached
            }
        } catch (_: Exception) {}
        // Drop any finished download whose version is already installed.
        pruneStaleDownloads()

        appScope.launch {
            downloadManager.canAutoInstall.collect { canAutoInstall ->
                if (canAutoInstall) {
                    // Runs each time the flow emits true, so pending installs are retried whenever
                    // auto-install becomes possible again.
                    downloadManager.retryPending { }
                }
            }
        }
        appScope.launch {
            // A new install can make an existing finished download stale, so pruning runs again
            // after every completed install.
            downloadManager.installCompleted.collect { pruneStaleDownloads() }
        }
    }

    // ── App detail ────────────────────────────────────────────────────────────

    suspend fun findApp(id: String): App? {
        appCache[id]?.let { return it }
        return try {
            val resp = api.app(id)
            if (resp.success && resp.app != null) {
                appCache[id] = resp.app
                resp.app
            } else {
                // A non-success reply or an exception falls back to the catalog entry with the
                // same id, or null if the catalog has none.
                _apps.value.find { it.id == id }
            }
        } catch (_: Exception) {
            _apps.value.find { it.id == id }
        }
    }

    // ── Update check (marketplace app) ────────────────────────────────────────

    suspend fun checkForUpdate(): UpdateCheckResponse? {
        // The marketplace asks about its own package. If no installed version code is found, a
        // fixed code is sent instead.
        val versionCode = installHelper.installedVersionCode("com.renroro.apps") ?: 11
        val result = requestUpdateCheck("com.renroro.apps", versionCode)
        // A failed check keeps the last published result in place instead of clearing it.
        if (result != null) _update.value = result
        return result
    }

    // ── Installed app tracking ────────────────────────────────────────────────

    fun getInstalledVersionCode(app: App): Int? {
        val pkg = app.pkg
        // Reads the map built by pruneStaleDownloads, so the value is only as fresh as the last
        // prune and covers catalog packages only.
        if (pkg.isBlank()) return null
        return _installedVersions.value[pkg]
    }

    // ── Load ──────────────────────────────────────────────────────────────────

    suspend fun refreshApps() {
        // Returns at once while a refresh is already running, so overlapping calls don't issue
        // duplicate requests.
        if (_refreshing.value) return
        _refreshing.value = true
        // Loading is true only when there is no catalog to show yet. Refreshing covers the case
        // where one is already on screen.
        _loading.value = _apps.value.isEmpty()

        try {
            val resp = api.apps()
            if (resp.success) {
                _apps.value = resp.apps.orEmpty()
                writeCache(catalogCacheFile, resp.apps.orEmpty())
                // A non-success reply leaves the catalog, cache and error as they were.
                _error.value = null }
        } catch (_: Exception) {
            // The error is set only when there is nothing cached to display. A failure behind an
            // existing catalog stays silent.
            if (_apps.value.isEmpty()) {
                _error.value = "Unable to connect to Example Market.\nCheck your internet connection and try again."
            }
        }

        try {
            val resp = api.categories()
            if (resp.success) {
                _categories.value = resp.categories.orEmpty()
                writeCache(categoriesCacheFile, resp.categories.orEmpty())
            }
        } catch (_: Exception) {}

        // Records the local time of the refresh, for example "14:05". A formatting failure stores
        // an empty string.
        _lastUpdated.value = try {
            SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
        } catch (_: Exception) { "" }

        _loading.value = false
        _refreshing.value = false

        // Drop a finished download whose version is now installed.
        pruneStaleDownloads()
    }

    internal fun pruneStaleDownloads() {
        val installed = _apps.value
            .filter { it.pkg.isNotBlank() }
            .mapNotNull { app -> installHelper.installedVersionCode(app.pkg)?.let { app.pkg to it } }
            .toMap()
        _installedVersions.value = installed
        // A download is stale when its package's installed code is at least the download's code.
        // With version 5 installed, a download of 5 is removed and one of 6 is kept. A package
        // that is not installed maps to -1, so its download is kept. Entries with a blank package
        // or a code of 0 or less are never removed.
        val stale = downloadManager.downloads.values.filter {
            it.packageName.isNotBlank() && it.versionCode > 0 &&
                (installed[it.packageName] ?: -1) >= it.versionCode
        }
        var removed = false
        for (entry in stale) {
            downloadManager.downloads.remove(entry.slug)
            DownloadManager.deleteFiles(entry)
            try { downloadManager.notificationManager.cancel(entry.slug.hashCode()) } catch (_: Exception) {}
            removed = true
        }
        // Persisting and stopping the service happen once, and only when something was actually
        // removed.
        if (removed) {
            downloadManager.publishState()
            downloadManager.saveState()
            downloadManager.stopServiceIfIdle()
        }
    }

    /**
     * The JSON goes to a temporary file first and is then moved into place, so an interrupted
     * write does not cut the old cache short. All failures are swallowed.
     */
    private fun writeCache(file: File, data: List<*>) {
        try {
            val tmp = File(file.parentFile, "${file.name}.tmp")
            tmp.writeText(gson.toJson(data))
            // If the rename fails, the file is copied over the target instead and the temporary
            // file is removed.
            if (!tmp.renameTo(file)) {
                tmp.copyTo(file, overwrite = true)
                tmp.delete()
            }
        } catch (_: Exception) {}
    }

    // ── Search ────────────────────────────────────────────────────────────────

    suspend fun searchApps(q: String): List<App> {
        if (q.isBlank()) return emptyList()
        return try {
            // A reply without an app list gives an empty result. Only an exception triggers the
            // local search.
            api.search(q).apps.orEmpty()
        } catch (_: Exception) {
            // Local search is a case-insensitive substring match on name, tagline, description,
            // developer and category names.
            val query = q.lowercase()
            _apps.value.filter { app ->
                app.displayName.lowercase().contains(query) ||
                app.taglineSafe.lowercase().contains(query) ||
                app.descriptionSafe.lowercase().contains(query) ||
                app.developerSafe.lowercase().contains(query) ||
                app.categoryList.any { it.lowercase().contains(query) }
            }
        }
    }

    // ── Version check ─────────────────────────────────────────────────────────

    suspend fun fetchVersion(id: String): VersionInfo? {
        return try {
            api.version(id).version
        } catch (_: Exception) {
            null
        }
    }

    // ── Update check ──────────────────────────────────────────────────────────

    suspend fun requestUpdateCheck(pkg: String, installedCode: Int): UpdateCheckResponse? {
        // A blank package returns null before any request is made.
        if (pkg.isBlank()) return null
        return try {
            val result = api.updateCheck(
                UpdateCheckRequest(
                    packageName = pkg,
                    versionCode = installedCode,
                    abi = DeviceAbi.primary(),
                    locale = runCatching { java.util.Locale.getDefault().language }
                        .getOrNull().orEmpty().lowercase()
                )
            )
            if (result.success) {
                updateCache[pkg] = result
                result
            } else null
        } catch (_: Exception) {
            null
        }
    }

}
