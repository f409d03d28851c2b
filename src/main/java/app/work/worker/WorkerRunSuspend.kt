package app.work.worker

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker

class WorkerRunSuspend(private val worker: CoroutineWorker, private val completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>) {
    // Completes the worker's future with the result of doWork, or with its failure.
    suspend fun run() {
        try {
            val result = worker.doWork()
            completer.set(result)
        } catch (t: kotlin.Throwable) {
            completer.setException(t)
        }
    }
}
