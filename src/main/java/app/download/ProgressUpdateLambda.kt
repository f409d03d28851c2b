/*
 * Copies a part with the captured byte count and its state set to DOWNLOADING.
 */
package app.download

class ProgressUpdateLambda(val downloadedBytes: Long) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val part = p1 as DownloadFile
        return part.copy(downloadedBytes = downloadedBytes, state = DownloadStatus.DOWNLOADING)
    }
}
