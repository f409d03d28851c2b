package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import inject.LazySingletonProvider;
import inject.SingleCheckProvider;
import inject.ValueProvider;

import java.util.Collections;
import java.util.Set;

/**
 * Application-wide component holding one provider per singleton binding, each backed by a
 * SwitchingProvider.
 */
public final class SingletonComponentImpl extends SingletonComponentBase {
  public final ApplicationContextModule applicationContextModule;

  public final SingletonComponentImpl singletonComponentImpl = this;

  public final ValueProvider okHttpClientProvider;

  public final ValueProvider retrofitProvider;

  public final ValueProvider marketApiProvider;

  public final ValueProvider installHelperProvider;

  public final ValueProvider appScopeProvider;

  public final ValueProvider repositoryProvider;

  public final ValueProvider marketplaceRepositoryProvider;

  /**
   * Field names differ from what they yield: repositoryProvider gives DownloadManager (6),
   * marketplaceRepositoryProvider AppRepository (1), localDataProvider SettingsStore (8).
   */
  public final ValueProvider localDataProvider;

  public final ValueProvider builderProvider;

  public SingletonComponentImpl(ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    // Field initializers run before this body, so singletonComponentImpl is already this here;
    // SwitchingProvider's constructor only stores the id, and dependencies are looked up in get.
    this.okHttpClientProvider = LazySingletonProvider.wrap(new SwitchingProvider(singletonComponentImpl, 4));
    this.retrofitProvider = LazySingletonProvider.wrap(new SwitchingProvider(singletonComponentImpl, 3));
    this.marketApiProvider = LazySingletonProvider.wrap(new SwitchingProvider(singletonComponentImpl, 2));
    this.installHelperProvider = LazySingletonProvider.wrap(new SwitchingProvider(singletonComponentImpl, 5));
    this.appScopeProvider = LazySingletonProvider.wrap(new SwitchingProvider(singletonComponentImpl, 7));
    this.repositoryProvider = LazySingletonProvider.wrap(new SwitchingProvider(singletonComponentImpl, 6));
    this.marketplaceRepositoryProvider = LazySingletonProvider.wrap(new SwitchingProvider(singletonComponentImpl, 1));
    this.localDataProvider = LazySingletonProvider.wrap(new SwitchingProvider(singletonComponentImpl, 8));
    // The builder holder provider gets a single-check cache instead of LazySingletonProvider.
    ValueProvider provider = new SwitchingProvider(singletonComponentImpl, 0);
    Object unset = SingleCheckProvider.UNSET;
    // Wrap in a single-check cache unless the provider already caches its value
    if (!(provider instanceof SingleCheckProvider) && !(provider instanceof LazySingletonProvider)) {
      SingleCheckProvider singleCheck = new SingleCheckProvider();
      singleCheck.instance = SingleCheckProvider.UNSET;
      singleCheck.delegate = provider;
      provider = singleCheck;
    }
    this.builderProvider = provider;
  }

  @Override
  public Set getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // The parent is assigned as a field after construction rather than passed to the constructor.
    builders.ActivityRetainedComponentBuilderImpl builder = new builders.ActivityRetainedComponentBuilderImpl();
    builder.singletonImpl = singletonComponentImpl;
    return builder;
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new builders.ServiceComponentBuilderImpl(singletonComponentImpl);
  }
}
