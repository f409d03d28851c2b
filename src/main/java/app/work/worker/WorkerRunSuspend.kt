package app.work.worker

import androidx.work.CoroutineWorker

class WorkerRunSuspend(private val worker: CoroutineWorker) {
    // Completes the worker's future with the result of doWork, or with its failure.
    suspend fun run() {
        try {
            val input = worker.doWork()
            worker.future.set(input)
        } catch (t: kotlin.Throwable) {
            worker.future.setException(t)
        }
    }
}
