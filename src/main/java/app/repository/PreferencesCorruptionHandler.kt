/*
 * Supplies a corruption handler that ignores the exception and returns a new empty Preferences
 * every time.
 */
package app.repository

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

/** Replaces a settings file that can't be read with empty preferences, i.e. the defaults. */
object PreferencesCorruptionHandler {
    /**
     * The same lambda instance is returned on every read of handler.
     */
    val handler: (CorruptionException) -> Preferences = { emptyPreferences() }
}
