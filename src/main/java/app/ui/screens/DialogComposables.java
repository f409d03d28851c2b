package app.ui.screens;

public abstract class DialogComposables {
    /**
     * Static singleton composables.
     */
    public static final HomeScreenItemSpacer homeScreenItemSpacer = HomeScreenItemSpacer.INSTANCE;
    public static final HomeSpacerItem homeSpacerItem = HomeSpacerItem.INSTANCE;
}
