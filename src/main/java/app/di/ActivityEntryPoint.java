/*
 * Marker entry point with no methods, installed in the activity component for MainActivity;
 * ActivityComponentBase implements it.
 */
package app.di;

import com.renroro.apps.MainActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MainActivity.class)
@GeneratedEntryPoint
@InstallIn(value = { ActivityComponent.class })
public interface ActivityEntryPoint {
}
