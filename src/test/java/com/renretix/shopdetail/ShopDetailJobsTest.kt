package com.renretix.shopdetail

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.renretix.activities.ProductDetailActivity
import com.renretix.models.enums.OpenOrigin
import com.renretix.models.enums.SearchType
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country
import com.renretix.models.models.location.Street
import com.renretix.models.models.shopping.CurrentState
import com.renretix.routing.BackendRule
import com.renretix.routing.startFacebookSdk
import com.renretix.shoplist.ui.activity.LauncherActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The shop's screens, from a shop tapped on the home against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class ShopDetailJobsTest {

    companion object {
        @ClassRule @JvmField val backend = BackendRule()

        private const val PIZZA = "La Pizzería del Puerto"
    }

    @After
    fun stopTheAppsKoin() = stopKoin()

    /** Runs the main looper while the app works (answers arrive on other threads). */
    private fun idle(rounds: Int = 15) = repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        Thread.sleep(100)
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun Activity.texts() = texts(window.decorView)

    /** Taps the clickable row that shows the text, as a user taps it. */
    private fun Activity.tap(text: String) {
        val found = ArrayList<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        var row: View? = found.first()
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        idle()
    }

    /** The screen the activity started, made and shown. */
    @Suppress("UNCHECKED_CAST")
    private fun Activity.next(): Activity {
        val intent: Intent = shadowOf(this).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get().also { idle() }
    }

    /** The home on the street the address search keeps for a typed street (as ShopListJobsTest chooses it). */
    private fun home(): Activity {
        startFacebookSdk()
        com.renretix.utils.Preferences.askedForLocationPermissions = true
        val uruguay = Country(id = 1, code = "uy", name = "Uruguay")
        val montevideo = City().apply { id = 10; name = "Montevideo" }
        KoinJavaComponent.get(LocationDataRepository::class.java).apply {
            setSelectedCountry(uruguay)
            selectedCity = montevideo
            enteredStreet = Street(name = "Benito Blanco", number = "1234", latitude = "-34.9125", longitude = "-56.15")
        }
        KoinJavaComponent.get(CurrentState::class.java).apply { country = uruguay; city = montevideo; actualSearchType = SearchType.ENTERED_STREET }
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        return Robolectric.buildActivity(LauncherActivity::class.java, LauncherActivity.getIntent(from, OpenOrigin.LAUNCHER)).setup().get().also { idle(20) }
    }

    @Test
    fun aShopTappedOnTheHomeOpensItsMenu() {
        val home = home()
        home.tap(PIZZA)
        val menu = home.next()
        assertEquals(ShopDetailActivity::class.java, menu.javaClass)
        assertTrue(menu.texts().containsAll(listOf("Pizzas", "Muzzarella", "Salsa de tomate y muzzarella")))
    }

    @Test
    fun aProductOpensWithItsOptionGroupsAndTheChosenSizeIsShown() {
        val home = home()
        home.tap(PIZZA)
        val menu = home.next()
        menu.tap("Muzzarella")
        val product = menu.next()
        assertEquals(ProductDetailActivity::class.java, product.javaClass)
        // The single size choice first, then the optional extras, from the backend's option groups.
        val texts = product.texts()
        assertTrue(texts.indexOf("Tamaño") in 0 until texts.indexOf("Extras"))
        product.tap("Tamaño")
        val picker = ShadowDialog.getLatestDialog()
        val list = generateSequence(listOf(picker.window!!.decorView)) { views -> views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } } ?: emptyList() }.takeIf { it.isNotEmpty() } }
            .flatten().filterIsInstance<ListView>().single()
        val large = (0 until list.childCount).single { texts(list.getChildAt(it)).contains("Grande (120)") }
        list.performItemClick(list.getChildAt(large), large, large.toLong())
        idle(5)
        assertTrue(product.texts().contains("Grande (120)"))
    }
}
