@file:JvmName("DownloadLaunches")

package app.download

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** DownloadManager's coroutines, started on its app scope. */
fun launchDownloadJob(manager: DownloadManager, task: DownloadEntry, flags: DownloadFlags): Job =
    manager.appScope.launch { runDownloadJob(task, flags, manager) }

fun launchPartsJob(manager: DownloadManager, task: DownloadEntry, flags: DownloadFlags): Job =
    manager.appScope.launch { runPartsJob(task, flags, manager) }

fun launchTrackDownload(manager: DownloadManager, slug: String): Job =
    manager.appScope.launch { trackDownloadQuietly(this, manager, slug) }
