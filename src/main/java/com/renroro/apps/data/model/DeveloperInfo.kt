/*
 * Decodes developer details; only the name gets a non-null accessor.
 */
package com.renroro.apps.data.model

import com.google.gson.annotations.SerializedName

data class DeveloperInfo(
    @SerializedName("slug")        val slug: String? = "",
    @SerializedName("name")        val name: String? = "",
    @SerializedName("website")     val website: String? = "",
    @SerializedName("supportEmail") val supportEmail: String? = "",
    @SerializedName("description") val description: String? = "",
    @SerializedName("madeInBrunei") val madeInBrunei: Boolean = false
) {
    /**
     * Only a null name yields this fixed text; an empty name is returned as is.
     */
    val nameSafe: String get() = name ?: "EXAMPLE STUDIO"
}
