/*
 * Implements the fragment component by storing its three parent components plus itself and passing
 * all four to each view-in-fragment builder. Its view model factory comes straight from the parent
 * activity component.
 */
package app.di;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentComponentImpl extends FragmentComponentBase {
  public final SingletonComponentImpl singletonImpl;

  public final ActivityComponentImpl activityImpl;

  public final ActivityRetainedComponentImpl activityRetainedImpl;

  public final FragmentComponentImpl fragmentComponentImpl = this;

  public FragmentComponentImpl(SingletonComponentImpl singletonImpl,
      ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl) {
    this.singletonImpl = singletonImpl;
    this.activityRetainedImpl = activityRetainedImpl;
    this.activityImpl = activityImpl;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Delegates instead of building its own factory, so fragments use the same view model keys and
    // builder setup as their activity.
    return activityImpl.getHiltInternalFactoryFactory();
  }

  @Override
  public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
    return new fragmentview.ViewWithFragmentComponentBuilderImpl(singletonImpl, activityRetainedImpl, activityImpl, fragmentComponentImpl);
  }
}
