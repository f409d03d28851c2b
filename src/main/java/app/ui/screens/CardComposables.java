package app.ui.screens;

public abstract class CardComposables {
    /**
     * Static singleton composable.
     */
    public static final UpdateAllLabel updateAllLabel = new UpdateAllLabel();
}
