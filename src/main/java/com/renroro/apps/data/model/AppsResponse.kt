package com.renroro.apps.data.model

import com.google.gson.annotations.SerializedName

// ══════════════════════════════════════════════════════════════
// Models
// All fields are nullable/defaulted so a partial or imperfect API
// response never crashes the app. Missing fields become empty.
// ══════════════════════════════════════════════════════════════

data class AppsResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("count")   val count: Int = 0,
    @SerializedName("apps")    val apps: List<App>? = null
)
