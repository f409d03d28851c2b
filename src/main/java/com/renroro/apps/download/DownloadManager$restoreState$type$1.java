package com.renroro.apps.download;

import app.download.DownloadEntry;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The anonymous TypeToken subclass keeps List<DownloadEntry> available to Gson at runtime.
 */
public final class DownloadManager$restoreState$type$1 extends TypeToken<List<DownloadEntry>> {
}
