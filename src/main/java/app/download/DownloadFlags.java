/*
 * Volatile cancel and pause flags, so writes show across threads.
 */
package app.download;

public final class DownloadFlags {
    public volatile boolean cancelled;
    public volatile boolean paused;
}
