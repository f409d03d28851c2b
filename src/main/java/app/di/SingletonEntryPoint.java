/*
 * Marker entry point with no methods, installed in the singleton component for the application
 * class; HiltBaseApplication casts its component to it.
 */
package app.di;

import com.renroro.apps.RenroroAppsApp;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = RenroroAppsApp.class)
@GeneratedEntryPoint
@InstallIn(value = { SingletonComponent.class })
public interface SingletonEntryPoint {
}
