/*
 * Takes a byte count for one part and forwards it to DownloadManager.updatePart, keyed by the
 * task's slug and partIndex.
 */
package app.download

class ProgressReporterLambda(
    val manager: DownloadManager,
    val task: DownloadEntry,
    val partIndex: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val bytes = (p1 as Number).toLong()
        DownloadManager.updatePart(manager, task.slug, partIndex, ProgressUpdateLambda(bytes))
        return Unit
    }
}
