package app.ui.screens;

public abstract class ButtonComposables {
    /**
     * Static singleton composables.
     */
    public static final CategoriesHeaderItem categoriesHeader = new CategoriesHeaderItem();
    public static final LoadingItem loadingItem = LoadingItem.Companion.getInstance();
}
