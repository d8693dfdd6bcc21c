/*
 * Starts SplashActivity as the launcher would, against a backend whose versioning list decides
 * what this build sees, and follows both update prompts through to LauncherActivity. The suggested
 * update appears as a DialogFragment inside the splash screen, and its button closes it. The
 * full-screen one is a separate VersioningActivity whose result has to be handed back to the
 * splash screen. Preferences.countryCode is set and the store edited before each activity is
 * built, so the first versioning request already sees the change.
 */
package com.renretix.versioning

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.gson.JsonParser
import com.renretix.R
import com.renretix.access.splash.SplashActivity
import com.renretix.routing.AppBackend
import com.renretix.routing.awaitStart
import com.renretix.routing.idleUntil
import com.renretix.routing.withText
import com.renretix.shoplist.ui.activity.LauncherActivity
import com.renretix.utils.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VersioningDialogTest {

    @get:Rule val backend = AppBackend()

    @Test
    fun aSuggestedUpdateShowsItsDialogAndLaterGoesOnToHome() {
        // The added entry's condition matches code 649 exactly, and its one button carries the
        // closeDialogue action.
        backend.server.store().app("wl_android_app")!!.getAsJsonArray("versioning").add(JsonParser.parseString(
            """{"type": "shouldUpdate", "conditions": [{"code": 649, "condition": "EQUALS", "include": true, "countries": ""}],
                "reinitCount": 0, "title": "Update ready", "message": "A new version is out.",
                "buttons": [{"label": "Later", "action": "closeDialogue"}], "versionPopup": "normal", "image": null}"""))
        // A returning user: versioning applies to a chosen country.
        Preferences.countryCode = "uy"
        val activity = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()

        var dialog: DialogFragment? = null
        idleUntil { dialog = activity.supportFragmentManager.findFragmentByTag("111") as DialogFragment?; dialog != null }
        // The dialog draws in its own window, so its texts are searched under that window's decor
        // view rather than the activity's.
        val root = dialog!!.requireDialog().window!!.decorView
        assertNotNull(root.withText("Update ready"))
        root.withText("Later")!!.performClick()

        assertNotNull(awaitStart(LauncherActivity::class.java))
    }

    @Test
    fun theFullScreenUpdateShowsTheSeedsPopupAndClosingItGoesOnToHome() {
        // The seed's suggested update, here for the builds before 650 (this one is 649).
        val popup = backend.server.store().app("wl_android_app")!!.getAsJsonArray("versioning")[0].asJsonObject
        popup.getAsJsonArray("conditions")[0].asJsonObject.addProperty("code", 650)
        Preferences.countryCode = "uy"
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()

        val toPopup = awaitStart(VersioningActivity::class.java)!!
        val screen = Robolectric.buildActivity(VersioningActivity::class.java, toPopup).setup().get()
        assertEquals("New version available", screen.findViewById<TextView>(R.id.versioning_title).text.toString())
        assertEquals("Update", screen.findViewById<TextView>(R.id.versioning_button).text.toString())
        screen.findViewById<View>(R.id.versioning_close).performClick()
        assertTrue(screen.isFinishing)
        // Activities built apart in Robolectric pass no result on their own, so the popup's result
        // code and intent are handed to the splash screen here.
        shadowOf(splash).receiveResult(toPopup, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)

        assertNotNull(awaitStart(LauncherActivity::class.java))
    }
}
