/*
 * Checks that the splash shows AppInitDialog when the app's init call cannot reach a backend.
 * Setup starts a backend on a free port and hands its base URL to the network module through a
 * system property. It then stops the backend, so the address refuses connections. Teardown clears
 * the property and stops Koin, so later tests get the normal backend and a fresh Koin.
 */
package com.renretix.access.splash

import android.content.Intent
import android.os.Looper
import backend.BackendServer
import com.renretix.activities.dialogs.AppInitDialog
import com.renretix.servicecore.koin.NetworkModule
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashInitErrorTest {

    @Before
    fun pointTheAppAtAStoppedBackend() {
        // The app init call then fails to connect: the splash's error result.
        val backend = BackendServer.start(0)
        System.setProperty(NetworkModule.BACKEND_PROPERTY, backend.baseUrl())
        // Stopping only after the URL is read leaves an address that nothing listens on, so the
        // init call fails to connect instead of getting an answer.
        backend.stop()
    }

    @After
    fun clearTheBackend() {
        System.clearProperty(NetworkModule.BACKEND_PROPERTY)
        // Each test's application starts Koin again.
        stopKoin()
    }

    @Test
    fun aFailedAppInitShowsTheRetryDialog() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()

        var dialog: Any? = null
        // Polls at most 40 times. Each round advances the main looper by 250 ms of virtual time,
        // then sleeps 50 ms of real time so the failing network call on its own thread can report
        // back. The worst case is about 2 seconds of real sleep.
        for (i in 0 until 40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            // The dialog is looked up by the tag "129", the same tag SharedDialogsTest uses when
            // it shows AppInitDialog.
            dialog = activity.supportFragmentManager.findFragmentByTag("129")
            if (dialog != null) break
            Thread.sleep(50)
        }
        // An is check also fails on null, so both a timeout and a fragment of the wrong type fail
        // here.
        assertTrue(dialog is AppInitDialog)
    }
}
