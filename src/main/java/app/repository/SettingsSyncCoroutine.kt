package app.repository

/**
 * Runs the repository's refresh once.
 */
internal class SettingsSyncCoroutine internal constructor(private val source: AppRepository) {
    suspend operator fun invoke() {
        // Suspends until the refresh finishes; any exception reaches the caller uncaught.
        source.refreshApps()
    }
}
