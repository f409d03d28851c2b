/*
 * Shared function objects where `kind` picks the job: 0 resets a download part to zero bytes and
 * DOWNLOADING, 1 marks it fully downloaded and READY, and 2 formats a number as a hex byte.
 */
package app.download

class DownloadStateLambda(val kind: Int) : (Any?) -> Any? {
    /**
     * Every kind except 0 fills the part to its sizeBytes and READY.
     */
    fun update(part: DownloadFile): DownloadFile = when (kind) {
        0 -> part.copy(downloadedBytes = 0, state = DownloadStatus.DOWNLOADING)
        else -> part.copy(downloadedBytes = part.sizeBytes, state = DownloadStatus.READY)
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> update(p1 as DownloadFile)
            1 -> update(p1 as DownloadFile)
            // Formats one byte as two lowercase hex digits
            else -> String.format("%02x", (p1 as Number).toByte())
        }
    }

    companion object {
        @JvmField
        val MARK_DOWNLOADING = DownloadStateLambda(0)

        @JvmField
        val MARK_READY = DownloadStateLambda(1)

        @JvmField
        val HEX_BYTE = DownloadStateLambda(2)
    }
}
