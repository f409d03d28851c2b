package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TabComposables {
    /**
     * Static singleton composables. Each integer is a unique key, and false means not tracked.
     */
    public static final ComposableLambda emptySearch = ComposableLambdaKt.composableLambdaInstance(1918561935, false, SingletonLambdas.emptySearchLambda);
    public static final ComposableLambda searchField = ComposableLambdaKt.composableLambdaInstance(-130090314, false, SearchFieldItem.INSTANCE);
}
