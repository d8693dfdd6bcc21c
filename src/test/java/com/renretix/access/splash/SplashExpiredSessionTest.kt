package com.renretix.access.splash

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.renretix.R
import com.renretix.access.ExpiredDataDialogManager
import com.renretix.routing.AppBackend
import com.renretix.routing.awaitStart
import com.renretix.routing.idleUntil
import com.renretix.routing.withText
import com.renretix.shoplist.ui.activity.LauncherActivity
import com.renretix.utils.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashExpiredSessionTest {

    @get:Rule val backend = AppBackend()

    @Test
    fun aSessionTheBackendNoLongerKnowsShowsTheExpiredDialogWhoseButtonGoesOnAsAGuest() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A returning user whose account is gone: the app kept its hash and a valid token.
        Preferences.userHash = "hash-of-a-removed-user"
        Preferences.apiToken = backend.server.store().issueToken("wl_android_Appetito24", null).value()
        val activity = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()

        var dialog: DialogFragment? = null
        assertTrue(idleUntil {
            dialog = activity.supportFragmentManager.findFragmentByTag(ExpiredDataDialogManager::class.java.name) as DialogFragment?
            dialog != null
        })
        dialog!!.requireDialog().window!!.decorView.withText(app.getString(R.string.dialog_accept))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The logout cleared the stored data (the hash is stored empty again) and the dialog closed;
        // the init runs again for a guest, who gets a token of their own and the home.
        assertEquals("", Preferences.userHash)
        assertFalse(dialog!!.isAdded)
        assertNotNull(awaitStart(LauncherActivity::class.java))
        assertNotNull(Preferences.apiToken)
    }
}
