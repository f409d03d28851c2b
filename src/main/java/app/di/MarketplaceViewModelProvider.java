/*
 * Provider that builds a new MarketplaceViewModel on each get, pulling its repository, download
 * manager, install helper and settings store from the singleton component's providers.
 */
package app.di;

import com.renroro.apps.ui.viewmodel.MarketplaceViewModel;

import app.repository.AppRepository;
import app.repository.SettingsStore;

import app.download.DownloadManager;

import javax.inject.Provider;

import install.InstallHelper;

public final class MarketplaceViewModelProvider implements Provider {
  public final SingletonComponentImpl singletonImpl;

  public MarketplaceViewModelProvider(SingletonComponentImpl singletonImpl) {
    this.singletonImpl = singletonImpl;
  }

  @Override
  public MarketplaceViewModel get() {
    // The four dependencies come from DoubleCheck-cached providers, so every view model built here
    // shares the same instances.
    return new MarketplaceViewModel((AppRepository)singletonImpl.appRepositoryProvider.get(), (DownloadManager)singletonImpl.downloadManagerProvider.get(), (InstallHelper)singletonImpl.installHelperProvider.get(), (SettingsStore)singletonImpl.settingsStoreProvider.get());
  }
}
