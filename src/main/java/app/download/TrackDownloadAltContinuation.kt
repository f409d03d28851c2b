package app.download

import kotlinx.coroutines.CoroutineScope

// Tracking failures are swallowed; the response is ignored.
suspend fun trackDownloadAltContinuation(scope: CoroutineScope, manager: DownloadManager, url: String) {
    // runCatching drops both the result and any error, so tracking never fails the caller.
    scope.runCatching {
        manager.marketApi.trackDownload(url)
    }
}
