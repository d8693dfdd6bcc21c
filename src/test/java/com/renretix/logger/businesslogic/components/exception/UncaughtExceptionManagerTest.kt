/*
 * Checks how `UncaughtExceptionManager.reviveApp` recovers from a crash. With false it opens
 * `CrashActivity` marked as restarted, and that screen's restart button starts the splash. With
 * true it goes straight to the splash. In both paths the splash must start with
 * `FLAG_ACTIVITY_CLEAR_TASK`.
 */
package com.renretix.logger.businesslogic.components.exception

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.renretix.R
import com.renretix.access.splash.SplashActivity
import com.renretix.logger.view.crash.CrashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UncaughtExceptionManagerTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The manager comes from the global Koin context that the test's application started.
     */
    private val manager = GlobalContext.get().koin.get<UncaughtExceptionManager>()

    @Test
    fun aFirstCrashShowsTheCrashScreenWhichRestartsTheApp() {
        // Built without `setup()`: `reviveApp` only needs an activity instance, not a running one.
        val screen = Robolectric.buildActivity(SplashActivity::class.java).get()
        manager.reviveApp(screen, false)

        val crash = shadowOf(app).nextStartedActivity
        assertEquals(CrashActivity::class.java.name, crash.component?.className)
        // The crash screen is told it was reached by a restart through the
        // `crash_handler_restarted` extra.
        assertTrue(crash.getBooleanExtra("crash_handler_restarted", false))
        val crashScreen = Robolectric.buildActivity(CrashActivity::class.java, crash).setup().get()
        crashScreen.findViewById<android.view.View>(R.id.crashRestart).performClick()
        assertSplashWithClearedTask(shadowOf(crashScreen).nextStartedActivity)
    }

    @Test
    fun aCrashAfterARestartGoesStraightToTheSplash() {
        // The crash screen is given the restarted extra, the state it has after a first crash.
        val crashScreen = Robolectric.buildActivity(CrashActivity::class.java, Intent().putExtra("crash_handler_restarted", true)).get()
        manager.reviveApp(crashScreen, true)

        assertSplashWithClearedTask(shadowOf(crashScreen).nextStartedActivity)
    }

    private fun assertSplashWithClearedTask(intent: Intent) {
        assertEquals(SplashActivity::class.java.name, intent.component?.className)
        // The bit test requires that the splash starts in a cleared task, so no screen from before
        // the crash remains beneath it.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
