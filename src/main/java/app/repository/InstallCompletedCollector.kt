/*
 * For each value from installCompleted, calls pruneStaleDownloads once, in order; the next value
 * waits until the current prune returns.
 */
package app.repository

/**
 * Prunes stale downloads on every completed install; the collection never completes.
 */
internal class InstallCompletedCollector internal constructor(private val repository: AppRepository) {
    /**
     * Returns Nothing because shared-flow collection never ends; cancel the calling coroutine to
     * stop.
     */
    suspend operator fun invoke(): Nothing {
        repository.downloadManager.installCompleted.collect { repository.pruneStaleDownloads() }
    }
}
