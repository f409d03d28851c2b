package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SearchComposables {
    /**
     * Static singleton composable. The integer is its key, and it is not tracked.
     */
    public static final ComposableLambda skipButton = ComposableLambdaKt.composableLambdaInstance(1437328265, false, SkipButtonLambda.INSTANCE);
}
