/*
 * Decodes search results and returns the query alongside the matching apps.
 */
package com.renroro.apps.data.model

import com.google.gson.annotations.SerializedName

/**
 * apps stays null when omitted, so callers must handle null.
 */
data class SearchResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("query")   val query: String? = "",
    @SerializedName("count")   val count: Int = 0,
    @SerializedName("apps")    val apps: List<App>? = null
)
