package app.download

/**
 * State of a download. DownloadManager relies on the order: the first two get the progress
 * notification, QUEUED, DOWNLOADING and VERIFYING come back PAUSED after a restart, and PAUSED,
 * READY, FAILED and CANCELLED are saved on every change. Stored by name.
 */
enum class DownloadStatus {
    QUEUED,
    DOWNLOADING,
    PAUSED,
    VERIFYING,
    READY,
    FAILED,
    CANCELLED,
    CONNECTING,
    ASSEMBLING
}
