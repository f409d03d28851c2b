/*
 * Decodes one highlight and gives non-null accessors over its fields.
 */
package com.renroro.apps.data.model

import com.google.gson.annotations.SerializedName

data class Highlight(
    @SerializedName("icon")  val icon: String? = "",
    @SerializedName("title") val title: String? = "",
    @SerializedName("text")  val text: String? = ""
) {
    /**
     * A null icon becomes "check"; an empty one stays empty.
     */
    val iconSafe: String get() = icon ?: "check"
    val titleSafe: String get() = title ?: ""
    val textSafe: String get() = text ?: ""
}
