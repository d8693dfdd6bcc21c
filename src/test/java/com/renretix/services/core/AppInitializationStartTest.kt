package com.renretix.services.core

import android.app.Application
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.renretix.access.splash.SplashActivity
import com.renretix.global.properties.AppPropertiesImpl
import com.renretix.shoplist.ui.activity.LauncherActivity
import com.renretix.utils.Preferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.renretix.routing.BackendRule
import org.junit.Rule

/**
 * The app's start: the splash's app init goes to the backend set with renretix.backend, keeps the
 * token that backend issued and goes on to the home screen; the Room database is opened on the way
 * (its event log is cleared) at the checked-in version 23.
 */
@RunWith(RobolectricTestRunner::class)
class AppInitializationStartTest {

    @get:Rule val backend = BackendRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stopKoinOfTheTest() {
        // Each test's application starts Koin again.
        stopKoin()
    }

    @Test
    fun theSplashInitialisesAgainstTheBackendAndOpensTheDatabase() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()

        var next: Intent? = null
        for (i in 0 until 60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            next = shadowOf(app).nextStartedActivity
            if (next != null) break
            Thread.sleep(50)
        }
        assertEquals(LauncherActivity::class.java.name, next?.component?.className)
        assertNotNull(backend.server.store().findValidToken(Preferences.apiToken))

        val file = app.getDatabasePath(AppPropertiesImpl(app).appDBName())
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use {
            assertEquals(23, it.version)
        }
    }
}
