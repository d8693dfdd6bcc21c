package com.renretix.infosec.provider

import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.renretix.activities.RenreTix
import com.renretix.infosec.utils.InfosecImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

/**
 * The app's start on a device signed with test keys sends the rooted-device event once. Waits in
 * pending for the report call in RenreTix.onCreate after InfosecDI's init.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = InfosecStartTest.RootedDevice::class)
class InfosecStartTest {

    /** The app on a rooted device: the device's values are set before the app starts. */
    class RootedDevice : RenreTix() {
        var eventsBefore = 0

        override fun onCreate() {
            ShadowBuild.setProduct("walleye")
            ShadowBuild.setTags("test-keys")
            Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "5e1f2a")
            eventsBefore = FirebaseAnalytics.getInstance(this).loggedEvents.size
            super.onCreate()
        }
    }

    @After
    fun stopTheAppsKoin() = stopKoin()

    @Test
    fun theStartOfARootedDeviceSendsTheReport() {
        val app = ApplicationProvider.getApplicationContext<RootedDevice>()
        val events = FirebaseAnalytics.getInstance(app).loggedEvents.drop(app.eventsBefore).map { it.first }
        assertEquals(1, events.count { it == InfosecImpl.EVENT_ROOTED_DEVICE })
    }
}
