/*
 * Two shared static fields, each filled once at class load from another singleton's getter and
 * exposed as a plain Object.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TabComposables {
    /**
     * Static singleton composables.
     */
    public static final Object emptySearch = SingletonLambdas.INSTANCE.getEmptySearchLambda();
    public static final Object searchField = SearchFieldItemKt.getSearchFieldItem();
}
