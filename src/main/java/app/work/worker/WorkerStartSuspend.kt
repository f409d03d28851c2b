package app.work.worker

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo

class WorkerStartSuspend(private val completer: CallbackToFutureAdapter.Completer<ForegroundInfo>, private val worker: CoroutineWorker) {
    // Completes the future with the worker's foreground info.
    suspend fun run() {
        // A failure from getForegroundInfo escapes run rather than completing the future.
        completer.set(worker.getForegroundInfo())
    }
}
