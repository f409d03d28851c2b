package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable lambdas created once as static singletons, so every composition reuses the same
 * instance. The integer is each lambda's key and must stay unique. false means the lambda is not
 * tracked.
 */
public abstract class HomeComposables {
    public static final ComposableLambda preferencesHeader = ComposableLambdaKt.composableLambdaInstance(-1933381887, false, PreferencesHeaderLambda.INSTANCE);
    public static final ComposableLambda spacerItem2 = ComposableLambdaKt.composableLambdaInstance(-1017667525, false, SpacerItemLambda2.instance);
    public static final ComposableLambda settingsStorageItem = ComposableLambdaKt.composableLambdaInstance(-1476303044, false, SettingsStorageItem.INSTANCE);
    public static final ComposableLambda settingsSpacerItem = ComposableLambdaKt.composableLambdaInstance(1901393214, false, SettingsSpacerItem.INSTANCE);
    public static final ComposableLambda aboutItem = ComposableLambdaKt.composableLambdaInstance(1442757695, false, AboutItemLambda.INSTANCE);
    public static final ComposableLambda spacerItem = ComposableLambdaKt.composableLambdaInstance(-1123430790, false, SpacerItemLambda.INSTANCE);
    public static final ComposableLambda checkForUpdateLabel = ComposableLambdaKt.composableLambdaInstance(-105631338, false, CheckForUpdateLabel.INSTANCE);
    public static final ComposableLambda settingsUpdateText = ComposableLambdaKt.composableLambdaInstance(-1385184242, false, SettingsUpdateTextLambda.INSTANCE);
    public static final ComposableLambda clearButtonLabel = ComposableLambdaKt.composableLambdaInstance(303608428, false, ClearButtonLabel.instance);
    public static final ComposableLambda clearApksLabel = ComposableLambdaKt.composableLambdaInstance(2028563333, false, ClearApksLabel.instance);
}
