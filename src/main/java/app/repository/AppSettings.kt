/*
 * Gives any Context a preferences DataStore, replacing a corrupt file with what the shared
 * corruption handler produces.
 */
package app.repository

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate builds one DataStore per process, so every Context reads this same file.
 */
val Context.dataStore by preferencesDataStore(
    name = "renroro_apps_settings",
    corruptionHandler = ReplaceFileCorruptionHandler(PreferencesCorruptionHandler.handler)
)
