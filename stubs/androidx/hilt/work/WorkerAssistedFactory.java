/*
 * Stand-in for androidx.hilt:hilt-work's WorkerAssistedFactory (not served by any registry reachable
 * here): the factory HiltWorkerFactory asks for a worker of one class.
 */
package androidx.hilt.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface WorkerAssistedFactory<T extends ListenableWorker> {
  T create(Context appContext, WorkerParameters workerParameters);
}
