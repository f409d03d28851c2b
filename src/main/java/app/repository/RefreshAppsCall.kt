/*
 * Wraps the repository refresh as a suspend callable; each invoke calls refreshApps once.
 */
package app.repository

/**
 * Runs the repository's refresh once.
 */
internal class RefreshAppsCall internal constructor(private val repository: AppRepository) {
    suspend operator fun invoke() {
        // Suspends until the refresh finishes; any exception reaches the caller uncaught.
        repository.refreshApps()
    }
}
