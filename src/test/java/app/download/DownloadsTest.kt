package app.download

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageInstaller
import com.renroro.apps.install.SplitInstallReceiver
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.SingletonComponentImpl
import app.repository.AppRepository
import com.renroro.apps.RenroroAppsApp
import com.renroro.apps.StoreStandIn
import com.renroro.apps.data.model.App
import com.renroro.apps.startApp
import com.renroro.apps.viewModel
import com.renroro.apps.waitUntil
import dagger.hilt.android.internal.modules.ApplicationContextModule
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections
import java.util.concurrent.TimeUnit

@RunWith(AndroidJUnit4::class)
class DownloadsTest {
    private val proxy = MockWebServer()

    @After
    fun stopProxy() = proxy.shutdown()

    private fun catalog(graph: SingletonComponentImpl): List<App> {
        val vm = graph.viewModel()
        vm.refresh()
        waitUntil { vm.catalog.value.isNotEmpty() && !vm.refreshing.value }
        return vm.catalog.value
    }

    private fun manager(graph: SingletonComponentImpl) = graph.downloadManagerProvider.get() as DownloadManager

    @Test
    fun aDownloadEndsReadyVerifiedCountedAndNotified() {
        val (app, graph) = startApp()
        val quill = catalog(graph).first { it.id == "quill-notes" }
        val vm = graph.viewModel()
        vm.download(quill)
        waitUntil { vm.entryFor("quill-notes")?.state == DownloadStatus.READY }
        val entry = vm.entryFor("quill-notes")!!
        assertEquals(quill.sha256, DownloadManager.sha256Hex(File(entry.filePath)))
        assertEquals(quill.sizeBytes, entry.totalBytes)

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val complete = { notifications.allNotifications.firstOrNull { it.extras.getString("android.text") == "Download complete — tap to install" } }
        waitUntil { complete() != null }
        val done = complete()!!
        assertTrue(shadowOf(done.contentIntent).savedIntent.getBooleanExtra("openDownloads", false))
        waitUntil { StoreStandIn.analytics.any { "com.example.quillnotes" in it && "\"downloaded\"" in it } }
        waitUntil { served("quill-notes").downloads > quill.downloads }

        val install = vm.installIntent("quill-notes")!!
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("content", install.data!!.scheme)
        assertEquals("com.renroro.apps.fileprovider", install.data!!.authority)
    }

    /** The app as the stand-in serves it now (its download count included). */
    private fun served(slug: String): App =
        com.google.gson.Gson().fromJson(URL(StoreStandIn.url + "apps/$slug").readText(), com.renroro.apps.data.model.AppResponse::class.java).app!!

    @Test
    fun aPausedDownloadResumesWithARangeRequestAndEndsWhole() {
        val (_, graph) = startApp()
        val trail = catalog(graph).first { it.id == "trail-log" }
        val ranges = Collections.synchronizedList(mutableListOf<String?>())
        proxy.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                ranges += request.getHeader("Range")
                val connection = URL(trail.apk).openConnection() as HttpURLConnection
                request.getHeader("Range")?.let { connection.setRequestProperty("Range", it) }
                val body = connection.inputStream.use { it.readBytes() }
                return MockResponse().setResponseCode(connection.responseCode).setBody(Buffer().write(body))
                    .throttleBody(65536, 50, TimeUnit.MILLISECONDS)
            }
        }
        proxy.start()
        val vm = graph.viewModel()
        vm.download(trail.copy(apk = proxy.url("/trail-log.apk").toString()))
        waitUntil { (vm.entryFor("trail-log")?.downloadedBytes ?: 0L) > 0L }
        vm.pause("trail-log")
        waitUntil { vm.entryFor("trail-log")?.state == DownloadStatus.PAUSED }
        val kept = File(vm.entryFor("trail-log")!!.filePath).length()
        assertTrue(kept in 1 until trail.sizeBytes)

        vm.resume("trail-log")
        waitUntil { vm.entryFor("trail-log")?.state == DownloadStatus.READY }
        assertEquals(listOf(null, "bytes=$kept-"), ranges.toList())
        assertEquals(trail.sha256, DownloadManager.sha256Hex(File(vm.entryFor("trail-log")!!.filePath)))
    }

    @Test
    fun aFileFailingItsChecksumIsRefusedAndTheListSurvivesARestart() {
        val (app, graph) = startApp()
        val apps = catalog(graph)
        val vm = graph.viewModel()
        vm.download(apps.first { it.id == "sum-sprint" }.copy(sha256 = "0".repeat(64)))
        vm.download(apps.first { it.id == "unit-switch" })
        waitUntil { vm.entryFor("sum-sprint")?.state == DownloadStatus.FAILED && vm.entryFor("unit-switch")?.state == DownloadStatus.READY }
        assertTrue(vm.entryFor("sum-sprint")!!.error!!.contains("SHA-256"))
        assertTrue(!File(vm.entryFor("sum-sprint")!!.filePath).exists())

        val restarted = manager(SingletonComponentImpl(ApplicationContextModule(app)))
        assertEquals(DownloadStatus.READY, restarted.downloads["unit-switch"]!!.state)
        assertEquals(DownloadStatus.FAILED, restarted.downloads["sum-sprint"]!!.state)
    }

    @Test
    fun aSplitUpdateInstallsEveryPartInOneSession() {
        val (app, graph) = startApp()
        val packages = shadowOf(app.packageManager)
        packages.installPackage(PackageInfo().apply { packageName = "com.example.traillog"; longVersionCode = 300 })
        packages.setCanRequestPackageInstalls(true)
        val trail = catalog(graph).first { it.id == "trail-log" }
        val vm = graph.viewModel()
        vm.download(trail)
        waitUntil { vm.entryFor("trail-log")?.state == DownloadStatus.READY }
        val entry = vm.entryFor("trail-log")!!
        assertEquals("split", entry.updateType)
        assertEquals(3, entry.files.size)
        assertTrue(vm.isSplitInstall("trail-log"))

        assertTrue(vm.installSplit("trail-log"))
        val installer = app.packageManager.packageInstaller
        val session = installer.allSessions.single()
        assertEquals("com.example.traillog", session.appPackageName)
        // The installer reports through the committed PendingIntent, adding its status as fill-in.
        val result = Intent(app, SplitInstallReceiver::class.java).setAction("com.renroro.apps.ACTION_SPLIT_INSTALL_RESULT")
        PendingIntent.getBroadcast(app, session.sessionId, result, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE)
            .send(app, 0, Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS))
        waitUntil { StoreStandIn.analytics.any { "com.example.traillog" in it && "\"installed\"" in it && "\"split\"" in it } }
    }

    @Test
    fun aCorruptPartFallsBackToTheWholeApk() {
        val (app, graph) = startApp()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.traillog"; longVersionCode = 300 })
        val trail = catalog(graph).first { it.id == "trail-log" }
        val manager = manager(graph)
        val parts = runBlockingCheck(graph).splitFiles
        val dir = File(app.filesDir, "parts").apply { mkdirs() }
        val files = parts.mapIndexed { i, part ->
            DownloadFile(part.nameSafe, part.urlSafe, File(dir, part.nameSafe).path, if (i == 1) "0".repeat(64) else part.sha256Safe, part.sizeBytes, 0L, DownloadStatus.QUEUED)
        }
        val entry = DownloadEntry(trail.id, trail.displayName, trail.pkg, trail.iconUrl, trail.apkUrl, trail.versionSafe,
            trail.versionCode, DownloadStatus.QUEUED, 0f, 0L, files.sumOf { it.sizeBytes }, dir.path, trail.sha256Safe,
            null, files, "split", 300)
        manager.updateState(entry)
        manager.launchMultiPartDownload(entry)
        waitUntil { manager.downloads["trail-log"]?.let { it.state == DownloadStatus.READY && !it.hasFiles } == true }
        assertEquals(trail.sha256, DownloadManager.sha256Hex(File(manager.downloads["trail-log"]!!.filePath)))
    }

    private fun runBlockingCheck(graph: SingletonComponentImpl) = kotlinx.coroutines.runBlocking {
        (graph.appRepositoryProvider.get() as AppRepository).requestUpdateCheck("com.example.traillog", 300)!!
    }
}
