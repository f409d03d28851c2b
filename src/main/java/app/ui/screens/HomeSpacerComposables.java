package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class HomeSpacerComposables {
    /**
     * Static singleton composables.
     */
    public static final HomeScreenItemSpacer homeScreenItemSpacer = HomeScreenItemSpacer.INSTANCE;
    public static final HomeSpacerItem homeSpacerItem = HomeSpacerItem.INSTANCE;
}
