/*
 * Keeps one shared empty-library item, taken from its companion's getInstance, as a Java static
 * field.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LibraryComposables {
    /**
     * Static singleton composable.
     */
    public static final LibraryEmptyItem libraryEmptyItem = LibraryEmptyItem.Companion.getInstance();
}
