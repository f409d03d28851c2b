/*
 * Turns each launching intent into a LaunchTarget held in Compose state, so the UI set up in
 * onCreate can show the requested screen. onNewIntent writes to the same state, which lets a
 * re-delivered intent change the target without recreating the activity. Notification permission
 * is requested at most once per onCreate, and its result is ignored.
 */
package com.renroro.apps

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.di.HiltActivityBase
import app.di.LaunchTarget
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : HiltActivityBase() {
    /**
     * Compose state, so composables reading it recompose when onNewIntent replaces the value.
     */
    val intentState = mutableStateOf(LaunchTarget())

    // Asks for POST_NOTIFICATIONS on API 33+.
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate for the splash screen to attach to this activity.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        intentState.value = parseIntent(intent)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }

        setContent {
            MainContent(this)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without this, later getIntent() calls would still return the first launch intent.
        setIntent(intent)
        intentState.value = parseIntent(intent)
    }

    companion object {
        // Maps launcher extras and deep links to the screen to open.
        fun parseIntent(intent: Intent?): LaunchTarget {
            if (intent == null) return LaunchTarget()
            // Checks run in order: downloads wins over updates, and both win over any deep link
            // data.
            if (intent.getBooleanExtra("openDownloads", false)) {
                return LaunchTarget(null, true, false)
            }
            if (intent.getBooleanExtra("openUpdates", false)) {
                return LaunchTarget(null, false, true)
            }
            val slug = intent.data?.let { uri ->
                when {
                    // drop(1) removes the leading "app" segment, so "/app/foo" gives "foo",
                    // "/app/x/y" gives "y" and "/app/" gives null.
                    uri.scheme == "https"
                            && uri.host == "apps.storefront.example"
                            && uri.path.orEmpty().startsWith("/app/") -> uri.pathSegments.drop(1).lastOrNull()

                    uri.scheme == "https"
                            && uri.host == "apps.storefront.example"
                            && uri.path.orEmpty().startsWith("/apps/") -> uri.pathSegments.drop(1).lastOrNull()

                    // In the custom scheme "app" is the host, so the slug is simply the last path
                    // segment.
                    uri.scheme == "storefrontapps"
                            && uri.host == "app" -> uri.lastPathSegment

                    else -> null
                }
            }
            // An unmatched or slug-less link falls back to the same default target as a null
            // intent.
            return if (slug != null) LaunchTarget(slug, false, false) else LaunchTarget()
        }
    }
}
