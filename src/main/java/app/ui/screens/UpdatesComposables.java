/*
 * Keeps one UpdateAllLabel in a static field that callers share; it is created once, when the
 * class loads.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class UpdatesComposables {
    /**
     * Static singleton composable.
     */
    public static final UpdateAllLabel updateAllLabel = new UpdateAllLabel();
}
