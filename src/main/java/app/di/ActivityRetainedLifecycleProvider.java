package app.di;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

import inject.ValueProvider;

/**
 * Wrapped by ActivityRetainedComponentImpl, which casts each result to ActivityRetainedLifecycle.
 */
public final class ActivityRetainedLifecycleProvider implements ValueProvider {
  @Override
  public Object get() {
    return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
  }
}
