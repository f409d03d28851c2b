/*
 * Formats a byte count as a one-decimal MB or GB string for display.
 */
package com.renroro.apps.data.model;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class Models {

    /**
     * Zero or negative sizes give a dash. Units are binary: 1,572,864 bytes gives "1.5 MB" and
     * 1,610,612,736 gives "1.5 GB". The default locale picks the decimal separator.
     */
    public static final String formatBytes(long sizeBytes) {
        String format;
        if (sizeBytes <= 0) {
            return "—";
        }
        // 1048576 is 1024 × 1024, so mb is the size in binary megabytes.
        double mb = sizeBytes / 1048576.0;
        // The switch tests the unrounded value: 1,073,700,000 bytes is about 1023.96 MB, which
        // prints "1024.0 MB".
        if (mb >= 1024.0) {
            format = String.format("%.1f GB", Arrays.copyOf(new Object[]{Double.valueOf(mb / 1024.0)}, 1));
        } else {
            format = String.format("%.1f MB", Arrays.copyOf(new Object[]{Double.valueOf(mb)}, 1));
        }
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }
}
