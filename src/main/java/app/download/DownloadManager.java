/*
 * Downloads app packages over HTTP, keeps each download's progress in a map keyed by slug, and
 * persists that map so it survives restarts. Callers start work through startDownload,
 * restartDownload, resume, retry or cancel; these create or replace entries and launch coroutine
 * jobs through DownloadLaunches, each paired with a DownloadFlags object that the transfer loops
 * poll for pause and cancel. Every change goes through updateState, which writes the shared map,
 * republishes an immutable copy to downloadsFlow, saves to disk for some states and refreshes the
 * progress notification. Single-file downloads use downloadApk, which can resume partial files
 * with HTTP Range requests; multi-part entries fetch each part with downloadAndVerify and report
 * through updatePart.
 */
package app.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import app.analytics.AnalyticsTracker;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.io.CloseableKt;
import kotlin.io.FileTreeWalk;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import install.InstallHelper;
import app.notify.NotificationHelper;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import com.renroro.apps.MainActivity;
import com.renroro.apps.R;
import com.renroro.apps.data.model.App;
import com.renroro.apps.data.remote.MarketApi;
import com.renroro.apps.download.DownloadForegroundService;
import com.renroro.apps.download.DownloadEntryListType;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.Unit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;

/**
 * Tracks downloads by slug, mirrors them into a state flow for observers, and persists them
 * as a JSON list in downloads_state.json under the app files directory.
 */
public final class DownloadManager {
    public final OkHttpClient client;
    public final MarketApi marketApi;
    public final InstallHelper installHelper;
    public final Context context;
    public final CoroutineScope appScope;
    public final Gson gson;
    public final NotificationManager notificationManager;
    /**
     * Current entry per slug; the only source for publishState and saveState, so a change made
     * here without a later publish stays invisible to observers.
     */
    public final ConcurrentHashMap<String, DownloadEntry> downloads;
    /**
     * Running coroutine job per slug, used by cancel to stop the transfer.
     */
    public final ConcurrentHashMap<String, Job> jobs;
    /**
     * Pause and cancel flags per slug, shared with the running job; a new DownloadFlags replaces
     * the old one each time a download is launched.
     */
    public final ConcurrentHashMap<String, DownloadFlags> jobFlags;
    /**
     * Last percentage shown in the progress notification per slug, so updateState rebuilds the
     * notification only when the whole percent changes.
     */
    public final ConcurrentHashMap<String, Integer> notifiedPercent;
    public final MutableStateFlow<Map<String, DownloadEntry>> downloadsFlow;
    /**
     * Read-only view of downloadsFlow handed to observers; each value is a snapshot copy, not the
     * live map.
     */
    public final StateFlow<Map<String, DownloadEntry>> downloadsState;
    /** Installs always wait for the user's confirmation, so none can start on their own. */
    public final MutableStateFlow<Boolean> canAutoInstall = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /** Emits the package name of each install that SplitInstallReceiver reports as done. */
    public final MutableSharedFlow<Object> installCompleted = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    /**
     * Persisted JSON list of all entries, read once in the constructor and rewritten whole by
     * saveState.
     */
    public final File stateFile;

    /**
     * Restores saved entries before anything else runs, so callers see earlier downloads at once;
     * any failure while reading or parsing is swallowed and leaves the map as filled so far.
     */
    public DownloadManager(OkHttpClient client, MarketApi marketApi, InstallHelper installHelper, Context context, CoroutineScope appScope) {
        this.client = client;
        this.marketApi = marketApi;
        this.installHelper = installHelper;
        this.context = context;
        this.appScope = appScope;
        this.gson = new Gson();
        this.notificationManager = context.getSystemService(NotificationManager.class);
        this.downloads = new ConcurrentHashMap();
        this.jobs = new ConcurrentHashMap();
        this.jobFlags = new ConcurrentHashMap();
        this.notifiedPercent = new ConcurrentHashMap();
        // Starts empty; the constructor publishes a filled map only after a state file was loaded.
        MutableStateFlow<Map<String, DownloadEntry>> downloadsFlow = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
        this.downloadsFlow = downloadsFlow;
        StateFlow<Map<String, DownloadEntry>> downloadsState = FlowKt.asStateFlow(downloadsFlow);
        this.downloadsState = downloadsState;
        this.stateFile = new File(context.getFilesDir(), "downloads_state.json");
        try {
            if (this.stateFile.exists()) {
                // Gson needs the full generic list type, which DownloadEntryListType supplies, to
                // build DownloadEntry objects instead of plain maps.
                Type type = new DownloadEntryListType().getType();
                List list = this.gson.fromJson(FilesKt.readText(this.stateFile, Charsets.UTF_8), type);
                if (list != null) {
                    for (DownloadEntry downloadEntry : (Iterable<DownloadEntry>) list) {
                        // Entries saved in states with ordinal 0, 1 or 3 had no live job after a
                        // restart, so they are rewritten as PAUSED and can be resumed by the user.
                        int ordinal = downloadEntry.state.ordinal();
                        boolean valid = true;
                        // downloads that were running when the app stopped come back paused
                        if (ordinal == 0 || ordinal == 1 || ordinal == 3) {
                            downloadEntry = DownloadEntry.copyWithMask(downloadEntry, DownloadStatus.PAUSED, 0.0F, 0L, 0L, null, null, 130943);
                        }
                        File file = new File(downloadEntry.filePath);
                        // Multi-part entries are checked part by part through arePartsValid;
                        // single files must exist and pass isValidFile.
                        if (downloadEntry.getHasFiles()) {
                            valid = arePartsValid(downloadEntry);
                        } else if (!file.isFile() || !isValidFile(downloadEntry, file)) {
                            valid = false;
                        }
                        // Only a READY entry whose files fail the check is dropped along with its
                        // files; entries in other states are kept even when invalid, since they
                        // can be resumed or retried.
                        if (downloadEntry.state == DownloadStatus.READY && !valid) {
                            deleteFiles(downloadEntry);
                            continue;
                        }
                        this.downloads.put(downloadEntry.slug, downloadEntry);
                    }
                }
                publishState();
            }
        } catch (Exception e) {
        }
    }

    /** Checks for the "PK\3\4" header that every APK (zip) file starts with. */
    public static boolean hasZipHeader(File file) throws IOException {
        byte[] header = new byte[4];
        FileInputStream stream = new FileInputStream(file);
        int read;
        // Records a read failure so closeFinally can attach a close error to it instead of hiding
        // it.
        Throwable failure = null;
        try {
            read = stream.read(header);
        } catch (Throwable t) {
            failure = t;
            throw t;
        } finally {
            CloseableKt.closeFinally(stream, failure);
        }
        // A file shorter than four bytes can't hold the header, so it fails without comparing.
        if (read != 4) {
            return false;
        }
        return header[0] == 80 && header[1] == 75 && header[2] == 3 && header[3] == 4;
    }

    /**
     * Runs on a download job's thread and blocks on the network; progress goes through updateState
     * and the READY entry is returned. It throws IOException on HTTP or check failures and
     * CancellationException when the flags request a stop.
     */
    public static final DownloadEntry downloadApk(DownloadEntry entry, DownloadFlags flags, DownloadManager manager) throws IOException {
        File file = new File(entry.filePath);
        // resume from the end of the partial file, which holds every byte written so far
        long offset;
        // The file must hold at least the recorded byte count; otherwise the download starts over
        // from byte 0.
        if (file.exists() && entry.downloadedBytes > 0L && file.length() >= entry.downloadedBytes) {
            // The resume point is the actual file length. For example, a 400-byte partial file
            // whose entry records 300 bytes resumes from byte 400; if the file is shorter than the
            // record, the download restarts.
            offset = file.length();
        } else {
            offset = 0L;
        }
        String url;
        // A blank apkUrl falls back to a fixed address built from the slug.
        if (!StringsKt.isBlank(entry.apkUrl)) {
            url = entry.apkUrl;
        } else {
            url = "https://downloads.example/apps/" + entry.slug + "/" + entry.slug + ".apk";
        }
        Request.Builder builder = new Request.Builder().url(url).get();
        // The open-ended Range asks the server for the rest of the file; without it the whole file
        // is sent again.
        if (offset > 0L) {
            builder.header("Range", "bytes=" + offset + "-");
        }
        Response response = manager.client.newCall(builder.build()).execute();
        Throwable responseFailure = null;
        try {
            // A 206 partial response is accepted explicitly alongside any other success code.
            if (!response.isSuccessful() && response.code() != 206) {
                throw new IOException("Download failed (HTTP " + response.code() + ")");
            }
            ResponseBody body = response.body();
            if (body == null) {
                throw new IOException("Empty response");
            }
            // With a 206 the body holds only the remainder, so the bytes already on disk are
            // added: a 600-byte body after an offset of 400 gives a total of 1000. An unknown
            // length of -1 is passed through unchanged.
            long contentLength = response.code() != 206 || body.contentLength() < 0L ? body.contentLength() : body.contentLength() + offset;
            // When the server gives no length, the size stored on the entry is used instead.
            long total = contentLength > 0L ? contentLength : entry.totalBytes;
            // The server ignored the Range and sent the whole file, so the partial copy is removed
            // and writing starts fresh.
            if (response.code() != 206 && offset > 0L) {
                file.delete();
            }
            // Appending only when the server honoured the Range keeps the old bytes from being
            // duplicated in front of a full body.
            boolean append = offset > 0L && response.code() == 206;
            FileOutputStream stream = new FileOutputStream(file, append);
            Throwable streamFailure = null;
            try {
                byte[] buffer = new byte[8192];
                // a full response restarts the count from zero
                if (response.code() != 206) {
                    offset = 0L;
                }
                BufferedSource source = body.source();
                long lastReported = 0L;
                Throwable sourceFailure = null;
                try {
                    while (true) {
                        int read = source.read(buffer, 0, 8192);
                        if (read == -1) {
                            break;
                        }
                        // The flags are checked after each read but before the write, so the chunk
                        // read when a pause arrives is dropped and the file holds only whole
                        // earlier chunks.
                        if (flags.paused || flags.cancelled) {
                            throw new CancellationException("interrupted by user");
                        }
                        stream.write(buffer, 0, read);
                        offset = read + offset;
                        // Progress is reported about every 64 KiB, or once the total is reached.
                        // With 8192-byte reads that is every eighth read: offsets 65536, 131072
                        // and so on.
                        if (offset - lastReported < 65536L && offset < total) {
                            continue;
                        }
                        // Fraction of the total, for example 262144 of 1048576 bytes gives 0.25;
                        // with an unknown total it stays 0.
                        float progress = total > 0L ? (float) offset / total : 0.0F;
                        manager.updateState(DownloadEntry.copyWithMask(entry, DownloadStatus.DOWNLOADING, progress, offset, total, null, null, 129151));
                        lastReported = offset;
                    }
                } catch (Throwable t) {
                    sourceFailure = t;
                    throw t;
                } finally {
                    CloseableKt.closeFinally(source, sourceFailure);
                }
                // Flushing and syncing before the length is read makes the size and hash checks
                // see the bytes that are really stored.
                stream.flush();
                stream.getFD().sync();
            } catch (Throwable t) {
                streamFailure = t;
                throw t;
            } finally {
                CloseableKt.closeFinally(stream, streamFailure);
            }
            // Catches a pause or cancel set after the last read, so a stopped download is never
            // marked as verified.
            if (flags.paused || flags.cancelled) {
                throw new CancellationException("interrupted by user");
            }
            long length = file.length();
            manager.updateState(DownloadEntry.copyWithMask(entry, DownloadStatus.VERIFYING, 1.0F, length, total > 0L ? total : length, null, null, 129151));
            // A failed check deletes the file so the next attempt starts from byte 0, and the
            // message names the checksum only when one was expected.
            if (!isValidFile(entry, file)) {
                file.delete();
                String message = !StringsKt.isBlank(entry.sha256)
                        ? "Downloaded file failed its SHA-256 checksum. Please try again."
                        : "Downloaded file is not a valid APK. Please try again.";
                throw new IOException(message);
            }
            // The verified entry is returned READY at full progress; the caller stores it.
            return DownloadEntry.copyWithMask(entry, DownloadStatus.READY, 1.0F, length, total > 0L ? total : length, null, null, 129151);
        } catch (Throwable t) {
            responseFailure = t;
            throw t;
        } finally {
            CloseableKt.closeFinally(response, responseFailure);
        }
    }

    /**
     * Starts the foreground service that keeps the process alive during transfers; errors are
     * ignored, so the download still proceeds without it.
     */
    public static final void ensureServiceStarted(DownloadManager manager, DownloadEntry entry) {
        Context context = manager.context;
        try {
            Intent intent = new Intent(context, DownloadForegroundService.class).putExtra("title", entry.appName);
            NotificationHelper.startForegroundService(context, intent);
        } catch (Exception e) {
        }
    }

    /**
     * Rebuilds an App from the stored entry and deletes the old files and record before
     * startDownload, which then finds no entry and enqueues a fresh download.
     */
    public static final void redownload(DownloadManager manager, DownloadEntry entry) {
        App app = new App(entry.slug, entry.appName, entry.packageName, null, entry.versionName, entry.versionCode, null,
                entry.totalBytes, false, false, false, null, null, null, null, 0, entry.apkUrl, null, entry.iconUrl,
                null, null, null, null, null, 0, entry.sha256, null, null, null, null, 0f);
        // Removing the entry first makes startDownload take the enqueue branch instead of treating
        // the slug as paused or ready.
        deleteFiles(entry);
        manager.downloads.remove(entry.slug);
        manager.publishState();
        manager.saveState();
        manager.startDownload(app, entry.fromVersionCode);
    }

    /**
     * Records why a job stopped. Cancel wins over pause, and an interruption with neither flag set
     * also ends as PAUSED so the user can resume it. The slug's notification is then removed.
     */
    public static final void onInterrupted(DownloadManager manager, DownloadEntry entry, DownloadFlags flags) {
        DownloadEntry current = manager.downloads.get(entry.slug);
        if (current == null) {
            current = entry;
        }
        // A cancelled download is marked CANCELLED and its files are deleted, so nothing is left
        // to resume.
        if (flags.cancelled) {
            manager.updateState(DownloadEntry.copyWithMask(entry, DownloadStatus.CANCELLED, 0.0F, 0L, 0L, null, null, 130943));
            deleteFiles(entry);
        } else if (flags.paused) {
            // Progress is taken from the latest stored entry, not the one the job started with, so
            // the bar keeps the bytes already fetched: 300 of 1200 bytes shows 0.25.
            long downloaded = current.downloadedBytes;
            long total = current.totalBytes;
            manager.updateState(DownloadEntry.copyWithMask(current, DownloadStatus.PAUSED, total > 0L ? (float) downloaded / total : 0.0F, downloaded, 0L, null, null, 130175));
        } else {
            manager.updateState(DownloadEntry.copyWithMask(current, DownloadStatus.PAUSED, 0.0F, 0L, 0L, null, null, 130943));
        }
        // Notifications about one download share the slug's hash code as their id, so this clears
        // whichever failure or completion notice is showing.
        int notificationId = entry.slug.hashCode();
        try {
            manager.notificationManager.cancel(notificationId);
        } catch (Exception e) {
        }
    }

    /**
     * Uses the slug's hash as id, so a later notice for the same download replaces this one.
     */
    public static final void showFailureNotification(DownloadManager manager, String slug, String name, String message) {
        Notification notification = NotificationHelper.builder(manager.context).setSmallIcon(R.drawable.ic_notification).setContentTitle(name + " download failed").setContentText(message).setStyle(new Notification.BigTextStyle().bigText(message)).setAutoCancel(true).build();
        int notificationId = slug.hashCode();
        try {
            manager.notificationManager.notify(notificationId, notification);
        } catch (Exception e) {
        }
    }

    public static final void showCompleteNotification(DownloadManager manager, DownloadEntry entry) {
        String slug = entry.slug;
        Context context = manager.context;
        // The slug's hash doubles as the request code, so each download keeps its own
        // PendingIntent; FLAG_UPDATE_CURRENT refreshes the extras if one already exists.
        PendingIntent contentIntent = PendingIntent.getActivity(context, slug.hashCode(), new Intent(context, MainActivity.class).putExtra("openDownloads", true).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = NotificationHelper.builder(context).setSmallIcon(R.drawable.ic_notification).setContentTitle(entry.appName).setContentText("Download complete — tap to install").setContentIntent(contentIntent).setAutoCancel(true).build();
        int notificationId = slug.hashCode();
        try {
            manager.notificationManager.notify(notificationId, notification);
        } catch (Exception e) {
        }
    }

    /**
     * Reports the download as split or full according to whether the entry has parts, together
     * with the old and new version codes and size.
     */
    public static final void logDownloaded(DownloadManager manager, DownloadEntry entry) {
        AnalyticsTracker.logDownload(manager.marketApi, manager.appScope, entry.packageName, entry.fromVersionCode, entry.versionCode, entry.getHasFiles() ? "split" : "full", entry.totalBytes, "downloaded");
    }

    /**
     * Fetches one part into file from scratch, reports the running byte count through onProgress,
     * and deletes the file and throws ChecksumMismatchException if the check fails. Checked
     * exceptions are rethrown unchanged through sneakyThrow.
     */
    public static final void downloadAndVerify(DownloadManager manager, String url, File file, String sha256, DownloadFlags flags, Function1 onProgress) {
        try {
            if (StringsKt.isBlank(url)) {
                throw new IOException("Missing download URL");
            }
            Request.Builder builder = new Request.Builder().url(url).get();
            Response response = manager.client.newCall(builder.build()).execute();
            Throwable responseFailure = null;
            try {
                if (!response.isSuccessful()) {
                    throw new IOException("Download failed (HTTP " + response.code() + ")");
                }
                ResponseBody body = response.body();
                if (body == null) {
                    throw new IOException("Empty response");
                }
                long contentLength = body.contentLength();
                // Without a Content-Length the file's current length is read here, before the
                // stream below truncates it.
                long total = contentLength > 0L ? contentLength : file.length();
                FileOutputStream stream = new FileOutputStream(file, false);
                Throwable streamFailure = null;
                try {
                    byte[] buffer = new byte[8192];
                    BufferedSource source = body.source();
                    long downloaded = 0L;
                    long lastReported = 0L;
                    Throwable sourceFailure = null;
                    try {
                        while (true) {
                            int read = source.read(buffer, 0, 8192);
                            if (read == -1) {
                                break;
                            }
                            if (flags.paused || flags.cancelled) {
                                throw new CancellationException("interrupted by user");
                            }
                            stream.write(buffer, 0, read);
                            downloaded += read;
                            // Reports about every 64 KiB, or at the end when the total is known;
                            // with an unknown total only the 64 KiB steps are reported.
                            if (downloaded - lastReported < 65536L && (total <= 0L || downloaded < total)) {
                                continue;
                            }
                            onProgress.invoke(Long.valueOf(downloaded));
                            lastReported = downloaded;
                        }
                    } catch (Throwable t) {
                        sourceFailure = t;
                        throw t;
                    } finally {
                        CloseableKt.closeFinally(source, sourceFailure);
                    }
                    stream.flush();
                    stream.getFD().sync();
                } catch (Throwable t) {
                    streamFailure = t;
                    throw t;
                } finally {
                    CloseableKt.closeFinally(stream, streamFailure);
                }
                // A blank sha256 makes matchesChecksum check for a zip header instead of a hash.
                if (!matchesChecksum(file, sha256)) {
                    file.delete();
                    throw new ChecksumMismatchException();
                }
            } catch (Throwable t) {
                responseFailure = t;
                throw t;
            } finally {
                CloseableKt.closeFinally(response, responseFailure);
            }
        } catch (Throwable t) {
            // Rethrows checked and unchecked exceptions alike without wrapping, so callers see the
            // original IOException or CancellationException.
            throw sneakyThrow(t);
        }
    }

    /**
     * Applies transform to one part and recomputes the entry's totals from all parts; an unknown
     * slug or an index out of range leaves everything unchanged.
     */
    public static final void updatePart(DownloadManager manager, String slug, int index, Function1 transform) {
        DownloadEntry entry = manager.downloads.get(slug);
        if (entry != null) {
            List files = entry.getFiles();
            if (index >= 0 && index < files.size()) {
                ArrayList updated = new ArrayList(files);
                updated.set(index, transform.invoke(updated.get(index)));
                // Sums over the updated list: parts at 100 of 200 and 50 of 100 bytes give 150 of
                // 300, a progress of 0.5.
                long downloaded = 0L;
                for (DownloadFile part : (ArrayList<DownloadFile>) updated) {
                    downloaded += part.downloadedBytes;
                }
                long total = 0L;
                for (DownloadFile part : (ArrayList<DownloadFile>) updated) {
                    total += part.sizeBytes;
                }
                manager.updateState(DownloadEntry.copyWithMask(entry, DownloadStatus.DOWNLOADING, total > 0L ? (float) downloaded / total : 0.0F, downloaded, total, null, updated, 112767));
            }
        }
    }

    /**
     * Single-file entries lose one file; multi-part entries lose their whole directory. Failures
     * are swallowed so callers can always go on to drop the entry.
     */
    public static void deleteFiles(DownloadEntry entry) {
        File file = new File(entry.filePath);
        try {
            if (entry.getHasFiles()) {
                // Bottom-up order deletes the files inside a directory before the directory
                // itself, which can only be removed once empty.
                FileTreeWalk walker = FilesKt.walkBottomUp(file);
                Iterator<File> iterator = walker.iterator();
                boolean deleted = true;
                while (iterator.hasNext()) {
                    File child = iterator.next();
                    deleted = (child.delete() || !child.exists()) && deleted;
                }
                return;
            }
            file.delete();
        } catch (Throwable e) {
        }
    }

    /** A blank checksum falls back to checking for a zip header. */
    public static boolean matchesChecksum(File file, String sha256) {
        // Empty or missing files fail at once; a read error while hashing counts as a mismatch.
        if (file.isFile() && file.length() > 0L) {
            boolean matches;
            try {
                if (!StringsKt.isBlank(sha256)) {
                    String actual = sha256Hex(file);
                    String expected = StringsKt.trim(sha256).toString().toLowerCase(Locale.ROOT);
                    matches = Intrinsics.areEqual(actual, expected);
                } else {
                    matches = hasZipHeader(file);
                }
            } catch (Throwable e) {
                matches = false;
            }
            if (matches) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same test as matchesChecksum, but the expected hash comes from the entry. The expected value
     * is trimmed and lowercased before the comparison.
     */
    public static boolean isValidFile(DownloadEntry entry, File file) {
        if (file.isFile() && file.length() > 0L) {
            boolean matches;
            try {
                if (!StringsKt.isBlank(entry.sha256)) {
                    String actual = sha256Hex(file);
                    String expected = StringsKt.trim(entry.sha256).toString().toLowerCase(Locale.ROOT);
                    matches = Intrinsics.areEqual(actual, expected);
                } else {
                    matches = hasZipHeader(file);
                }
            } catch (Throwable e) {
                matches = false;
            }
            if (matches) {
                return true;
            }
        }
        return false;
    }

    /** Returns the lowercase hex SHA-256 of the file, or null if it can't be read. */
    public static String sha256Hex(File file) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            FileInputStream stream = new FileInputStream(file);
            Throwable failure = null;
            try {
                byte[] buffer = new byte[8192];
                while (true) {
                    int read = stream.read(buffer);
                    if (read < 0) {
                        break;
                    }
                    digest.update(buffer, 0, read);
                }
            } catch (Throwable t) {
                failure = t;
                throw t;
            } finally {
                CloseableKt.closeFinally(stream, failure);
            }
            byte[] hash = digest.digest();
            // Joins the hex strings of the 32 digest bytes with no separator and no limit.
            return ArraysKt.joinToString(hash, "", "", "", -1, "...", (Function1) DownloadStateLambda.HEX_BYTE);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * An entry with no parts is invalid. Every part must be READY, exist, match its recorded size
     * exactly and pass its checksum.
     */
    public static boolean arePartsValid(DownloadEntry entry) {
        if (entry.getFiles().isEmpty()) {
            return false;
        }
        List files = entry.getFiles();
        if (files.isEmpty()) {
            return true;
        }
        for (DownloadFile part : (List<DownloadFile>) files) {
            if (part.state == DownloadStatus.READY) {
                File file = new File(part.filePath);
                // The size is compared before hashing, so a truncated part fails without being
                // read.
                if (file.isFile() && file.length() == part.sizeBytes && matchesChecksum(file, part.sha256)) {
                    continue;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Creates a new entry and launches it at once, replacing any earlier entry for the same id.
     */
    public final void enqueue(App app, int fromVersionCode) {
        File externalFilesDir = this.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Uses app-specific external storage when it is available and falls back to internal
        // storage. The file name joins id and version code, for example maps-12.apk.
        File downloadDir = externalFilesDir != null ? new File(externalFilesDir, "marketplace") : new File(this.context.getFilesDir(), "marketplace-downloads");
        downloadDir.mkdirs();
        DownloadEntry downloadEntry = new DownloadEntry(app.getId(), app.getDisplayName(), app.getPkg(), app.getIconUrl(), app.getApkUrl(), app.getVersionSafe(), app.getVersionCode(), 0L, new File(downloadDir, app.getId() + "-" + app.getVersionCode() + ".apk").getAbsolutePath(), app.getSha256Safe(), null, null, fromVersionCode, 59136);
        updateState(downloadEntry);
        launchDownload(downloadEntry);
    }

    /**
     * Chooses by the current state: active downloads and valid finished files are left alone, a
     * paused one is resumed, a failed one is retried, and a missing one is enqueued.
     */
    public final void startDownload(App app, int fromVersionCode) {
        String id = app.getId();
        ConcurrentHashMap downloads = this.downloads;
        DownloadEntry downloadEntry = (DownloadEntry) downloads.get(id);
        DownloadStatus state = downloadEntry != null ? downloadEntry.state : null;
        if (state == null) {
            enqueue(app, fromVersionCode);
        } else {
            switch (state) {
                case QUEUED:
                case DOWNLOADING:
                case VERIFYING:
                    return;
                // A finished multi-part entry is always kept. A single file is kept only while it
                // still passes isValidFile.
                case READY: {
                    if (downloadEntry.getHasFiles()) {
                        return;
                    }
                    File file = new File(downloadEntry.filePath);
                    if (file.isFile() && file.length() > 0L && isValidFile(downloadEntry, file)) {
                        return;
                    }
                    // An invalid finished file is removed together with its entry, and control
                    // falls through into the default case to enqueue it again.
                    file.delete();
                    downloads.remove(id);
                    publishState();
                    saveState();
                }
                // an invalid finished file is downloaded again
                default:
                    enqueue(app, fromVersionCode);
                    break;
                case PAUSED:
                    resume(id);
                    break;
                case FAILED:
                    retry(id, app);
                    break;
            }
        }
        // Reached only by the branches that did not return early.
        DownloadLaunches.launchTrackDownload(this, id);
    }

    public final void publishState() {
        // Copies the live map so observers hold a snapshot that later puts and removes don't
        // change.
        Map<String, DownloadEntry> map = MapsKt.toMap(this.downloads);
        this.downloadsFlow.setValue(map);
    }

    /**
     * Multi-part entries are cleared first, so startDownload enqueues them again from scratch;
     * single-file entries go straight to startDownload, where their state decides what happens.
     */
    public final void restartDownload(App app, int fromVersionCode) {
        ConcurrentHashMap downloads = this.downloads;
        DownloadEntry downloadEntry = (DownloadEntry) downloads.get(app.getId());
        if (downloadEntry != null && downloadEntry.getHasFiles()) {
            deleteFiles(downloadEntry);
            downloads.remove(app.getId());
            publishState();
            saveState();
        }
        startDownload(app, fromVersionCode);
    }

    /**
     * Flags are stored before the job is launched, so the job and any pause or cancel call share
     * the same object from the start.
     */
    public final void launchDownload(DownloadEntry entry) {
        DownloadFlags downloadFlags = new DownloadFlags();
        this.jobFlags.put(entry.slug, downloadFlags);
        Job job = DownloadLaunches.launchDownloadJob(this, entry, downloadFlags);
        this.jobs.put(entry.slug, job);
        ensureServiceStarted(this, entry);
    }

    /**
     * Same as launchDownload, but the job fetches the entry's parts.
     */
    public final void launchMultiPartDownload(DownloadEntry entry) {
        DownloadFlags downloadFlags = new DownloadFlags();
        this.jobFlags.put(entry.slug, downloadFlags);
        Job job = DownloadLaunches.launchPartsJob(this, entry, downloadFlags);
        this.jobs.put(entry.slug, job);
        ensureServiceStarted(this, entry);
    }

    /**
     * Keeps the service while any entry is queued, downloading or verifying. An empty map, or one
     * holding only other states, stops it.
     */
    public final void stopServiceIfIdle() {
        Context context = this.context;
        Collection entries = this.downloads.values();
        if (!entries.isEmpty()) {
            for (DownloadEntry downloadEntry : (Iterable<DownloadEntry>) entries) {
                DownloadStatus state = downloadEntry.state;
                if (state == DownloadStatus.DOWNLOADING || state == DownloadStatus.QUEUED || state == DownloadStatus.VERIFYING) {
                    return;
                }
            }
        }
        try {
            context.stopService(new Intent(context, DownloadForegroundService.class));
        } catch (Exception e) {
        }
    }

    /**
     * Writes the whole map as one list, overwriting the previous file; errors are ignored, so a
     * failed save keeps the older state on disk.
     */
    public final void saveState() {
        try {
            Collection entries = this.downloads.values();
            String json = this.gson.toJson(CollectionsKt.toList(entries));
            FilesKt.writeText(this.stateFile, json, Charsets.UTF_8);
        } catch (Exception e) {
        }
    }

    /**
     * Single path for storing an entry: the map is written, then published, then saved or shown in
     * a notification depending on the state.
     */
    public final void updateState(DownloadEntry entry) {
        this.downloads.put(entry.slug, entry);
        publishState();
        DownloadStatus state = entry.state;
        int ordinal = state.ordinal();
        // Only states with ordinal 2, 4, 5 or 6 are written to disk, so frequent progress updates
        // cause no file writes.
        if (ordinal == 2 || ordinal == 4 || ordinal == 5 || ordinal == 6) {
            saveState();
        }
        // States with ordinal 0 or 1 show an ongoing progress notification under the foreground
        // service's id; any other state drops the remembered percent so the next run redraws it.
        if (ordinal == 0 || ordinal == 1) {
            int progressPercent = entry.getProgressPercent();
            Integer notified = this.notifiedPercent.get(entry.slug);
            // only rebuild the notification when the percentage changes
            if (notified == null || notified.intValue() != progressPercent) {
                this.notifiedPercent.put(entry.slug, Integer.valueOf(progressPercent));
                Notification notification = NotificationHelper.builder(this.context).setSmallIcon(R.drawable.ic_notification).setContentTitle(entry.appName).setContentText("Downloading…").setProgress(100, progressPercent, false).setOngoing(true).build();
                try {
                    this.notificationManager.notify(DownloadForegroundService.NOTIFICATION_ID, notification);
                } catch (Exception e) {
                }
            }
        } else {
            this.notifiedPercent.remove(entry.slug);
        }
    }

    /**
     * Stops the job, deletes the files and removes the entry completely, so the slug disappears
     * from observers and from disk.
     */
    public final void cancel(String slug) {
        Job job = this.jobs.get(slug);
        if (job != null) {
            job.cancel(null);
        }
        DownloadEntry downloadEntry = this.downloads.remove(slug);
        if (downloadEntry != null) {
            deleteFiles(downloadEntry);
        }
        publishState();
        saveState();
        stopServiceIfIdle();
    }

    /**
     * Only PAUSED entries are relaunched; the QUEUED copy is handed to the job, and launchDownload
     * itself does not store it.
     */
    public final void resume(String slug) {
        DownloadEntry downloadEntry = this.downloads.get(slug);
        if (downloadEntry == null || downloadEntry.state != DownloadStatus.PAUSED) {
            return;
        }
        if (downloadEntry.getHasFiles()) {
            // Recreates the parts directory in case it was removed, so writing parts doesn't fail
            // on a missing folder.
            new File(downloadEntry.filePath).mkdirs();
            launchMultiPartDownload(DownloadEntry.copyWithMask(downloadEntry, DownloadStatus.QUEUED, 0.0F, 0L, 0L, null, null, 130943));
        } else {
            launchDownload(DownloadEntry.copyWithMask(downloadEntry, DownloadStatus.QUEUED, 0.0F, 0L, 0L, null, null, 130943));
        }
    }

    /**
     * Multi-part entries restart every part; single-file entries lose their file and are enqueued
     * again.
     */
    public final void retry(String slug, App app) {
        ConcurrentHashMap downloads = this.downloads;
        DownloadEntry downloadEntry = (DownloadEntry) downloads.get(slug);
        if (downloadEntry != null && downloadEntry.getHasFiles()) {
            restartParts(downloadEntry);
            return;
        }
        DownloadEntry previous = (DownloadEntry) downloads.get(slug);
        if (previous != null) {
            deleteFiles(previous);
        }
        // The new entry gets 0 as fromVersionCode, not the value stored on the failed entry.
        enqueue(app, 0);
    }

    /**
     * Deletes all part files and resets each part to 0 bytes and QUEUED. The total is the sum of
     * part sizes, for example 3000 and 1000 bytes give 4000, and the reset entry is stored before
     * its job launches.
     */
    public final void restartParts(DownloadEntry download) {
        deleteFiles(download);
        Iterator it = download.getFiles().iterator();
        long total = 0L;
        while (it.hasNext()) {
            total += ((DownloadFile) it.next()).sizeBytes;
        }
        Iterable files = download.getFiles();
        // The list is sized to the part count and keeps the parts' order, so indexes used by
        // updatePart still match.
        ArrayList resetFiles = new ArrayList(download.getFiles().size());
        for (DownloadFile downloadFile : (Iterable<DownloadFile>) files) {
            resetFiles.add(DownloadFile.copyWithProgress(downloadFile, 0L, DownloadStatus.QUEUED));
        }
        DownloadEntry queued = DownloadEntry.copyWithMask(download, DownloadStatus.QUEUED, 0.0F, 0L, total, null, resetFiles, 104575);
        new File(queued.filePath).mkdirs();
        updateState(queued);
        launchMultiPartDownload(queued);
    }

    /**
     * Every download is launched as soon as it is queued, so no entry waits for an earlier one to
     * finish and there is nothing to advance here.
     */
    public final void processQueue() {
    }

    /** Hands each finished download that still waits for its install to callback. */
    public final void retryPending(Function1<DownloadEntry, Unit> callback) {
        // Walks the live map, so an entry that becomes READY during the loop may or may not be
        // passed to callback.
        for (DownloadEntry entry : this.downloads.values()) {
            if (entry.state == DownloadStatus.READY) {
                callback.invoke(entry);
            }
        }
    }

    /**
     * Exploits erased generics: the cast to T is unchecked, so any Throwable is thrown as is
     * without wrapping; the declared return value is never produced.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
