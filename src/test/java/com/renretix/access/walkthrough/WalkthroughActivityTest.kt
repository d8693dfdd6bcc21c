/*
 * Drives a first install through the onboarding walkthrough. A feature flag is stored on the test
 * backend, the splash is launched, and the walkthrough intent it starts is replayed in a new
 * activity. The test steps through three pages with each page's action button, answers the
 * location permission request with a denial, and expects the shop list to start after the last
 * page. The flag SDK's stored data is erased after the test.
 */
package com.renretix.access.walkthrough

import android.Manifest
import android.app.Application
import android.content.Intent
import com.google.gson.JsonParser
import com.renretix.access.splash.SplashActivity
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.renretix.R
import com.renretix.routing.AppBackend
import com.renretix.routing.awaitStart
import com.renretix.routing.idleUntil
import com.renretix.shoplist.ui.activity.LauncherActivity
import fwfd.com.fwfsdk.FunWithFlags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WalkthroughActivityTest {

    @get:Rule val backend = AppBackend()

    /** The flag SDK keeps its stored flags for the process: this test's flag must not reach the next test. */
    @After
    fun dropTheStoredFlags() = FunWithFlags.getInstance().eraseData()

    @Test
    fun aNewInstallSeesThreePagesThatAskForLocationThenTheShopList() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The stored feature turns the onboarding flag on for every user: it is enabled, serves
        // variation true and has no rules.
        backend.server.store().putFeature(JsonParser.parseString("""{"key": "ab-onboarding-and", "enabled": true,
            "abTest": false, "variation": true, "offVariation": false, "rules": []}""").asJsonObject)
        Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        // Robolectric does not launch activities that another activity starts. awaitStart returns
        // the intent the splash asked for, and a new activity is built from it so the walkthrough
        // runs.
        val activity = Robolectric.buildActivity(WalkthroughActivity::class.java,
            awaitStart(WalkthroughActivity::class.java)!!).setup().get()
        // Looks up the fragment in fl_content on every call, so after a page change it returns the
        // new page's view, not a stale one.
        fun page() = activity.supportFragmentManager.findFragmentById(R.id.fl_content)!!.requireView()
        fun title() = page().findViewById<TextView>(R.id.tv_title).text.toString()
        // idleUntil with a predicate that never holds is used only to let pending main-thread work
        // run. It runs once before the click so the page is ready, and once after so the page
        // change is applied.
        fun next() { idleUntil(1) { false }; page().findViewById<TextView>(R.id.btn_action).performClick(); idleUntil(1) { false } }

        assertEquals(app.getString(R.string.walkthrough_value_proposition_title), title())
        next()
        assertEquals(app.getString(R.string.walkthrough_locator_title), title())
        next()
        // The second click asks for fine location alone; single() fails if any other permission
        // was requested with it.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
            shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        // Robolectric does not answer permission requests itself. The test delivers the result, as
        // a denial, using the request code the activity used.
        activity.onRequestPermissionsResult(shadowOf(activity).lastRequestedPermission.requestCode,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
        idleUntil(1) { false }
        // A denied permission still moves the walkthrough on to the finish page.
        assertEquals(app.getString(R.string.walkthrough_finish_title), title())
        next()
        assertNotNull(awaitStart(LauncherActivity::class.java))
    }
}
