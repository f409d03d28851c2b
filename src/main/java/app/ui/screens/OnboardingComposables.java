/*
 * Holds the shared skip-button lambda as a Java static field, so onboarding code reuses one
 * object.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class OnboardingComposables {
    /**
     * Static singleton composable.
     */
    public static final SkipButtonLambda skipButton = SkipButtonLambda.INSTANCE;
}
