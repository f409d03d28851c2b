package app.repository

/**
 * Collects the shared state flow into the repository; the collection never completes.
 */
internal class SettingsFlowCollector internal constructor(private val source: AppRepository) {
    /**
     * Returns Nothing because shared-flow collection never ends; cancel the calling coroutine to
     * stop.
     */
    suspend operator fun invoke(): Nothing {
        source.downloadManager.installCompleted.collect { source.pruneStaleDownloads() }
    }
}
