/*
 * Drives the app in Robolectric from a launcher-intent start of the splash screen to the Facebook
 * login screen. Each screen that the previous one starts is rebuilt from the intent that
 * awaitStart returns for its class, then set up and clicked, so the steps depend on this order.
 * The AppBackend rule serves the app during the test.
 */
package com.renretix.useraccount.v1.delivery.auth

import android.content.Intent
import android.view.View
import com.facebook.FacebookActivity
import com.renretix.R
import com.renretix.access.splash.SplashActivity
import com.renretix.routing.AppBackend
import com.renretix.routing.awaitStart
import com.renretix.shoplist.ui.activity.LauncherActivity
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FacebookLoginTest {

    @get:Rule val backend = AppBackend()

    /** facebook-login 16 looks for androidx.activity 1.2's result registry on the screen before it starts its login. */
    @Test
    fun theLoginLandingsFacebookButtonOpensFacebooksLogin() {
        Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        // The !! fails the test with a NullPointerException if awaitStart returns null, which
        // happens when no LauncherActivity start was recorded after the splash screen.
        val home = Robolectric.buildActivity(LauncherActivity::class.java,
            awaitStart(LauncherActivity::class.java)!!).setup().get()
        home.findViewById<View>(R.id.registerLoginButton).performClick()
        val landing = Robolectric.buildActivity(AuthLandingActivity::class.java,
            awaitStart(AuthLandingActivity::class.java)!!).setup().get()
        landing.findViewById<View>(R.id.facebookLoginBtn).performClick()
        assertNotNull(awaitStart(FacebookActivity::class.java, 5))
    }
}
