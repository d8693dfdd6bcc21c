/*
 * Sends install-referrer and package-replaced broadcasts to the app's own package and checks what
 * the receiver stores in Preferences and in the Appboy user's attributes. The referrer extra
 * arrives URL-encoded. The tests expect it decoded, the last gclid kept when the key repeats, and
 * an empty gclid when the pair is not exactly gclid=value.
 */
package com.renretix.notifications.businesslogic.broadcastreceivers

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.appboy.Appboy
import com.renretix.servicecore.internal.localstorage.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConfigBroadcastReceiverTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Taken from the Koin graph this test's application started; stopKoin after each test lets the
     * next one build a fresh graph.
     */
    private val preferences = GlobalContext.get().koin.get<Preferences>()

    /** Each test's application starts Koin again. */
    @After
    fun stopTheAppsKoin() = stopKoin()

    @Test
    fun anInstallStoresItsDecodedReferrerAndTheLastGclidInIt() {
        // %3D and %26 decode to = and &, giving "utm_source=ads&gclid=first&gclid=last", with two
        // gclid pairs; the later one, "last", must be stored.
        broadcast(Intent(INSTALL_REFERRER).putExtra("referrer", "utm_source%3Dads%26gclid%3Dfirst%26gclid%3Dlast"))

        assertEquals("utm_source=ads&gclid=first&gclid=last", preferences.referrer)
        assertEquals("last", preferences.gclid)
        assertEquals("broadcast", preferences.lastTrackingState)
        assertNotNull(preferences.install)
        assertEquals(false, Appboy.getInstance(app).currentUser.attributes["app_pre_appboy_user"])
    }

    @Test
    fun onlyAnExactGclidPairCounts() {
        // This gclid pair holds two equals signs, and the stored gclid must be empty.
        broadcast(Intent(INSTALL_REFERRER).putExtra("referrer", "gclid=a=b&utm_medium=cpc"))

        assertEquals("", preferences.gclid)
    }

    @Test
    fun anUpdateMarksAnEarlierUser() {
        broadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED))

        assertEquals(true, Appboy.getInstance(app).currentUser.attributes["app_pre_appboy_user"])
    }

    private fun broadcast(intent: Intent) {
        // setPackage makes the broadcast explicit to this app, so a receiver the app's manifest
        // registers receives it.
        app.sendBroadcast(intent.setPackage(app.packageName))
        // Broadcasts are delivered on the main looper, so idle lets onReceive finish before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private companion object {
        const val INSTALL_REFERRER = "com.android.vending.INSTALL_REFERRER"
    }
}
