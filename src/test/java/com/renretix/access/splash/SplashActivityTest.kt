/*
 * Starts the app under Robolectric as a launcher would, then checks that the launcher intent
 * resolves to SplashActivity and that the splash layout shows. Before each test the static
 * initialized flag on BaseInitializedActivity is reset. After each test Koin is stopped. Together
 * these make every test begin like a fresh process whose application can start Koin again.
 */
package com.renretix.access.splash

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.renretix.R
import com.renretix.activities.RenreTix
import com.renretix.baseui.views.BaseInitializedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    /** Each test's application starts Koin again. */
    @After
    fun stopTheAppsKoin() = stopKoin()

    /** An earlier splash in this process makes the next one only forward. */
    @Before
    fun aFreshProcess() {
        // This flag is static state shared by every activity in the process, so without this reset
        // the order the tests run in would change what the splash does.
        BaseInitializedActivity.initialized = false
    }

    @Test
    fun theLauncherIntentOpensTheSplashThroughTheApplication() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Guards that the test runs through the app's own application class, whose start-up the
        // splash depends on, rather than a plain Application.
        assertTrue(app is RenreTix)

        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // Resolving with flags 0 asks the package manager the same question a launcher asks. The
        // !! fails the test at once if no activity answers the intent.
        val target = app.packageManager.resolveActivity(launcher, 0)!!.activityInfo
        assertEquals(SplashActivity::class.java.name, target.name)

        // setup() drives create, start, post-create, resume and visible, so the layout is inflated
        // and attached before any view is read.
        val activity = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()

        // The splash layout is the content: the app name shows, the demo label stays hidden.
        val content = activity.findViewById<View>(android.R.id.content)
        assertTrue(content.isShown)
        assertEquals(View.GONE, activity.findViewById<TextView>(R.id.textViewSplashIsDemo).visibility)
        assertTrue(content.findViewsWithText(app.getString(R.string.app_name)).isNotEmpty())
    }

    /**
     * Collects every view under this one whose text matches, using the framework's text search. An
     * empty list means the app name is shown nowhere.
     */
    private fun View.findViewsWithText(text: String): List<View> =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
}
