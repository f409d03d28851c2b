package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ListComposables {
    /**
     * Static singleton composable.
     */
    public static final ArrowBackIconSingleton arrowBackIcon = new ArrowBackIconSingleton();
}
