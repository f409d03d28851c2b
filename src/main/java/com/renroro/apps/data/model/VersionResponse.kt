/*
 * Wraps the version endpoint's reply: a success flag and an optional release record.
 */
package com.renroro.apps.data.model

import com.google.gson.annotations.SerializedName

data class VersionResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("version") val version: VersionInfo? = null
)
