package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ListComposables {
    /**
     * Static singleton composable. The integer is its key, and it is not tracked.
     */
    public static final ComposableLambda arrowBackIcon = ComposableLambdaKt.composableLambdaInstance(-1346729811, false, ArrowBackIconSingleton.instance);
}
