package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ToolbarComposables {
    /**
     * Static singleton composable. The integer is its key, and it is not tracked.
     */
    public static final ComposableLambda libraryEmptyItem = ComposableLambdaKt.composableLambdaInstance(-1825739444, false, LibraryEmptyItem.instance);
}
