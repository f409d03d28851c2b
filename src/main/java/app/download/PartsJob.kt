/*
 * Downloads a multi-part entry one part at a time into the directory at filePath. A part already
 * READY whose checksum still matches is skipped. Every other part is marked downloading, fetched
 * and checked by downloadAndVerify, then marked ready. After the last part, the live entry is
 * marked READY with full totals, notified and logged. A user stop goes to onInterrupted. A
 * checksum mismatch triggers a full redownload, and any other error fails the entry.
 */
package app.download

import java.io.File
import java.util.concurrent.CancellationException

suspend fun runPartsJob(task: DownloadEntry, flags: DownloadFlags, manager: DownloadManager) {
    val slug = task.slug

    // filePath is used as a directory that holds the part files.
    File(task.filePath).mkdirs()
    manager.updateState(task.copy(
        state = DownloadStatus.DOWNLOADING,
        error = null
    ))
    manager.publishState()

    try {
        try {
            val files = task.files
            // Sums the declared sizes of the parts, not the bytes actually received.
            val totalSize = files.sumOf { it.sizeBytes }
            // Floored at 1 so an empty or zero-size part list still finishes with nonzero totals.
            // For example, no parts gives downloadedBytes = totalBytes = 1.
            val totalBytes = totalSize.coerceAtLeast(1L)

            // Pause and cancel are checked only between parts. The check after the loop catches a
            // stop raised during the last part.
            files.forEachIndexed { index, part ->
                if (flags.cancelled || flags.paused) {
                    // forEachIndexed is inline, so this throw leaves the loop at once and reaches
                    // the CancellationException catch below.
                    throw CancellationException("interrupted by user")
                }
                val file = File(part.filePath)

                // Parts already downloaded and intact are skipped
                if (part.state == DownloadStatus.READY && DownloadManager.matchesChecksum(file, part.sha256)) {
                    // Acts as continue and moves on to the next part.
                    return@forEachIndexed
                }

                // The part is reset to 0 bytes first, so a retried part restarts its count.
                DownloadManager.updatePart(manager, slug, index, DownloadStateLambda.MARK_DOWNLOADING)

                // Bound to this part's index so that its progress reports concern this part.
                val progressReporter = ProgressReporterLambda(manager, task, index)

                DownloadManager.downloadAndVerify(
                    manager,
                    part.url,
                    file,
                    part.sha256,
                    flags,
                    progressReporter
                )

                // Reached only if downloadAndVerify returns. When it throws, the part keeps its
                // downloading mark, so the READY check above makes a later run fetch it again.
                DownloadManager.updatePart(manager, slug, index, DownloadStateLambda.MARK_READY)
            }

            if (flags.paused || flags.cancelled) {
                throw CancellationException("interrupted by user")
            }

            // Re-reads the live entry so the part updates made in the loop are kept. It falls back
            // to task if the slug is gone.
            val completedTask = manager.downloads[slug] ?: task
            // Byte counts are set to the summed declared sizes; progress is pinned at 1.
            val finalized = completedTask.copy(
                state = DownloadStatus.READY,
                progress = 1f,
                downloadedBytes = totalBytes,
                totalBytes = totalBytes,
                error = null
            )
            manager.updateState(finalized)
            DownloadManager.showCompleteNotification(manager, finalized)
            DownloadManager.logDownloaded(manager, finalized)
        } catch (ce: CancellationException) {
            DownloadManager.onInterrupted(manager, task, flags)
        } catch (e: Exception) {
            if (flags.cancelled) {
                // Built from the original task, so the part states updated in the loop are not
                // carried into the CANCELLED entry.
                manager.updateState(task.copy(state = DownloadStatus.CANCELLED))
                // Deletes every file of the task, not just the current part.
                DownloadManager.deleteFiles(task)
            } else if (e is ChecksumMismatchException) {
                // Checked only when not cancelled, so a cancelled run never redownloads, even
                // after a checksum mismatch.
                DownloadManager.showFailureNotification(manager, slug, task.appName, "Split download corrupted \u2014 downloading full version")
                DownloadManager.redownload(manager, task)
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
