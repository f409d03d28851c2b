package com.renroro.apps.download;

import app.download.DownloadEntry;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * This TypeToken subclass keeps List<DownloadEntry> available to Gson at runtime.
 */
public final class DownloadEntryListType extends TypeToken<List<DownloadEntry>> {
}
