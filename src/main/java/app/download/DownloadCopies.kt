/*
 * Copy functions for the download entry and the download part let the download jobs change a few
 * fields by name while every other field passes through unchanged.
 */
package app.download

/** The copy a data class would give Kotlin callers: every field not named keeps its value. */
fun DownloadEntry.copy(
    state: DownloadStatus = this.state,
    progress: Float = this.progress,
    downloadedBytes: Long = this.downloadedBytes,
    totalBytes: Long = this.totalBytes,
    error: String? = this.error,
    files: List<DownloadFile>? = this.files
): DownloadEntry = DownloadEntry(
    slug, appName, packageName, iconUrl, apkUrl, versionName, versionCode, state, progress,
    downloadedBytes, totalBytes, filePath, sha256, error, files, updateType, fromVersionCode
)

/**
 * Delegates to copyWithProgress, so only a part's byte count and state can change here.
 */
fun DownloadFile.copy(downloadedBytes: Long = this.downloadedBytes, state: DownloadStatus = this.state): DownloadFile =
    DownloadFile.copyWithProgress(this, downloadedBytes, state)
