@file:JvmName("DownloadLaunches")

package app.download

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** DownloadManager's coroutines, started on its app scope. */
fun launchDownloadJob(manager: DownloadManager, task: DownloadEntry, cancelToken: DownloadFlags): Job =
    manager.appScope.launch { downloadJobContinuation(task, cancelToken, manager) }

fun launchPartsJob(manager: DownloadManager, task: DownloadEntry, cancelToken: DownloadFlags): Job =
    manager.appScope.launch { downloadPartsContinuation(task, cancelToken, manager) }

fun launchTrackDownload(manager: DownloadManager, slug: String): Job =
    manager.appScope.launch { trackDownloadContinuation(this, manager, slug) }
