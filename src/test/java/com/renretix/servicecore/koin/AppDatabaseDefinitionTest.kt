/*
 * Writes a bare SQLite file at the app's database path, with one `chat` table, one row and a
 * chosen user_version. It then builds AppDatabase through AppDatabaseDefinition, using an isolated
 * Koin that provides only the Context and AppProperties. Room reads the file's version when it
 * opens and applies its migrations or recreation. The tests read the result back through the
 * opened database. fileAtVersion must run before open(), and each test closes the database at the
 * end.
 */
package com.renretix.servicecore.koin

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.renretix.commons.properties.AppProperties
import com.renretix.global.properties.AppPropertiesImpl
import com.renretix.servicecore.internal.dao.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Opening the app's database file of an older version: the registered migrations bring it to the
 * version-23 schema (which Room checks against AppDatabase) keeping its rows; a version with no
 * chain of steps is recreated empty.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseDefinitionTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val appProperties = AppPropertiesImpl(app)

    private fun fileAtVersion(version: Int) {
        // The parent directory is created first, because openOrCreateDatabase fails when the
        // databases folder does not exist yet.
        val file = app.getDatabasePath(appProperties.appDBName()).apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            execSQL("CREATE TABLE `chat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` INTEGER NOT NULL, `message` TEXT NOT NULL)")
            execSQL("INSERT INTO `chat` (`orderId`, `message`) VALUES (?, ?)", arrayOf<Any>(7, "on my way"))
            // Sets SQLite's user_version, which Room takes as the schema version to migrate from.
            this.version = version
            close()
        }
    }

    private fun open(): AppDatabase {
        // A standalone Koin application, not the global one, so no stopKoin is needed.
        val scope = koinApplication {
            modules(module {
                single<Context> { app }
                single<AppProperties> { appProperties }
            })
        }.koin.rootScope
        // The definition is called directly with the root scope and no parameters, as Koin would
        // call it.
        return AppDatabaseDefinition(scope, parametersOf())
    }

    /**
     * `use` closes the cursor; the result holds column 0 of each row, in cursor order.
     */
    private fun AppDatabase.rows(sql: String): List<String> =
        openHelper.readableDatabase.query(sql).use { c -> List(c.count) { c.moveToPosition(it); c.getString(0) } }

    @Test
    fun anUpgradeAlongTheRegisteredStepsEndsAtTheVersion23SchemaWithItsRows() {
        fileAtVersion(20)

        val db = open()

        assertEquals(23, db.openHelper.readableDatabase.version)
        // Android, Room and SQLite bookkeeping tables are left out. ORDER BY uses SQLite's default
        // binary collation, so capitalised names come first and "RecentlySearchText" sorts before
        // "chat".
        assertEquals(listOf("Address", "AddressSearch", "Configuration", "EventData", "RecentlySearchText", "chat",
            "orderreminderviewmodel", "shoprecentlysearch", "table_vertical"),
            db.rows("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'room_master_table', 'sqlite_sequence') ORDER BY name"))
        // The row inserted at version 20 survives the migrations.
        assertEquals(listOf("on my way"), db.rows("SELECT message FROM chat"))
        db.close()
    }

    @Test
    fun aVersionWithoutAChainOfStepsIsRecreatedEmpty() {
        fileAtVersion(6)

        val db = open()

        assertEquals(23, db.openHelper.readableDatabase.version)
        // The `chat` table exists again, but its version-6 row is gone.
        assertEquals(emptyList<String>(), db.rows("SELECT message FROM chat"))
        db.close()
    }
}
