/*
 * Holds the category list's header item and loading item as static fields, so every caller shares
 * one instance of each.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CategoryListComposables {
    /**
     * Static singleton composables.
     */
    public static final CategoriesHeaderItem categoriesHeader = new CategoriesHeaderItem();
    public static final LoadingItem loadingItem = LoadingItem.Companion.getInstance();
}
