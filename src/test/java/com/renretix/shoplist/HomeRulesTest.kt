/*
 * Starts the app under Robolectric against a backend shared by the whole class, and checks two
 * home behaviours. The first is that the list header counts the shops it lists. The second is that
 * the heart on a favourites card sends a DELETE and then a POST for the same shop. The backend
 * class rule lives across all tests, while the account rule is applied around each test.
 */
package com.renretix.shoplist

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.renretix.R
import com.renretix.favorites.FavoritesActivity
import com.renretix.location.SharedBackend
import com.renretix.routing.homeAt
import com.renretix.routing.idleUntil
import com.renretix.routing.logIn
import com.renretix.routing.withText
import com.renretix.useraccount.AccountApp
import com.renretix.useraccount.opened
import com.renretix.useraccount.texts
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the home's lists rest on, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class HomeRulesTest {

    companion object {
        @ClassRule @JvmField val backend = AccountApp.backend()
    }

    @get:Rule val account = AccountApp()

    @Test
    fun theListsHeaderCountsTheShopsItLists() {
        // Córdoba's one restaurant is closed: the header counts it, and says no more.
        val home = homeAt("Bv. Chacabuco 500", "Argentina", "Córdoba").get()
        val shown = texts(home.window.decorView)
        // The collected texts are the failure message, so a missing string shows what was on
        // screen instead.
        assertTrue(shown.toString(), shown.containsAll(listOf("1 restaurante", "Heladería Nueva Córdoba", "This restaurant is closed")))
    }

    /** A tap on the heart at the end of the card's name. */
    private fun tapTheHeartOf(name: View) {
        val time = SystemClock.uptimeMillis()
        // The touch lands 10 pixels in from the view's right edge and 5 down, and the UP comes 50
        // ms after the DOWN, so the pair reads as a tap on the heart.
        name.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, name.width - 10f, 5f, 0))
        name.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, name.width - 10f, 5f, 0))
    }

    @Test
    fun theHeartOnAFavouritesCardTakesTheShopOutAndPutsItBack() {
        val home = homeAt().logIn().get()
        home.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.menu_logged_favorites, 0)
        val favourites = opened(FavoritesActivity::class.java).get()
        val name = favourites.window.decorView.withText("Burger Centro") as TextView
        tapTheHeartOf(name)
        // The test passes only once the backend's recorded requests include a DELETE ending in the
        // favourite path for shop 5002.
        assertTrue(idleUntil { SharedBackend.requests().any { it.startsWith("DELETE") && it.endsWith("/users/favorites/5002") } })
        // The same view is tapped again, now with the shop out of favourites, so this tap must add
        // it back with a POST.
        tapTheHeartOf(name)
        assertTrue(idleUntil { SharedBackend.requests().any { it.startsWith("POST") && it.endsWith("/users/favorites/5002") } })
    }
}
