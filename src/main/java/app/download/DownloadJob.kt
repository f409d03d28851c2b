/*
 * Runs a single-file download through to a final state. It marks the entry DOWNLOADING and
 * publishes it. downloadApk then returns the finished entry; a READY one is stored, notified and
 * logged, and any other state is stored as it is. Cancellation goes to onInterrupted, and other
 * errors become CANCELLED or FAILED according to the flags.
 */
package app.download

import java.io.File
import java.util.concurrent.CancellationException

suspend fun runDownloadJob(task: DownloadEntry, flags: DownloadFlags, manager: DownloadManager) {
    val slug = task.slug
    // The stored state moves to DOWNLOADING and any earlier error is cleared before the transfer
    // starts.
    manager.updateState(task.copy(state = DownloadStatus.DOWNLOADING, error = null))
    // Publishing comes after the update, so the DOWNLOADING entry is the one that is published.
    manager.publishState()
    try {
        try {
            val finalized = DownloadManager.downloadApk(task, flags, manager)
            when (finalized.state) {
                DownloadStatus.READY -> {
                    // Pins progress at 1 and clears the error, so the notification and the log see
                    // a complete entry.
                    val ready = finalized.copy(state = DownloadStatus.READY, progress = 1f, error = null)
                    manager.updateState(ready)
                    DownloadManager.showCompleteNotification(manager, ready)
                    DownloadManager.logDownloaded(manager, ready)
                }
                else -> manager.updateState(finalized)
            }
        } catch (ce: CancellationException) {
            // On the JVM, kotlinx.coroutines' CancellationException is this class, and it is also
            // an Exception. This catch must come before the generic one, so that coroutine
            // cancellation is not counted as a failure.
            DownloadManager.onInterrupted(manager, task, flags)
        } catch (e: Exception) {
            // An error after the download was cancelled counts as a cancel, not a failure. The state
            // becomes CANCELLED and the partial file is deleted.
            if (flags.cancelled) {
                // Built from task, the entry as it was passed in, not from anything downloadApk
                // returned.
                manager.updateState(task.copy(state = DownloadStatus.CANCELLED))
                File(task.filePath).delete()
            } else {
                val msg = e.message
                manager.updateState(task.copy(state = DownloadStatus.FAILED, error = msg ?: "Download failed"))
                DownloadManager.showFailureNotification(manager, slug, task.appName, e.message ?: "Download failed")
            }
        }
    } finally {
        // Runs on every exit. The slug leaves both job maps, then the service may stop and the
        // no-op processQueue is called.
        manager.jobs.remove(slug)
        manager.jobFlags.remove(slug)
        manager.stopServiceIfIdle()
        manager.processQueue()
    }
}
