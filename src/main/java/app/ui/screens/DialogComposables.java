package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DialogComposables {
    /**
     * Static singleton composables. Each integer is a unique key, and false means not tracked.
     */
    public static final ComposableLambda homeScreenItemSpacer = ComposableLambdaKt.composableLambdaInstance(1005010733, false, HomeScreenItemSpacer.INSTANCE);
    public static final ComposableLambda homeSpacerItem = ComposableLambdaKt.composableLambdaInstance(-944037522, false, HomeSpacerItem.INSTANCE);
}
