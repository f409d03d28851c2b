package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CardComposables {
    /**
     * Static singleton composable. The integer is its key, and it is not tracked.
     */
    public static final ComposableLambda updateAllLabel = ComposableLambdaKt.composableLambdaInstance(2094642802, false, UpdateAllLabel.instance);
}
