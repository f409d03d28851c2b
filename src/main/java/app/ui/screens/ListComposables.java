/*
 * Holds one ArrowBackIcon instance, created at class load and shared by every reader of the field.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ListComposables {
    /**
     * Static singleton composable.
     */
    public static final ArrowBackIcon arrowBackIcon = new ArrowBackIcon();
}
