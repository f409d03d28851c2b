/*
 * Context-available listener that injects MainActivity once. On the first callback it sets the
 * activity's injected flag and fetches the activity component as its entry point; later callbacks
 * do nothing.
 */
package app.di;

import com.renroro.apps.MainActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public final class MainActivityInjector implements OnContextAvailableListener {
  public final HiltActivityBase activity;

  public MainActivityInjector(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    HiltActivityBase activity = this.activity;
    if (!activity.injected) {
      activity.injected = true;
      ActivityEntryPoint entryPoint = (ActivityEntryPoint) activity.generatedComponent();
      MainActivity mainActivity = UnsafeCasts.<MainActivity>unsafeCast(activity);
      entryPoint.getClass();
    }
  }
}
