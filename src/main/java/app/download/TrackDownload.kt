/*
 * Asks the store API to record a download of the given slug, inside the coroutine that
 * launchTrackDownload starts.
 */
package app.download

import kotlinx.coroutines.CoroutineScope

// Tracking failures are swallowed; the response is ignored.
suspend fun trackDownloadQuietly(scope: CoroutineScope, manager: DownloadManager, slug: String) {
    // runCatching drops both the result and any error, so tracking never fails the caller.
    scope.runCatching {
        manager.marketApi.trackDownload(slug)
    }
}
