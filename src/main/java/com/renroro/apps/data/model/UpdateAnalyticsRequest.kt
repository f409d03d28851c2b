/*
 * Request body reporting one finished update: version codes before and after, method, byte count,
 * result and device ABI.
 */
package com.renroro.apps.data.model

import com.google.gson.annotations.SerializedName

/**
 * The package key here is "package", not the "package_name" used by UpdateCheckRequest.
 */
data class UpdateAnalyticsRequest(
    @SerializedName("package") val packageName: String = "",
    @SerializedName("from_version_code") val fromVersionCode: Int = 0,
    @SerializedName("to_version_code") val toVersionCode: Int = 0,
    @SerializedName("method") val method: String = "",
    @SerializedName("bytes") val bytes: Long = 0L,
    @SerializedName("result") val result: String = "",
    @SerializedName("abi") val abi: String = ""
)
