package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SplashComposables {
    /**
     * Static singleton composable. The integer is its key, and it is not tracked.
     */
    public static final ComposableLambda pauseIcon = ComposableLambdaKt.composableLambdaInstance(343207805, false, SingletonLambdas.pauseIcon);
}
