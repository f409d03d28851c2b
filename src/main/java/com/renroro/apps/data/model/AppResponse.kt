/*
 * Wraps one App with a success flag; both default when absent.
 */
package com.renroro.apps.data.model

import com.google.gson.annotations.SerializedName

data class AppResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("app") val app: App? = null
)
