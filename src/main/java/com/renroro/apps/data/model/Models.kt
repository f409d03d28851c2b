package com.renroro.apps.data.model

/**
 * Zero or negative sizes give a dash. Units are binary: 1,572,864 bytes gives "1.5 MB" and
 * 1,610,612,736 gives "1.5 GB". The default locale picks the decimal separator.
 */
fun formatBytes(sizeBytes: Long): String {
    if (sizeBytes <= 0) {
        return "—"
    }
    val mb = sizeBytes / 1048576.0
    return if (mb >= 1024.0) {
        String.format("%.1f GB", mb / 1024.0)
    } else {
        String.format("%.1f MB", mb)
    }
}
