/*
 * Application-wide component that creates one cached provider per singleton binding, each backed
 * by a SwitchingProvider whose id selects what to build. Providers reach their dependencies
 * through this instance's fields, so the object graph is resolved on the first get rather than in
 * the constructor. The component also hands out builders for retained and service components, each
 * pointing back at this component.
 */
package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;
import javax.inject.Provider;

import java.util.Collections;
import java.util.Set;

public final class SingletonComponentImpl extends SingletonComponentBase {
  public final ApplicationContextModule applicationContextModule;

  /**
   * Alias of this, passed to each SwitchingProvider so it can read the sibling provider fields.
   */
  public final SingletonComponentImpl singletonComponentImpl = this;

  public final Provider okHttpClientProvider;

  public final Provider retrofitProvider;

  public final Provider marketApiProvider;

  public final Provider installHelperProvider;

  public final Provider appScopeProvider;

  public final Provider downloadManagerProvider;

  public final Provider appRepositoryProvider;

  /**
   * Their SwitchingProvider ids: downloadManagerProvider 6, appRepositoryProvider 1,
   * settingsStoreProvider 8.
   */
  public final Provider settingsStoreProvider;

  public final Provider workerFactoryProvider;

  public SingletonComponentImpl(ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    // Assignment order is free because each SwitchingProvider reads sibling fields only inside
    // get, never in its constructor; DoubleCheck makes each binding build at most once.
    this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponentImpl, 4));
    this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponentImpl, 3));
    this.marketApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponentImpl, 2));
    this.installHelperProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponentImpl, 5));
    this.appScopeProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponentImpl, 7));
    this.downloadManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponentImpl, 6));
    this.appRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponentImpl, 1));
    this.settingsStoreProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponentImpl, 8));
    // The worker factory provider gets a single-check cache instead of DoubleCheck.
    Provider provider = new SwitchingProvider(singletonComponentImpl, 0);
    // Wrap in a single-check cache unless the provider already caches its value
    if (!(provider instanceof SingleCheck) && !(provider instanceof DoubleCheck)) {
      provider = SingleCheck.provider(provider);
    }
    this.workerFactoryProvider = provider;
  }

  @Override
  public Set getDisableFragmentGetContextFix() {
    // Returns an empty set for the fragment context fix flag.
    return Collections.emptySet();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call returns a fresh builder whose parent is this component.
    builders.ActivityRetainedComponentBuilderImpl builder = new builders.ActivityRetainedComponentBuilderImpl();
    builder.singletonImpl = singletonComponentImpl;
    return builder;
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // Each call returns a new service builder tied to this component.
    return new builders.ServiceComponentBuilderImpl(singletonComponentImpl);
  }
}
