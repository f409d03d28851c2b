package app.ui.screens;

public abstract class ToolbarComposables {
    /**
     * Static singleton composable.
     */
    public static final LibraryEmptyItem libraryEmptyItem = LibraryEmptyItem.Companion.getInstance();
}
