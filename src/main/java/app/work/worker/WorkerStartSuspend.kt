package app.work.worker

import androidx.work.CoroutineWorker

class WorkerStartSuspend(private val owner: WorkerOwner, private val worker: CoroutineWorker) {
    // Completes the owner's future with the worker's foreground info.
    suspend fun run() {
        val target = owner
        // A failure from getForegroundInfo escapes run rather than completing the future.
        target.future.set(worker.getForegroundInfo())
    }
}
