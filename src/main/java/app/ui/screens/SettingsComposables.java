/*
 * Collects the settings screen's shared item and label renderers as Java static fields, each set
 * once when the class is initialized. Most come from an INSTANCE or a companion's getInstance.
 * settingsUpdateText is the only one created with new, and three fields are typed Object.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable lambdas created once as static singletons, so every composition reuses the same
 * instance.
 */
public abstract class SettingsComposables {
    public static final PreferencesHeaderLambda preferencesHeader = PreferencesHeaderLambda.INSTANCE;
    /**
     * preferencesSpacerItem and aboutSpacerItem both come from SmallSpacerItem's getInstance and
     * are typed Object.
     */
    public static final Object preferencesSpacerItem = SmallSpacerItem.INSTANCE.getInstance();
    public static final SettingsStorageItem settingsStorageItem = SettingsStorageItem.INSTANCE;
    public static final SettingsSpacerItem settingsSpacerItem = SettingsSpacerItem.INSTANCE;
    public static final AboutItemLambda aboutItem = AboutItemLambda.INSTANCE;
    public static final Object aboutSpacerItem = SmallSpacerItem.INSTANCE.getInstance();
    public static final CheckForUpdateLabel checkForUpdateLabel = CheckForUpdateLabel.INSTANCE;
    public static final SettingsUpdateTextLambda settingsUpdateText = new SettingsUpdateTextLambda();
    public static final ClearButtonLabel clearButtonLabel = ClearButtonLabel.Companion.getInstance();
    public static final Object clearApksLabel = ClearApksLabel.INSTANCE.getInstance();
}
