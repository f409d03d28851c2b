/*
 * Describes one file inside a download entry's file list: name, source URL, local path, checksum,
 * total size, bytes fetched so far and DownloadStatus. Instances are not changed in place.
 * copyWithProgress returns a new one with an updated byte count and state. equals, hashCode and
 * toString cover all seven fields.
 */
package app.download;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadFile {
    public final long downloadedBytes;
    public final String filePath;
    public final String name;
    public final String sha256;
    public final DownloadStatus state;
    public final long sizeBytes;
    public final String url;

    /**
     * Every reference argument, state included, is null-checked, so hashCode can dereference each
     * field.
     */
    public DownloadFile(String name, String url, String filePath, String sha256, long sizeBytes, long downloadedBytes, DownloadStatus state) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(sha256, "sha256");
        Intrinsics.checkNotNullParameter(state, "state");
        this.name = name;
        this.url = url;
        this.filePath = filePath;
        this.sha256 = sha256;
        this.sizeBytes = sizeBytes;
        this.downloadedBytes = downloadedBytes;
        this.state = state;
    }

    // Copy with new downloaded byte count and state.
    public static DownloadFile copyWithProgress(DownloadFile downloadFile, long downloadedBytes, DownloadStatus state) {
        String name = downloadFile.name;
        String url = downloadFile.url;
        String filePath = downloadFile.filePath;
        String sha256 = downloadFile.sha256;
        long sizeBytes = downloadFile.sizeBytes;
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(sha256, "sha256");
        return new DownloadFile(name, url, filePath, sha256, sizeBytes, downloadedBytes, state);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadFile)) {
            return false;
        }
        DownloadFile downloadFile = (DownloadFile) other;
        // downloadedBytes and state take part, so two copies of the same file at different
        // progress are unequal.
        return Intrinsics.areEqual(this.name, downloadFile.name) && Intrinsics.areEqual(this.url, downloadFile.url) && Intrinsics.areEqual(this.filePath, downloadFile.filePath) && Intrinsics.areEqual(this.sha256, downloadFile.sha256) && this.sizeBytes == downloadFile.sizeBytes && this.downloadedBytes == downloadFile.downloadedBytes && this.state == downloadFile.state;
    }

    @Override
    public int hashCode() {
        // No null branches are needed because the constructor rejects null for each reference
        // field.
        return (((((((((((this.name.hashCode() * 31) + this.url.hashCode()) * 31) + this.filePath.hashCode()) * 31) + this.sha256.hashCode()) * 31) + Long.hashCode(this.sizeBytes)) * 31) + Long.hashCode(this.downloadedBytes)) * 31) + this.state.hashCode();
    }

    @Override
    public String toString() {
        return "DownloadFile(name=" + this.name + ", url=" + this.url + ", filePath=" + this.filePath + ", sha256=" + this.sha256 + ", sizeBytes=" + this.sizeBytes + ", downloadedBytes=" + this.downloadedBytes + ", state=" + this.state + ")";
    }
}
