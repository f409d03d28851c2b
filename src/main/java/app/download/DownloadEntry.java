/*
 * Holds one app download's state in final fields: app identity and version, DownloadStatus, byte
 * counts and progress, local path, checksum, an optional error and an optional list of
 * DownloadFile parts. Updates build new instances. copyWithMask keeps each field whose mask bit is
 * set and takes the passed value otherwise. The 14-argument constructor uses the same bit layout
 * to fill defaults for a fresh QUEUED entry. getSizeText and getProgressPercent derive display
 * values from downloadedBytes and totalBytes, and getFiles hides a null list from getHasFiles.
 * equals, hashCode and toString cover all 17 fields.
 */
package app.download;

import kotlin.jvm.internal.Intrinsics;
import com.renroro.apps.data.model.Models;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Instances are not changed in place, and equality is by value over all fields, so a change in
 * progress alone makes a new, unequal entry.
 */
public final class DownloadEntry {
    public final String apkUrl;
    public final String appName;
    public final String slug;
    /**
     * Null when no error is recorded; the queued constructor always passes null.
     */
    public final String error;
    /**
     * May be null; read it through getFiles to get an empty list instead.
     */
    public final List<DownloadFile> files;
    public final long downloadedBytes;
    public final String iconUrl;
    public final String packageName;
    /**
     * Stored independently of getProgressPercent, which is recomputed from the byte counts, so the
     * two values can disagree.
     */
    public final float progress;
    public final String sha256;
    public final DownloadStatus state;
    public final String filePath;
    /**
     * Zero or less is treated as an unknown total by getSizeText and getProgressPercent.
     */
    public final long totalBytes;
    public final String versionName;
    public final int versionCode;
    public final String updateType;
    public final int fromVersionCode;

    /**
     * Null-checks the nine String arguments other than error; state, error and files are stored
     * without a check.
     */
    public DownloadEntry(String slug, String appName, String packageName, String iconUrl, String apkUrl, String versionName, int versionCode, DownloadStatus state, float progress, long downloadedBytes, long totalBytes, String filePath, String sha256, String error, List<DownloadFile> files, String updateType, int fromVersionCode) {
        Intrinsics.checkNotNullParameter(slug, "slug");
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        Intrinsics.checkNotNullParameter(apkUrl, "apkUrl");
        Intrinsics.checkNotNullParameter(versionName, "versionName");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(sha256, "sha256");
        Intrinsics.checkNotNullParameter(updateType, "updateType");
        this.slug = slug;
        this.appName = appName;
        this.packageName = packageName;
        this.iconUrl = iconUrl;
        this.apkUrl = apkUrl;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.state = state;
        this.progress = progress;
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
        this.filePath = filePath;
        this.sha256 = sha256;
        this.error = error;
        this.files = files;
        this.updateType = updateType;
        this.fromVersionCode = fromVersionCode;
    }

    // Copies the fields whose bit is set in mask; the others come from the arguments or stay unset.
    public static DownloadEntry copyWithMask(DownloadEntry entry, DownloadStatus state, float progress, long downloadedBytes, long totalBytes, String error, ArrayList<DownloadFile> files, int mask) {
        // Bits follow the constructor's parameter order, from 1 for slug up to 65536 for
        // fromVersionCode. Where no argument matches, a clear bit yields null or 0, so bits 1 to
        // 64, 2048, 4096 and 32768 must be set or the checks below fail. Example: mask 130175 (all
        // 17 bits minus 128, 256 and 512) keeps everything but state, progress and
        // downloadedBytes, which come from the arguments.
        String slug = (mask & 1) != 0 ? entry.slug : null;
        String appName = (mask & 2) != 0 ? entry.appName : null;
        String packageName = (mask & 4) != 0 ? entry.packageName : null;
        String iconUrl = (mask & 8) != 0 ? entry.iconUrl : null;
        String apkUrl = (mask & 16) != 0 ? entry.apkUrl : null;
        String versionName = (mask & 32) != 0 ? entry.versionName : null;
        int versionCode = (mask & 64) != 0 ? entry.versionCode : 0;
        DownloadStatus newState = (mask & 128) != 0 ? entry.state : state;
        float newProgress = (mask & 256) != 0 ? entry.progress : progress;
        long newDownloadedBytes = (mask & 512) != 0 ? entry.downloadedBytes : downloadedBytes;
        long newTotalBytes = (mask & 1024) != 0 ? entry.totalBytes : totalBytes;
        String filePath = (mask & 2048) != 0 ? entry.filePath : null;
        String sha256 = (mask & 4096) != 0 ? entry.sha256 : null;
        String newError = (mask & 8192) != 0 ? entry.error : error;
        // A null files value passes through unchecked and stays null.
        List<DownloadFile> newFiles = (mask & 16384) != 0 ? entry.files : files;
        String updateType = (32768 & mask) != 0 ? entry.updateType : null;
        int fromVersionCode = (mask & 65536) != 0 ? entry.fromVersionCode : 0;
        // These run on the resolved values, so a null from a clear bit, or a null state argument
        // with bit 128 clear, fails here before construction.
        Intrinsics.checkNotNullParameter(slug, "slug");
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        Intrinsics.checkNotNullParameter(apkUrl, "apkUrl");
        Intrinsics.checkNotNullParameter(versionName, "versionName");
        Intrinsics.checkNotNullParameter(newState, "state");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(sha256, "sha256");
        Intrinsics.checkNotNullParameter(updateType, "updateType");
        return new DownloadEntry(slug, appName, packageName, iconUrl, apkUrl, versionName, versionCode, newState, newProgress, newDownloadedBytes, newTotalBytes, filePath, sha256, newError, newFiles, updateType, fromVersionCode);
    }

    public final String getSizeText() {
        // With a known total both counts are formatted and joined with " / "; with no total only
        // the downloaded count is shown, and an empty string when nothing has been downloaded.
        if (this.totalBytes > 0) {
            return Models.formatBytes(this.downloadedBytes) + " / " + Models.formatBytes(this.totalBytes);
        }
        long downloaded = this.downloadedBytes;
        return downloaded > 0 ? Models.formatBytes(downloaded) : "";
    }

    /**
     * A null files field reads as empty, so callers never get null here.
     */
    public final List<DownloadFile> getFiles() {
        List<DownloadFile> files = this.files;
        return files == null ? Collections.emptyList() : files;
    }

    public final boolean getHasFiles() {
        return !getFiles().isEmpty();
    }

    public final int getProgressPercent() {
        // Multiplies before dividing so integer division keeps precision: 750 of 1000 bytes gives
        // 75000 / 1000 = 75, and 999 of 1000 truncates to 99.
        if (this.totalBytes > 0) {
            return (int) ((this.downloadedBytes * 100) / this.totalBytes);
        }
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadEntry)) {
            return false;
        }
        DownloadEntry downloadEntry = (DownloadEntry) other;
        // progress is compared with Float.compare, so NaN equals NaN while 0.0f and -0.0f differ;
        // files uses List equality, with null equal only to null.
        return Intrinsics.areEqual(this.slug, downloadEntry.slug) && Intrinsics.areEqual(this.appName, downloadEntry.appName) && Intrinsics.areEqual(this.packageName, downloadEntry.packageName) && Intrinsics.areEqual(this.iconUrl, downloadEntry.iconUrl) && Intrinsics.areEqual(this.apkUrl, downloadEntry.apkUrl) && Intrinsics.areEqual(this.versionName, downloadEntry.versionName) && this.versionCode == downloadEntry.versionCode && this.state == downloadEntry.state && Float.compare(this.progress, downloadEntry.progress) == 0 && this.downloadedBytes == downloadEntry.downloadedBytes && this.totalBytes == downloadEntry.totalBytes && Intrinsics.areEqual(this.filePath, downloadEntry.filePath) && Intrinsics.areEqual(this.sha256, downloadEntry.sha256) && Intrinsics.areEqual(this.error, downloadEntry.error) && Intrinsics.areEqual(this.files, downloadEntry.files) && Intrinsics.areEqual(this.updateType, downloadEntry.updateType) && this.fromVersionCode == downloadEntry.fromVersionCode;
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order with multiplier 31, covering the same fields
        // equals compares.
        int hash = ((((((((((((((((((((((((this.slug.hashCode() * 31) + this.appName.hashCode()) * 31) + this.packageName.hashCode()) * 31) + this.iconUrl.hashCode()) * 31) + this.apkUrl.hashCode()) * 31) + this.versionName.hashCode()) * 31) + this.versionCode) * 31) + this.state.hashCode()) * 31) + Float.hashCode(this.progress)) * 31) + Long.hashCode(this.downloadedBytes)) * 31) + Long.hashCode(this.totalBytes)) * 31) + this.filePath.hashCode()) * 31) + this.sha256.hashCode()) * 31;
        // Only error and files get a null branch, where null contributes 0.
        String error = this.error;
        int hashWithError = (hash + (error == null ? 0 : error.hashCode())) * 31;
        List<DownloadFile> files = this.files;
        return ((((hashWithError + (files != null ? files.hashCode() : 0)) * 31) + this.updateType.hashCode()) * 31) + this.fromVersionCode;
    }

    @Override
    public String toString() {
        return "DownloadEntry(slug=" + this.slug + ", appName=" + this.appName + ", packageName=" + this.packageName + ", iconUrl=" + this.iconUrl + ", apkUrl=" + this.apkUrl + ", versionName=" + this.versionName + ", versionCode=" + this.versionCode + ", state=" + this.state + ", progress=" + this.progress + ", downloadedBytes=" + this.downloadedBytes + ", totalBytes=" + this.totalBytes + ", filePath=" + this.filePath + ", sha256=" + this.sha256 + ", error=" + this.error + ", files=" + this.files + ", updateType=" + this.updateType + ", fromVersionCode=" + this.fromVersionCode + ")";
    }

    // A new queued entry; arguments whose bit is set in defaults are replaced by their default values.
    public DownloadEntry(String slug, String appName, String packageName, String iconUrl, String apkUrl, String versionName, int versionCode, long totalBytes, String filePath, String sha256, ArrayList<DownloadFile> files, String updateType, int fromVersionCode, int defaults) {
        // State is always QUEUED with progress 0, downloadedBytes 0 and error null. Bits use the
        // copyWithMask layout; 1, 2 and 4 have no default, so slug, appName and packageName always
        // come from the arguments. A set bit gives an empty string or 0, "full" for updateType and
        // null files for 16384; for example defaults 8 | 16384 blanks iconUrl and drops the files
        // list.
        this(slug, appName, packageName, (defaults & 8) != 0 ? "" : iconUrl, (defaults & 16) != 0 ? "" : apkUrl, (defaults & 32) != 0 ? "" : versionName, (defaults & 64) != 0 ? 0 : versionCode, DownloadStatus.QUEUED, 0.0f, 0L, (defaults & 1024) != 0 ? 0L : totalBytes, (defaults & 2048) != 0 ? "" : filePath, (defaults & 4096) != 0 ? "" : sha256, null, (defaults & 16384) == 0 ? files : null, (32768 & defaults) != 0 ? "full" : updateType, (defaults & 65536) != 0 ? 0 : fromVersionCode);
    }
}
