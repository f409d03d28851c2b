/*
 * Exposes the pause icon composable as a static field. It is read from SingletonLambdas.INSTANCE
 * once, when the class initializes, so every reader gets the same function object.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class AppDetailComposables {
    /**
     * Static singleton composable: the shared pause icon.
     */
    public static final Function2<Composer, Integer, Unit> pauseIcon = SingletonLambdas.INSTANCE.getPauseIcon();
}
