/*
 * Builds each UpdateCheckWorker from the context and parameters that WorkManager passes in, adding
 * the app repository and the settings store. It takes both from the singleton component that it
 * reaches through the provider it holds.
 */
package app.di;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import app.repository.AppRepository;
import app.repository.SettingsStore;

import com.renroro.apps.work.UpdateCheckWorker;

/**
 * Created by SwitchingProvider id 0, holding the very provider that produced it. It is the
 * assisted factory HiltBaseApplication registers for UpdateCheckWorker: each worker gets its
 * dependencies from the singleton providers.
 */
public final class UpdateCheckWorkerFactory implements WorkerAssistedFactory<UpdateCheckWorker> {
  public final SwitchingProvider provider;

  public UpdateCheckWorkerFactory(SwitchingProvider provider) {
    this.provider = provider;
  }

  @Override
  public UpdateCheckWorker create(Context appContext, WorkerParameters workerParameters) {
    SingletonComponentImpl singletonImpl = provider.singletonImpl;
    // Both providers are read on every create, so each worker gets whatever instances they return
    // at that moment.
    return new UpdateCheckWorker(appContext, workerParameters, (AppRepository) singletonImpl.appRepositoryProvider.get(), (SettingsStore) singletonImpl.settingsStoreProvider.get());
  }
}
