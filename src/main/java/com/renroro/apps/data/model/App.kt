/*
 * Describes one catalogue entry as Gson reads it from JSON, with each property bound to its JSON
 * key by SerializedName. Almost every field is nullable or has a default, so a missing key or an
 * explicit null does not stop parsing. Screens are meant to read the derived getters and the two
 * label functions, which swap nulls for empty strings, empty lists or fixed fallbacks. The size
 * and date labels pick among several fields in priority order and show a dash when none has a
 * value.
 */
package com.renroro.apps.data.model

import com.google.gson.annotations.SerializedName
import com.renroro.apps.data.model.Models.formatBytes

/**
 * Numeric and boolean fields default to zero or false, so an absent key reads as zero downloads,
 * no rating and not featured.
 */
data class App(
    @SerializedName("slug") val slug: String? = "",
    @SerializedName("name") val name: String? = "",
    @SerializedName("package") val packageName: String? = "",
    @SerializedName("tagline") val tagline: String? = "",
    @SerializedName("version") val version: String? = "",
    @SerializedName("versionCode") val versionCode: Int = 0,
    @SerializedName("size") val size: String? = null,
    @SerializedName("sizeBytes") val sizeBytes: Long = 0L,
    @SerializedName("featured") val featured: Boolean = false,
    @SerializedName("madeInBrunei") val madeInBrunei: Boolean = false,
    @SerializedName("openSource") val openSource: Boolean = false,
    @SerializedName("categories") val categories: List<String>? = null,
    @SerializedName("developer") val developer: String? = "",
    @SerializedName("released") val released: String? = "",
    @SerializedName("updated") val updated: String? = "",
    @SerializedName("downloads") val downloads: Int = 0,
    @SerializedName("apk") val apk: String? = "",
    @SerializedName("versionJson") val versionJson: String? = "",
    @SerializedName("icon") val icon: String? = "",
    @SerializedName("banner") val banner: String? = "",
    @SerializedName("description") val description: String? = null,
    @SerializedName("highlights") val highlights: List<Highlight>? = null,
    @SerializedName("screenshots") val screenshots: List<String>? = null,
    @SerializedName("permissions") val permissions: List<String>? = null,
    @SerializedName("minSdk") val minSdk: Int = 0,
    @SerializedName("sha256") val sha256: String? = null,
    @SerializedName("website") val website: String? = null,
    @SerializedName("supportEmail") val supportEmail: String? = null,
    @SerializedName("changelog") val changelog: String? = null,
    @SerializedName("developerInfo") val developerInfo: DeveloperInfo? = null,
    @SerializedName("rating") val rating: Float = 0f
) {
    // Derived properties (all null-safe)
    val id: String get() = slug ?: ""
    // Unlike most string getters here, name and developer fall back to fixed labels instead of an
    // empty string, so a nameless entry still shows text.
    val displayName: String get() = name ?: "App"
    val pkg: String get() = packageName ?: ""
    val taglineSafe: String get() = tagline ?: ""
    val versionSafe: String get() = version ?: ""
    val developerSafe: String get() = developer ?: "RENRORO"
    val descriptionSafe: String get() = description ?: ""
    val categoryList: List<String> get() = categories ?: emptyList()
    val screenshotList: List<String> get() = screenshots ?: emptyList()
    val highlightList: List<Highlight> get() = highlights ?: emptyList()
    val permissionList: List<String> get() = permissions ?: emptyList()
    val apkUrl: String get() = apk ?: ""
    val supportEmailSafe: String get() = supportEmail ?: ""
    val websiteSafe: String get() = website ?: ""
    val changelogSafe: String get() = changelog ?: ""
    val sha256Safe: String get() = sha256 ?: ""
    val bannerUrl: String get() = banner ?: ""
    val iconUrl: String get() = icon ?: ""

    // Prefers the size text as sent; otherwise formats sizeBytes, so a null size with sizeBytes
    // 2048 goes to formatBytes(2048), while a blank size with zero or negative sizeBytes gives a
    // dash.
    fun sizeLabel(): String {
        if (!size.isNullOrBlank()) return size
        if (sizeBytes > 0) return formatBytes(sizeBytes)
        return "—"
    }

    // The updated date wins over released: with updated blank and released set, released is
    // returned unchanged, and both blank give a dash.
    fun updatedLabel(): String {
        val dateStr = if (!updated.isNullOrBlank()) updated
                      else if (!released.isNullOrBlank()) released
                      else ""
        return dateStr.ifBlank { "—" }
    }
}
