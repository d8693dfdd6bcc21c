/*
 * Sets Robolectric's build values to a product signed with test keys, with an Android ID. It then
 * calls reportRootedDeviceIfNeeded on the Infosec from Koin and checks that the last analytics
 * event is the rooted-device event.
 */
package com.renretix.infosec.utils

import android.app.Application
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class InfosecImplTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aDeviceSignedWithTestKeysIsReportedAsRooted() {
        ShadowBuild.setProduct("walleye")
        ShadowBuild.setTags("test-keys")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5e1f2a")

        GlobalContext.get().koin.get<Infosec>().reportRootedDeviceIfNeeded(app)

        // Only the last event is checked, so events logged earlier during the app's start don't
        // affect the result.
        assertEquals(InfosecImpl.EVENT_ROOTED_DEVICE, FirebaseAnalytics.getInstance(app).loggedEvents.last().first)
    }
}
