/*
 * Parsed reply to an update check: whether a newer version exists and is mandatory, its download
 * sizes, and either split file entries or one full file.
 */
package com.renroro.apps.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON keep those values; for example, a
 * missing update_type falls back to "full".
 */
data class UpdateCheckResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("update_available") val updateAvailable: Boolean = false,
    @SerializedName("latest_version_code") val latestVersionCode: Int = 0,
    @SerializedName("latest_version_name") val latestVersionName: String = "",
    @SerializedName("mandatory") val mandatory: Boolean = false,
    @SerializedName("update_type") val updateType: String = "full",
    @SerializedName("required_download_bytes") val requiredDownloadBytes: Long = 0L,
    @SerializedName("full_download_bytes") val fullDownloadBytes: Long = 0L,
    @SerializedName("files") val files: List<SplitFile>? = null,
    @SerializedName("full_file") val fullFile: SplitFile? = null
) {
    /** Convenience: always a non-null list for safe iteration. */
    val splitFiles: List<SplitFile> get() = files ?: emptyList()
}
