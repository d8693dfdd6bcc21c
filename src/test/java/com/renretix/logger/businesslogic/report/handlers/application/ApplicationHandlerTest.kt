/*
 * Checks the crash path under Robolectric. The process-wide uncaught-exception handler must
 * already be an ApplicationHandler. A second one, wrapping it, is added to the report handlers
 * taken from Koin. An exception on a worker thread must then start CrashActivity, finish the open
 * DebugActivity, kill the process, call System.exit with 10 and save one exception report. NoExit
 * turns that exit into an exception on the crashing thread, and savedReports polls the
 * EventLogRepository while advancing the main looper.
 */
package com.renretix.logger.businesslogic.report.handlers.application

import android.app.Application
import android.os.Looper
import android.os.Process
import androidx.test.core.app.ApplicationProvider
import com.renretix.logger.businesslogic.configuration.handler.ApplicationConfiguration
import com.renretix.logger.businesslogic.report.Reference
import com.renretix.logger.businesslogic.report.ReportHandlerInterface
import com.renretix.logger.view.crash.CrashActivity
import com.renretix.logger.view.debug.DebugActivity
import com.renretix.models.log.EventLogRepository
import com.renretix.models.models.db.EventData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import java.security.Permission
import java.time.Duration
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class ApplicationHandlerTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aCrashOnAnyThreadSavesAReportShowsTheCrashScreenAndEndsTheProcess() {
        // RenreTix installs the crash handler for the process; LoggerManager keeps the first
        // Application's, so this Application's handler joins the report handlers as init adds it.
        val installed = Thread.getDefaultUncaughtExceptionHandler()
        assertTrue(installed is ApplicationHandler)
        GlobalContext.get().koin.get<ReportHandlerInterface>()
            .addHandler(ApplicationHandler(app, ApplicationConfiguration(), installed), Reference.APP_HANDLER_REFERENCE)
        // A live screen must exist so the test can check that the crash finishes it.
        val screen = Robolectric.buildActivity(DebugActivity::class.java).setup().get()

        val exits = NoExit()
        // Installed before the crash so that System.exit in the handler throws SecurityException
        // instead of stopping the JVM that runs the tests.
        System.setSecurityManager(exits)
        try {
            // join returns only after the worker has died, and a thread hands its uncaught
            // exception to the handler before it dies, so the checks below see the handler's
            // effects.
            thread(name = "worker") { throw IllegalStateException("boom") }.join()
        } finally {
            // Both steps run even if the crash path throws, so later tests inherit neither this
            // SecurityManager nor the wrapped handler.
            System.setSecurityManager(null)
            Thread.setDefaultUncaughtExceptionHandler(installed)
        }

        assertEquals(CrashActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(screen.isFinishing)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        // The status that checkExit recorded from the handler's exit call.
        assertEquals(10, exits.status)
        val report = savedReports().single()
        assertEquals("boom", report.name)
        // The report names the crashing thread and the module of the last screen.
        assertTrue(report.exception!!.contains("\"name\":\"worker\""))
        assertTrue(report.exception!!.contains("\"module\":\"logger\""))
    }

    /**
     * Polls up to 40 rounds: each asks the repository for exception logs, advances the main looper
     * 100 ms so its callback can deliver, then sleeps 50 ms; after the last round it returns
     * whatever was seen, possibly an empty list.
     */
    private fun savedReports(): List<EventData> {
        val repository = GlobalContext.get().koin.get<EventLogRepository>()
        var reports = emptyList<EventData>()
        for (i in 0 until 40) {
            repository.getExceptionsLog { reports = it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (reports.isNotEmpty()) break
            Thread.sleep(50)
        }
        return reports
    }

    /** Refuses System.exit, so the handler's end of the process ends only the crashing thread. */
    private class NoExit : SecurityManager() {
        /**
         * Stays null unless System.exit was attempted while this manager was installed.
         */
        var status: Int? = null

        /**
         * Both permission overloads allow everything, so installing this manager blocks nothing
         * but exits.
         */
        override fun checkPermission(perm: Permission) = Unit

        override fun checkPermission(perm: Permission, context: Any?) = Unit

        override fun checkExit(status: Int) {
            this.status = status
            throw SecurityException("exit $status")
        }
    }
}
