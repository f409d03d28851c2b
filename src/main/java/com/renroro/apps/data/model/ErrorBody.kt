/*
 * Decodes an error reply; error may be null or empty.
 */
package com.renroro.apps.data.model

import com.google.gson.annotations.SerializedName

data class ErrorBody(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("error")   val error: String? = ""
)
