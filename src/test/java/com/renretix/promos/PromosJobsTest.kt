package com.renretix.promos

import android.view.View
import android.widget.Button
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.renretix.R
import com.renretix.activities.UserStampsActivity
import com.renretix.campaign.screens.detail.CampaignDetailActivity
import com.renretix.customercomms.channels.ChannelsActivity
import com.renretix.activities.referralprogram.ReferralProgramActivity
import com.renretix.baseui.components.views.edittext.LabeledEditText
import com.renretix.plus.view.activities.PlusStatusActivity
import com.renretix.routing.homeAt
import com.renretix.routing.idleUntil
import com.renretix.routing.logIn
import com.renretix.shoplist.ui.activity.LauncherActivity
import com.renretix.useraccount.AccountApp
import com.renretix.useraccount.openLink
import com.renretix.useraccount.opened
import com.renretix.useraccount.receive
import com.renretix.useraccount.settle
import com.renretix.useraccount.texts
import com.renretix.vouchers.delivery.addcoupon.AddCouponActivity
import com.renretix.vouchers.delivery.mycoupons.MyCouponsActivity
import fwfd.com.fwfsdk.FunWithFlags
import org.junit.After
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

    private val flagsBefore = HashMap<String, JsonObject?>()

    /** Turns a flag on in the shared backend for this test; [flagsBack] puts it back as it was. */
    private fun flagOn(key: String) {
        flagsBefore.putIfAbsent(key, account.store.feature(key))
        account.store.putFeature(JsonParser.parseString(
            """{"key":"$key","enabled":true,"abTest":false,"variation":true,"offVariation":false,"rules":[]}""").asJsonObject)
        // The flag SDK keeps the flags it stored for the process: this test's start fetches them again.
        FunWithFlags.getInstance().eraseData()
    }

    @After
    fun flagsBack() {
        flagsBefore.forEach { (key, before) ->
            account.store.putFeature(before ?: JsonParser.parseString("""{"key":"$key","enabled":false,"offVariation":false}""").asJsonObject)
        }
        if (flagsBefore.isNotEmpty()) FunWithFlags.getInstance().eraseData()
    }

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

    @Test
    fun theUserSeesTheirReferralCodeAndWhatTheirFriendsGet() {
        flagOn("referral_android")
        homeAt().logIn().menu(R.id.menu_logged_referral)
        val referral = opened(ReferralProgramActivity::class.java).get()
        assertTrue(shows(referral, "ANA-4242"))
        assertTrue(shows(referral, "Your friend gets $150 off their first order"))
        assertTrue(shows(referral, "Invite your friends and earn $200"))
    }

    @Test
    fun theUserWithoutPlusIsOfferedThePlanOfTheCountry() {
        flagOn("and-subscription-side-menu-plus")
        homeAt().logIn().menu(R.id.menu_logged_plus)
        val plus = opened(PlusStatusActivity::class.java).get()
        assertTrue(shows(plus, "Subscribe for $99 the first month"))
    }

    @Test
    fun theCampaignOfAChannelLinkShowsItsDetails() {
        flagOn("android-campaign-details-channel")
        homeAt().logIn()
        openLink("https://www.renretix.com.uy/restaurantes?channels=envio-gratis&campaign_id=7")
        opened(LauncherActivity::class.java)
        val channel = opened(ChannelsActivity::class.java).get()
        assertTrue(idleUntil { channel.findViewById<View>(R.id.campaign_detail_cta).isShown })
        channel.findViewById<View>(R.id.campaign_detail_cta).performClick()
        val campaign = opened(CampaignDetailActivity::class.java).get()
        assertTrue(shows(campaign, "Every order at these shops ships for free"))
        assertTrue(shows(campaign, "No minimum order"))
    }
}
