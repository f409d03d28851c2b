/*
 * Stand-in for androidx.hilt:hilt-work's HiltWorkerFactory, which no registry reachable here
 * serves. Own code written from its one caller (app.di.HiltBaseApplication): it creates a worker
 * through the assisted factory registered under the worker's class name.
 */
package androidx.hilt.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Provider;

public final class HiltWorkerFactory extends WorkerFactory {
  private final Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactories;

  public HiltWorkerFactory(Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactories) {
    this.workerFactories = workerFactories;
  }

  /** Returns null for a class with no registered factory, so WorkManager's default takes over. */
  @Override
  public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
    Provider<WorkerAssistedFactory<? extends ListenableWorker>> provider = workerFactories.get(workerClassName);
    return provider == null ? null : provider.get().create(appContext, workerParameters);
  }
}
