package app.network

import okhttp3.OkHttpClient

/**
 * Supplies a new [OkHttpClient] with default settings.
 */
internal object OkHttpClientFactory : () -> OkHttpClient {
    /**
     * Each call builds a separate client, so callers share no connection pool.
     */
    override fun invoke(): OkHttpClient = OkHttpClient()
}
