/*
 * Requires a view before build() and returns a new ServiceComponentImpl as the view component.
 */
package builders;

import android.view.View;

import app.di.ActivityComponentImpl;
import app.di.ActivityRetainedComponentImpl;
import app.di.ServiceComponentImpl;
import app.di.SingletonComponentImpl;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.internal.Preconditions;

/**
 * View component builder; ActivityComponentImpl assigns the three parents as fields. No view binds
 * anything, so the component built is the member-less ServiceComponentImpl.
 */
public final class ViewComponentBuilderImpl implements ViewComponentBuilder {
  public SingletonComponentImpl singletonImpl;

  public ActivityRetainedComponentImpl activityRetainedImpl;

  public ActivityComponentImpl activityImpl;

  public View view;

  @Override
  public ViewComponentBuilder view(View view) {
    // Rejects null at once, so build() only checks that view() was called.
    this.view = Preconditions.checkNotNull(view);
    return this;
  }

  @Override
  public ViewComponent build() {
    Preconditions.checkBuilderRequirement(view, View.class);
    return new ServiceComponentImpl();
  }
}
