/*
 * Holds the default tint mode as a constant, in a class that cannot be instantiated.
 */
package app.ui.vector;

import android.graphics.PorterDuff;

/**
 * The tint mode of a vector drawable that names none (VectorDrawableCompat's, package-private there).
 */
public final class VectorTint {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;

    private VectorTint() {
    }
}
