/*
 * Base activity that connects MainActivity to dependency injection. The constructor registers an
 * injector that runs once a context exists. The component manager is created lazily under a lock,
 * and the default view model factory is routed through the library's activity factory. onCreate
 * links the saved-state holder to the default creation extras when the application has a component
 * manager, and onDestroy clears that holder.
 */
package app.di;

import android.os.Bundle;

import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import com.renroro.apps.MainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltActivityBase extends androidx.activity.ComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * Set in onCreate only when the application has a component manager; otherwise it stays null,
   * which onDestroy checks before clearing.
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  public volatile ActivityComponentManager componentManager;

  /** Guards the lazy creation of {@link #componentManager}. */
  public final Object componentManagerLock = new Object();

  /**
   * Flipped to true by the injector on its first run, so injection happens at most once.
   */
  public boolean injected = false;

  public HiltActivityBase() {
    MainActivityInjector injector = new MainActivityInjector((MainActivity) this);
    // If a context already exists at construction, inject now; the injected flag stops the
    // listener added next from injecting a second time.
    if (peekAvailableContext() != null) {
      injector.onContextAvailable(peekAvailableContext());
    }
    addOnContextAvailableListener(injector);
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ComponentActivity builds its SavedStateViewModelFactory once and reuses it; with no
    // launching intent the factory gets null extras.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager is set, and the
    // second check under the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getApplication() instanceof GeneratedComponentManager
        && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder holder = this.savedStateHandleHolder;
    if (holder != null) {
      holder.clear();
    }
  }
}
