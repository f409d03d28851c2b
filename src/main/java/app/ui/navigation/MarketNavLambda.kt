package app.ui.navigation

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import app.ui.screens.DownloadsScreen
import com.renroro.apps.ui.viewmodel.MarketplaceViewModel

/**
 * One function object serves two unrelated callbacks. `kind` picks which one, and `captured` must
 * match it: a SupportSQLiteQuery for 0 (the cursor factory, invoked with four arguments), a
 * MarketplaceViewModel otherwise (the "downloads" destination, invoked with the scope and entry).
 */
class MarketNavLambda(val captured: Any?, val kind: Int) :
    (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Kind 0 acts as a cursor factory. The captured query binds its arguments onto the
        // SQLiteQuery before the cursor is built over it. A null query throws.
        val factory = p1 as SQLiteDatabase?
        val masterQuery = p2 as SQLiteCursorDriver?
        val editTable = p3 as String?
        val query = p4 as SQLiteQuery?
        val program = query!!
        // sqlite-framework's FrameworkSQLiteProgram is internal: the same delegation to the query.
        (captured as SupportSQLiteQuery).bindTo(object : SupportSQLiteProgram {
            override fun bindNull(index: Int) = program.bindNull(index)
            override fun bindLong(index: Int, value: Long) = program.bindLong(index, value)
            override fun bindDouble(index: Int, value: Double) = program.bindDouble(index, value)
            override fun bindString(index: Int, value: String) = program.bindString(index, value)
            override fun bindBlob(index: Int, value: ByteArray) = program.bindBlob(index, value)
            override fun clearBindings() = program.clearBindings()
            override fun close() = program.close()
        })
        return SQLiteCursor(masterQuery, editTable, query)
    }

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        DownloadsScreen(
            vm = captured as MarketplaceViewModel,
            onOpenApp = null,
        )
    }
}
