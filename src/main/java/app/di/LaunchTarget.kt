package app.di

/**
 * The screen to open at start: no app slug and neither screen flag set by default.
 */
data class LaunchTarget(
    val appSlug: String? = null,
    val openDownloads: Boolean = false,
    val openUpdates: Boolean = false
)
