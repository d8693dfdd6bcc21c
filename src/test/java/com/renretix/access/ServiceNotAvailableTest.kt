/*
 * Checks how the app reacts when its service answers 503. A 503 handed to the error handler opens
 * the unavailable screen, and a 503 during start makes the splash run its init again once the user
 * returns from that screen. Both tests run against the AppBackend rule's server.
 */
package com.renretix.access

import android.app.Activity
import android.content.Intent
import android.view.View
import com.renretix.R
import com.renretix.access.splash.SplashActivity
import com.renretix.activities.ServiceNotAvailableActivity
import com.renretix.routing.AppBackend
import com.renretix.routing.awaitStart
import com.renretix.routing.idleUntil
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.shoplist.ui.activity.LauncherActivity
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class ServiceNotAvailableTest {

    @get:Rule val backend = AppBackend()

    @Test
    fun aServiceAnswering503OpensTheUnavailableScreenWhichGoesBackWithOk() {
        var callbackRan = false
        // Takes the error handler from Koin, as the app does; the callback records whether the
        // failure is passed on to the caller.
        KoinJavaComponent.get(ErrorHandler::class.java).handle(
            HttpException(Response.error<Any>(503, ResponseBody.create(null, "{}"))), { _, _, _ -> callbackRan = true }, false)

        // awaitStart returns the intent the app started. The screen is then built from it by hand,
        // because Robolectric only records started activities.
        val screen = awaitStart(ServiceNotAvailableActivity::class.java)!!
        val activity = Robolectric.buildActivity(ServiceNotAvailableActivity::class.java, screen).setup().get()
        activity.findViewById<android.view.View>(R.id.buttonGoBack).performClick()

        // The unavailable screen takes over the error, so the callback must not run, and going
        // back reports RESULT_OK.
        assertTrue(!callbackRan && activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aServiceInMaintenanceAtStartRunsTheInitAgainOnceTryAgainIsTapped() {
        val store = backend.server.store()
        store.setInMaintenance(true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        val unavailable = Robolectric.buildActivity(ServiceNotAvailableActivity::class.java,
            awaitStart(ServiceNotAvailableActivity::class.java)!!).setup().get()
        // The splash hears the init's failure before the unavailable screen covers it, as on a phone.
        val heard = SplashActivity::class.java.getDeclaredField("retryInitOnReturn").apply { isAccessible = true }
        assertTrue(idleUntil { heard.getBoolean(splash.get()) })
        // Pausing and stopping the splash stands for the unavailable screen covering it.
        splash.pause().stop()

        // The service is back; the user taps "Try again", and the splash runs the init again at once.
        store.setInMaintenance(false)
        unavailable.findViewById<View>(R.id.buttonGoBack).performClick()
        // Restarting and resuming the splash is the user's return from the unavailable screen,
        // which must start the init again.
        splash.restart().resume()

        // The init now succeeds, so the app goes on to the launcher; the next line also checks
        // that no fragment remains under the tag 129.
        assertNotNull(awaitStart(LauncherActivity::class.java))
        assertNull(splash.get().supportFragmentManager.findFragmentByTag("129"))
    }
}
