/*
 * Request body telling the update check which version is installed and the device's ABI, density
 * and locale.
 */
package com.renroro.apps.data.model

import com.google.gson.annotations.SerializedName

data class UpdateCheckRequest(
    @SerializedName("package_name") val packageName: String = "",
    @SerializedName("version_code") val versionCode: Int = 0,
    @SerializedName("version_name") val versionName: String = "",
    @SerializedName("abi") val abi: String = "",
    @SerializedName("density") val density: String = "",
    @SerializedName("locale") val locale: String = ""
)
