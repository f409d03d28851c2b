package app.ui.screens;

public abstract class ListComposables {
    /**
     * Static singleton composable.
     */
    public static final ArrowBackIconSingleton arrowBackIcon = new ArrowBackIconSingleton();
}
