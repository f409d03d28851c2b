/*
 * Calls startApp, marks onboarding done when an argument is given, shapes the launcher intent from
 * start.arg and launches MainActivity. After letting it settle for a fixed time, it prints the
 * semantics tree to stdout and draws the decor view into a bitmap saved as PNG. The Robolectric
 * config fixes a 360 by 640 dp screen at xhdpi, and native graphics mode draws real pixels, so the
 * capture has a fixed size.
 */
package com.renroro.apps

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.repository.SettingsStore
import app.repository.dataStore
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command's host (see README): the stand-in server, then the app from its manifest
 * launched by its launcher intent, left to settle; prints the screen's text and writes a PNG.
 * -Dstart.arg: a link (e.g. storefrontapps://app/quill-notes) or openDownloads / openUpdates;
 * with one, the user is a returning one (onboarding done), without one it is a first start.
 * Not a test: the default test run leaves it out.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        // A missing property becomes an empty string, which means a first start.
        val arg = System.getProperty("start.arg").orEmpty()
        val (app, _) = startApp()
        // Written after startApp's clear, which would otherwise erase it.
        if (arg.isNotEmpty()) runBlocking { app.dataStore.edit { it[SettingsStore.ONBOARDING_DONE] = true } }
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        when {
            // The two launcher words become boolean extras of the same name; any other non-empty
            // value is parsed as a link and sent as ACTION_VIEW.
            arg == "openDownloads" || arg == "openUpdates" -> intent.putExtra(arg, true)
            arg.isNotEmpty() -> intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(arg))
        }
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            // Lets the first screen load from the stand-in.
            repeat(30) { compose.waitForIdle(); Thread.sleep(100) }
            println(compose.onRoot().printToString())
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                // ARGB_8888 at the decor view's laid-out size; at xhdpi (density 2) a 360 by 640
                // dp screen is 720 by 1280 pixels.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                // start.png chooses the output path, defaulting to target/screen.png relative to
                // the working directory.
                val out = File(System.getProperty("start.png", "target/screen.png"))
                // PNG is lossless, so the quality argument of 100 has no effect.
                out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("screenshot: ${out.absolutePath}")
            }
        }
    }
}
