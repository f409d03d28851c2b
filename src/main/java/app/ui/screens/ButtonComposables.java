package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ButtonComposables {
    /**
     * Static singleton composables. Each integer is a unique key, and false means not tracked.
     */
    public static final ComposableLambda categoriesHeader = ComposableLambdaKt.composableLambdaInstance(-1710700677, false, CategoriesHeaderItem.instance);
    public static final ComposableLambda loadingItem = ComposableLambdaKt.composableLambdaInstance(-1690642176, false, LoadingItem.Instance);
}
