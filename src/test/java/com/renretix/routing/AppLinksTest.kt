package com.renretix.routing

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.renretix.access.splash.SplashActivity
import com.renretix.models.shop.repository.ShopDataRepository
import com.renretix.shopdetail.ShopDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

/** The app's links, given to the app as a device does (the README's start command with -Duri=). */
@RunWith(RobolectricTestRunner::class)
class AppLinksTest {

    @get:Rule val backend = AppBackend()

    @Test
    fun aShopsMenuLinkFindsTheShopByItsLinkAndOpensItsDetail() {
        val run = runApp("renretix://restaurantes/montevideo/la-pizzeria-del-puerto-menu", until = ShopDetailActivity::class.java)

        assertEquals(1, run.startedOf(ShopDetailActivity::class.java).size)
        assertEquals("La Pizzería del Puerto", KoinJavaComponent.get(ShopDataRepository::class.java).getSelectedShop()?.name)
    }

    @Test
    fun aShopsMenuLinkWithAnEmptyFeaturedProductOpensTheShopsDetail() {
        val run = runApp("renretix://restaurantes/montevideo/la-pizzeria-del-puerto-menu?fp=", until = ShopDetailActivity::class.java)

        assertEquals(1, run.startedOf(ShopDetailActivity::class.java).size)
    }

    @Test
    fun aLinkTheAppCannotOpenGoesToABrowserNeverBackToTheApp() {
        val link = "renretix://nowhere/at/all"
        val run = runApp(link)

        val browser = run.started.single { it.action == Intent.ACTION_VIEW && it.data == Uri.parse(link) && it.`package` == null }
        // Only browsers take it: the selector names any web address, which none of the app's screens opens.
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertEquals("http", browser.selector!!.data?.scheme)
        assertTrue(app.packageManager.queryIntentActivities(browser.selector!!, 0).none { it.activityInfo.packageName == app.packageName })
        // The splash ran once, for the link itself.
        assertEquals(1, run.screens.count { it is SplashActivity })
    }
}
