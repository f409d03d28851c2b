/*
 * A single Provider class builds every singleton binding, choosing what to build by the integer id
 * given at construction. Dependencies are fetched through the singleton component's cached
 * provider fields, so building one binding can trigger others. For example, the repository pulls
 * the market API, which pulls Retrofit, which pulls the OkHttp client.
 */
package app.di;

import com.renroro.apps.data.remote.MarketApi;
import com.renroro.apps.di.AppModule_ProvideAppScopeFactory;
import com.renroro.apps.di.AppModule_ProvideMarketApiFactory;
import com.renroro.apps.di.AppModule_ProvideOkHttpClientFactory;
import com.renroro.apps.di.AppModule_ProvideRetrofitFactory;

import kotlinx.coroutines.CoroutineScope;

import app.repository.AppRepository;
import app.repository.SettingsStore;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import app.download.DownloadManager;

import javax.inject.Provider;

import install.InstallHelper;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * One provider class for all singleton bindings; id picks what get builds. Each id must match the
 * field SingletonComponentImpl wraps it in, e.g. 4 for okHttpClientProvider, 6 for
 * downloadManagerProvider.
 */
public final class SwitchingProvider implements Provider {
  public final SingletonComponentImpl singletonImpl;

  /**
   * The valid range is 0 to 8; any other value makes get throw AssertionError.
   */
  public final int id;

  public SwitchingProvider(SingletonComponentImpl singletonImpl,
      int id) {
    this.singletonImpl = singletonImpl;
    this.id = id;
  }

  @Override
  public Object get() {
    // Each call builds a new object; caching comes only from the DoubleCheck or SingleCheck
    // wrapper the component puts around this provider.
    switch (id) {
      // Case 0 passes this provider itself to the worker factory.
      case 0: return new UpdateCheckWorkerFactory(this);
      // The repository and the download manager (case 6) share the same cached API, install helper
      // and scope instances through the component's providers.
      case 1: return new AppRepository((MarketApi)singletonImpl.marketApiProvider.get(), (InstallHelper)singletonImpl.installHelperProvider.get(), (DownloadManager)singletonImpl.downloadManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule), (CoroutineScope)singletonImpl.appScopeProvider.get());
      case 2: return AppModule_ProvideMarketApiFactory.provideMarketApi((Retrofit)singletonImpl.retrofitProvider.get());
      case 3: return AppModule_ProvideRetrofitFactory.provideRetrofit((OkHttpClient)singletonImpl.okHttpClientProvider.get());
      // Case 4 has no dependencies and is the root of the network chain used by cases 3, 2, 1 and
      // 6.
      case 4: return AppModule_ProvideOkHttpClientFactory.provideOkHttpClient();
      case 5: return new InstallHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule));
      case 6: return new DownloadManager((OkHttpClient)singletonImpl.okHttpClientProvider.get(), (MarketApi)singletonImpl.marketApiProvider.get(), (InstallHelper)singletonImpl.installHelperProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule), (CoroutineScope)singletonImpl.appScopeProvider.get());
      case 7: return AppModule_ProvideAppScopeFactory.provideAppScope(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule));
      case 8: return new SettingsStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule));
      default: throw new AssertionError(id);
    }
  }
}
