/*
 * Models one release record and adds getters that turn its nullable strings into empty ones and
 * give two fields shorter names.
 */
package com.renroro.apps.data.model

/** Latest release of a package, as the store's version endpoint reports it. */
data class VersionInfo(
    val packageName: String = "",
    val latestVersion: String? = "",
    val latestVersionCode: Int = 0,
    val mandatory: Boolean = false,
    val apkUrl: String? = null,
    val sha256: String? = null,
    val fullApkSizeBytes: Long = 0L
) {
    val versionCode: Int get() = latestVersionCode
    /**
     * An explicit JSON null replaces the "" default, so read latestSafe rather than latestVersion.
     */
    val latestSafe: String get() = latestVersion ?: ""
    val sizeBytes: Long get() = fullApkSizeBytes
    val sha256Safe: String get() = sha256 ?: ""
}
