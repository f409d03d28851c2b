/*
 * Describes one downloadable file as Gson reads it from JSON, using the key names given in each
 * annotation.
 */
package com.renroro.apps.data.model

import com.google.gson.annotations.SerializedName

/**
 * An explicit JSON null overrides the empty-string defaults, which is why the Safe accessors below
 * exist.
 */
data class SplitFile(
    @SerializedName("name") val name: String? = "",
    @SerializedName("role") val role: String? = "",
    @SerializedName("url") val url: String? = "",
    @SerializedName("sha256") val sha256: String? = "",
    @SerializedName("sizeBytes") val sizeBytes: Long = 0L
) {
    // Null-safe accessors
    val nameSafe: String get() = name ?: ""
    val roleSafe: String get() = role ?: ""
    val urlSafe: String get() = url ?: ""
    val sha256Safe: String get() = sha256 ?: ""
}
