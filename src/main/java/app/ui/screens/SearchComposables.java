package app.ui.screens;

public abstract class SearchComposables {
    /**
     * Static singleton composable.
     */
    public static final SkipButtonLambda skipButton = SkipButtonLambda.INSTANCE;
}
