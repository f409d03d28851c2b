@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.navigation

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram
import app.ui.screens.DownloadsScreen
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

/**
 * One function object serves two unrelated callbacks. `kind` picks which one, and `captured` must
 * match it: a SupportSQLiteQuery for 0, a MarketplaceViewModel otherwise.
 * The cursor factory is invoked with four arguments, the "downloads" destination with the scope
 * and the entry.
 */
class MarketNavLambda(val captured: Any?, val kind: Int) :
    (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Kind 0 acts as a cursor factory. The captured query binds its arguments onto the
        // SQLiteQuery before the cursor is built over it. A null query throws.
        val database = p1 as SQLiteDatabase?
        val masterQuery = p2 as SQLiteCursorDriver?
        val editTable = p3 as String?
        val query = p4 as SQLiteQuery?
        // FrameworkSQLiteProgram is internal to sqlite-framework; the file-level suppression
        // reaches it.
        (captured as SupportSQLiteQuery).bindTo(FrameworkSQLiteProgram(query!!))
        return SQLiteCursor(masterQuery, editTable, query)
    }

    @Composable
    operator fun invoke(p1: Any?, p2: Any?, p3: Composer = currentComposer, p4: Int = 0) {
        val scope = p1 as AnimatedContentScope
        val entry = p2 as NavBackStackEntry
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        // The start and end markers both check isTraceInProgress, so they stay paired.
        if (isTraceInProgress()) {
            traceEventStart(
                655151728,
                changed,
                -1,
                "com.renroro.apps.ui.navigation.MarketApp.<anonymous>.<anonymous>.<anonymous> (MarketNav.kt:326)",
            )
        }
        DownloadsScreen(
            vm = captured as MarketplaceViewModel,
            onOpenApp = null,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        Unit
    }
}
