/*
 * Implements the activity-level component. It holds the singleton and retained components it was
 * built from and hands them down to each child builder it creates. Fragment and view builders also
 * receive this activity component. View model builders receive only the singleton and retained
 * components.
 */
package app.di;

import com.renroro.apps.ui.viewmodel.MarketplaceViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Collections;
import java.util.Set;

public final class ActivityComponentImpl extends ActivityComponentBase {
  public final SingletonComponentImpl singletonImpl;

  public final ActivityRetainedComponentImpl activityRetainedImpl;

  /**
   * Alias of this, passed to child builders as their parent activity component.
   */
  public final ActivityComponentImpl activityImpl = this;

  public ActivityComponentImpl(SingletonComponentImpl singletonImpl,
      ActivityRetainedComponentImpl activityRetainedImpl) {
    this.singletonImpl = singletonImpl;
    this.activityRetainedImpl = activityRetainedImpl;
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    return new builders.FragmentComponentBuilderImpl(singletonImpl, activityRetainedImpl, activityImpl);
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Each call returns a new factory that bundles the view model keys with a fresh view model
    // builder; nothing is cached between calls.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(singletonImpl, activityRetainedImpl));
  }

  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    return new ViewModelComponentBuilderImpl(singletonImpl, activityRetainedImpl);
  }

  @Override
  public Set getViewModelKeys() {
    // Returns a one-element set holding the key provided for the marketplace view model.
    return Collections.singleton(MarketplaceViewModel_HiltModules_KeyModule_ProvideFactory.provide());
  }

  @Override
  public ViewComponentBuilder viewComponentBuilder() {
    // Unlike the fragment builder, this builder is constructed with no arguments and its parent
    // components are assigned field by field.
    builders.ViewComponentBuilderImpl builder = new builders.ViewComponentBuilderImpl();
    builder.singletonImpl = singletonImpl;
    builder.activityRetainedImpl = activityRetainedImpl;
    builder.activityImpl = activityImpl;
    return builder;
  }
}
