/*
 * Base application that owns the singleton component manager, which builds the singleton component
 * from an application context module wrapping this application. onCreate injects before calling
 * super. Injection fills the application's worker factory with a HiltWorkerFactory that maps the
 * update-check worker's class name to the singleton's worker factory provider.
 */
package app.di;

import android.app.Application;

import com.renroro.apps.RenroroAppsApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import java.util.Collections;
import java.util.Map;

import androidx.hilt.work.HiltWorkerFactory;

public abstract class HiltBaseApplication extends Application implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(() -> new SingletonComponentImpl(new ApplicationContextModule(this)));

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void hiltInternalInject() {
    // Returns at once on any call after the first, so the worker factory is assigned only once.
    if (injected) {
      return;
    }
    injected = true;
    SingletonEntryPoint entryPoint = (SingletonEntryPoint) generatedComponent();
    RenroroAppsApp app = UnsafeCasts.<RenroroAppsApp>unsafeCast(this);
    // Workers are created by class name through the singleton's worker factory provider
    Map workerFactories = Collections.singletonMap("com.renroro.apps.work.UpdateCheckWorker", ((SingletonComponentImpl) entryPoint).workerFactoryProvider);
    app.workerFactory = new HiltWorkerFactory(workerFactories);
  }
  private boolean injected = false;

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so the worker factory field is already filled when the
    // platform's onCreate runs.
    hiltInternalInject();
    super.onCreate();
  }
}
