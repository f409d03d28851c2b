/*
 * Decodes one category and gives non-null accessors over its nullable fields.
 */
package com.renroro.apps.data.model

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("slug")  val slug: String? = "",
    @SerializedName("name")  val name: String? = "",
    @SerializedName("icon")  val icon: String? = "",
    @SerializedName("blurb") val blurb: String? = "",
    @SerializedName("count") val count: Int = 0
) {
    /**
     * Each fallback fires only on null; an empty string passes through unchanged.
     */
    val id: String get() = slug ?: ""
    /**
     * A null name shows the slug instead.
     */
    val displayName: String get() = name ?: id
    val iconSafe: String get() = icon ?: "folder"
    val blurbSafe: String get() = blurb ?: ""
}
