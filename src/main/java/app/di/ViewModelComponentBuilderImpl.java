/*
 * Builder for a view model component. The saved-state handle and lifecycle setters each reject
 * null and return the builder for chaining. build checks that both were supplied, then creates the
 * component from the stored singleton and retained components.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Objects;

import dagger.internal.Preconditions;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
  public final SingletonComponentImpl singletonImpl;

  public final ActivityRetainedComponentImpl activityRetainedImpl;

  public SavedStateHandle savedStateHandle;

  public ViewModelLifecycle viewModelLifecycle;

  public ViewModelComponentBuilderImpl(SingletonComponentImpl singletonImpl,
      ActivityRetainedComponentImpl activityRetainedImpl) {
    this.singletonImpl = singletonImpl;
    this.activityRetainedImpl = activityRetainedImpl;
  }

  @Override
  public ViewModelComponentBuilder savedStateHandle(
    SavedStateHandle handle) {
    // Objects.requireNonNull throws NullPointerException on a null handle, so a bad value fails at
    // the setter rather than in build.
    this.savedStateHandle = Objects.requireNonNull(handle);
    return this;
  }

  @Override
  public ViewModelComponentBuilder viewModelLifecycle(
    ViewModelLifecycle lifecycle) {
    this.viewModelLifecycle = Objects.requireNonNull(lifecycle);
    return this;
  }

  @Override
  public ViewModelComponent build() {
    // Throws if either setter was skipped; both setters must be called before build.
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
    return new ViewModelComponentImpl(singletonImpl, activityRetainedImpl);
  }
}
