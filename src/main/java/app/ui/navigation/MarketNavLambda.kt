package app.ui.navigation

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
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
 */
class MarketNavLambda(val captured: Any?, val kind: Int) :
    (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        0 -> {
            // Kind 0 acts as a cursor factory. The captured query binds its arguments onto the
            // SQLiteQuery before the cursor is built over it. A null query throws.
            val factory = p1 as SQLiteDatabase?
            val masterQuery = p2 as SQLiteCursorDriver?
            val editTable = p3 as String?
            val query = p4 as SQLiteQuery?
            (captured as SupportSQLiteQuery).bindTo(FrameworkSQLiteProgram(query!!))
            SQLiteCursor(masterQuery, editTable, query)
        }
        else -> {
            val `$this$composable` = p1 as AnimatedContentScope
            val it = p2 as NavBackStackEntry
            val `$composer` = p3 as Composer
            val `$changed` = (p4 as Number).toInt()
            // The start and end markers both check isTraceInProgress, so they stay paired.
            if (isTraceInProgress()) {
                traceEventStart(
                    655151728,
                    `$changed`,
                    -1,
                    "com.renroro.apps.ui.navigation.MarketApp.<anonymous>.<anonymous>.<anonymous> (MarketNav.kt:326)",
                )
            }
            DownloadsScreen(
                vm = captured as MarketplaceViewModel,
                onOpenApp = null,
                `$composer` = `$composer`,
                `$changed` = 8,
                `$default` = 2,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            Unit
        }
    }
}
