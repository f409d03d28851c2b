package app.di;

import com.renroro.apps.MainActivity;

import contextaware.ContextListener;

import dagger.hilt.internal.UnsafeCasts;

public final class MainActivityInjector implements ContextListener {
  public final HiltActivityBase activity;

  public MainActivityInjector(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable() {
    HiltActivityBase activity = this.activity;
    // The flag is set before the lookup, so later context callbacks, including the one registered
    // in HiltActivityBase, do nothing.
    if (!activity.injected) {
      activity.injected = true;
      ActivityEntryPoint entryPoint = (ActivityEntryPoint) activity.generatedComponent();
      MainActivity mainActivity = UnsafeCasts.<MainActivity>unsafeCast(activity);
      entryPoint.getClass();
    }
  }
}
