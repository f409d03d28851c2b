/*
 * Exposes two single renderer instances as Java static fields, so list code shares them instead of
 * creating new ones.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class HomeListComposables {
    /**
     * Static singleton composables.
     */
    public static final CompactTileSkeletonItem compactTileSkeleton = CompactTileSkeletonItem.INSTANCE;
    public static final HomeSpacerItem homeSpacerItem = HomeSpacerItem.INSTANCE;
}
