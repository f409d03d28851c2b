/*
 * Decodes the category list reply; categories stays null when the server omits it.
 */
package com.renroro.apps.data.model

import com.google.gson.annotations.SerializedName

data class CategoriesResponse(
    @SerializedName("success")    val success: Boolean = false,
    @SerializedName("count")      val count: Int = 0,
    @SerializedName("categories") val categories: List<Category>? = null
)
