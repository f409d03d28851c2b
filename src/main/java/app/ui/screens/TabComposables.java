package app.ui.screens;

public abstract class TabComposables {
    /**
     * Static singleton composables.
     */
    public static final Object emptySearch = SingletonLambdas.INSTANCE.getEmptySearchLambda();
    public static final Object searchField = SearchFieldItemKt.getSearchFieldItem();
}
