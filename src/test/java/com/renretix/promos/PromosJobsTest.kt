package com.renretix.promos

import android.view.View
import android.widget.Button
import com.google.android.material.navigation.NavigationView
import com.renretix.R
import com.renretix.activities.UserStampsActivity
import com.renretix.baseui.components.views.edittext.LabeledEditText
import com.renretix.routing.homeAt
import com.renretix.routing.idleUntil
import com.renretix.routing.logIn
import com.renretix.shoplist.ui.activity.LauncherActivity
import com.renretix.useraccount.AccountApp
import com.renretix.useraccount.opened
import com.renretix.useraccount.receive
import com.renretix.useraccount.settle
import com.renretix.useraccount.texts
import com.renretix.vouchers.delivery.addcoupon.AddCouponActivity
import com.renretix.vouchers.delivery.mycoupons.MyCouponsActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The seeded user's promotions, from the app's start as the user reaches them once logged in. */
@RunWith(RobolectricTestRunner::class)
class PromosJobsTest {

    @get:Rule val account = AccountApp()

    /** Taps the side menu's item, which must show. */
    private fun ActivityController<LauncherActivity>.menu(item: Int) {
        val menu = get().findViewById<NavigationView>(R.id.navigationView).menu
        assertTrue(menu.findItem(item).isVisible)
        menu.performIdentifierAction(item, 0)
        settle()
    }

    private fun shows(screen: android.app.Activity, text: String) = idleUntil { texts(screen.window.decorView).any { it.contains(text) } }

    @Test
    fun theUserSeesTheirCouponsAndAddsACodeTheSecondTryRight() {
        val home = homeAt().logIn()
        home.menu(R.id.menu_logged_coupons)
        val coupons = opened(MyCouponsActivity::class.java)
        assertTrue(shows(coupons.get(), "$150 off your order"))

        coupons.get().findViewById<Button>(R.id.buttonAddCoupon).performClick()
        val add = opened(AddCouponActivity::class.java).get()
        add.findViewById<LabeledEditText>(R.id.editTextCouponCode).setText("NOPE")
        add.findViewById<View>(R.id.buttonAddCoupon).performClick()
        assertTrue(shows(add, "The code NOPE is not a valid coupon"))

        add.findViewById<LabeledEditText>(R.id.editTextCouponCode).setText("PIZZA20")
        add.findViewById<View>(R.id.buttonAddCoupon).performClick()
        assertTrue(idleUntil { add.isFinishing })
        coupons.receive(add)
        assertTrue(shows(coupons.get(), "20% off at La Pizzería del Puerto"))
        assertTrue(texts(coupons.get().window.decorView).contains("$150 off your order"))
    }

    @Test
    fun theUserSeesTheStampsOfEachShop() {
        homeAt().logIn().menu(R.id.menu_logged_stamps)
        val stamps = opened(UserStampsActivity::class.java).get()
        assertTrue(shows(stamps, "Burger Centro"))
        assertTrue(shows(stamps, "La Pizzería del Puerto"))
    }
}
