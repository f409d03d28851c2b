/*
 * Maps each setting from the shared DataStore data to its own Flow, with a default for an absent
 * key. It also keeps recent searches as a single newline-joined string. Reads go through these
 * flows, and recent searches change only through addRecentSearch's atomic edit.
 */
package app.repository

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The user's settings in the DataStore renroro_apps_settings. Automatic checks and update
 * notifications are on until switched off; Wi-Fi only is off.
 */
class SettingsStore(val context: Context) {
    /**
     * map adds no deduplication, so a change to any other key emits this value again.
     */
    val onboardingDone: Flow<Boolean> = context.dataStore.data.map { it[ONBOARDING_DONE] ?: false }
    val autoUpdateCheck: Flow<Boolean> = context.dataStore.data.map { it[AUTO_UPDATE_CHECK] ?: true }
    val updateNotifications: Flow<Boolean> = context.dataStore.data.map { it[UPDATE_NOTIFICATIONS] ?: true }
    val wifiOnly: Flow<Boolean> = context.dataStore.data.map { it[WIFI_ONLY] ?: false }

    /** Newest first, one query per line. */
    val recentSearches: Flow<List<String>> = context.dataStore.data.map { prefs ->
        prefs[RECENT_SEARCHES].orEmpty().split('\n').filter { it.isNotBlank() }
    }

    /** Moves the query to the front, without duplicates, keeping the newest MAX_RECENT. */
    suspend fun addRecentSearch(query: String) {
        // The edit reads, rewrites and stores in one transaction, so concurrent additions don't
        // lose entries.
        context.dataStore.edit { prefs ->
            val old = prefs[RECENT_SEARCHES].orEmpty().split('\n').filter { it.isNotBlank() && it != query }
            // For example, stored "b\na\nc" with query "a" becomes "a\nb\nc". An eleventh distinct
            // query drops the oldest. A query containing a newline reads back as several entries.
            prefs[RECENT_SEARCHES] = (listOf(query) + old).take(MAX_RECENT).joinToString("\n")
        }
    }

    companion object {
        val ONBOARDING_DONE = booleanPreferencesKey("onboarding_done")
        val AUTO_UPDATE_CHECK = booleanPreferencesKey("auto_update_check")
        val UPDATE_NOTIFICATIONS = booleanPreferencesKey("update_notifications")
        val WIFI_ONLY = booleanPreferencesKey("wifi_only")
        val RECENT_SEARCHES = stringPreferencesKey("recent_searches")
        /**
         * Caps the saved list, including the newly added query.
         */
        const val MAX_RECENT = 10
    }
}
