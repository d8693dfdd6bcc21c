/*
 * Runs the logged-in app end to end under Robolectric. A class-wide backend is shared by all
 * tests, and a per-test AccountApp rule gives access to the seeded store and to feature flags
 * through withFlags. Each test starts from the home screen or a link, moves through menus and
 * screens, and polls with idleUntil until the expected texts show. It then checks screen texts,
 * the backend's request log or the store. Helpers such as menu, shows, checkoutRow, marketMenu and
 * processRestarted hold the repeated steps. Tests that change seeded cards, shops, loyalty data or
 * subscriptions put them back in finally blocks, so later tests find the data as before.
 */
package com.renretix.promos

import android.app.Activity
import android.os.Bundle
import java.text.SimpleDateFormat
import java.util.Date
import android.view.View
import android.webkit.WebView
import com.renretix.courier.view.activities.CourierWebFormActivity
import com.renretix.vouchers.delivery.details.CouponDetailsActivity
import org.robolectric.Shadows.shadowOf
import android.widget.Button
import android.widget.ImageView
import com.renretix.routing.checkoutOfALargeMuzzarella
import com.renretix.routing.chooseCash
import com.renretix.activities.CartActivity
import com.renretix.activities.ProductDetailActivity
import com.renretix.checkout.view.activities.CheckOutActivity
import com.renretix.routing.paymentChooserOfALargeMuzzarella
import com.renretix.routing.savedCardChosen
import com.renretix.routing.tapText
import com.renretix.routing.withText
import com.renretix.useraccount.tap
import com.renretix.vouchers.delivery.checkout.CheckoutCouponsActivity
import com.google.android.material.navigation.NavigationView
import com.renretix.R
import com.renretix.activities.UserStampsActivity
import com.renretix.raf.delivery.referafriend.ReferAFriendActivity
import com.renretix.funwithflags.Features
import com.renretix.ncr.joker.activities.JokerHomeActivity
import com.renretix.ncr.oferton.activities.OfertonActivity
import com.renretix.activities.orderstatus.confirmation.OrderStatusConfirmationActivity
import org.robolectric.shadows.ShadowMediaPlayer
import com.renretix.paymentmethods.PaymentMethodsActivity
import com.renretix.activities.referralprogram.ReferralProgramActivity
import com.renretix.plus.view.activities.PlusStatusActivity
import com.renretix.loyalties.activities.AllianceDetailActivity
import com.renretix.loyalties.activities.MyAccountActivity
import com.renretix.loyalties.activities.SubscriptionDocumentActivity
import com.renretix.loyalties.activities.SubscriptionsActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.renretix.baseui.components.views.edittext.LabeledEditText
import com.renretix.location.SharedBackend
import com.renretix.routing.di.RoutingDI
import com.renretix.routing.homeAt
import com.renretix.routing.runApp
import com.renretix.baseui.views.BaseInitializedActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import android.app.Application
import org.koin.core.context.stopKoin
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.Robolectric
import org.junit.Assert.assertTrue
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import android.widget.TextView
import com.google.gson.JsonParser
import com.renretix.campaign.screens.detail.CampaignDetailActivity
import com.renretix.customercomms.channels.ChannelsActivity
import com.renretix.ncr_banners.view.activities.BrandedBannerActivity
import com.renretix.plus.view.activities.PlusSubscribeActivity
import com.renretix.routing.finishedScreensClosed
import com.renretix.routing.touch
import com.renretix.shopdetail.ShopDetailActivity
import com.renretix.shoplist.ui.activity.VerticalDetailActivity
import com.renretix.vouchers.delivery.fake.channel.FakeChannelActivity
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController

/** The seeded user's promotions, from the app's start as the user reaches them once logged in. */
@RunWith(RobolectricTestRunner::class)
class PromosJobsTest {

    companion object {
        @ClassRule @JvmField val backend = AccountApp.backend()
    }

    @get:Rule val account = AccountApp()

    /** Taps the side menu's item, which must show. */
    private fun ActivityController<LauncherActivity>.menu(item: Int) {
        val menu = get().findViewById<NavigationView>(R.id.navigationView).menu
        // If a flag hides the item, this fails here instead of firing an item the user could not
        // see.
        assertTrue(menu.findItem(item).isVisible)
        // Passing 0 as the flags fires the item's action as a tap would, and settle then lets the
        // resulting work run.
        menu.performIdentifierAction(item, 0)
        settle()
    }

    /**
     * This is a substring match on any text in the window, so "199" also matches a longer text
     * holding that number. It returns whatever idleUntil reports, which each caller asserts.
     */
    private fun shows(screen: android.app.Activity, text: String) = idleUntil { texts(screen.window.decorView).any { it.contains(text) } }

    @Test
    fun theUserSeesTheirCouponsAndAddsACodeTheSecondTryRight() {
        val home = homeAt().logIn()
        home.menu(R.id.menu_logged_coupons)
        // The controller is kept, not just its activity, because the added code's screen is later
        // handed back to it with receive.
        val coupons = opened(MyCouponsActivity::class.java)
        assertTrue(shows(coupons.get(), "$150 off your order"))

        coupons.get().findViewById<Button>(R.id.buttonAddCoupon).performClick()
        val add = opened(AddCouponActivity::class.java).get()
        add.findViewById<LabeledEditText>(R.id.editTextCouponCode).setText("NOPE")
        add.findViewById<View>(R.id.buttonAddCoupon).performClick()
        // The wrong code leaves the add screen open with the error, so the same screen takes the
        // second try.
        assertTrue(shows(add, "The code NOPE is not a valid coupon"))

        add.findViewById<LabeledEditText>(R.id.editTextCouponCode).setText("PIZZA20")
        add.findViewById<View>(R.id.buttonAddCoupon).performClick()
        assertTrue(idleUntil { add.isFinishing })
        // The list is checked for the new coupon only after the finished add screen has been
        // passed to the list's controller.
        coupons.receive(add)
        assertTrue(shows(coupons.get(), "20% off at La Pizzería del Puerto"))
        assertTrue(texts(coupons.get().window.decorView).contains("$150 off your order"))
        // windowed(2) pairs each text with the one after it. This checks that "20%" and " OFF"
        // come from two views shown one right after the other.
        assertTrue(listOf("20%", " OFF") in texts(coupons.get().window.decorView).windowed(2))
    }

    @Test
    fun theUserOpensTheCourierFormFromTheirCourierCoupon() = account.withFlags(
        Features.AND_COURIER_ROLLOUT.value to { addProperty("enabled", true) }
    ) {
        // This test only passes with the courier rollout flag on; with it, the ENVIOS coupon leads
        // to the courier form.
        homeAt().logIn().menu(R.id.menu_logged_coupons)
        val coupons = opened(MyCouponsActivity::class.java)
        coupons.get().findViewById<Button>(R.id.buttonAddCoupon).performClick()
        val add = opened(AddCouponActivity::class.java).get()
        add.findViewById<LabeledEditText>(R.id.editTextCouponCode).setText("ENVIOS")
        add.findViewById<View>(R.id.buttonAddCoupon).performClick()
        assertTrue(idleUntil { add.isFinishing })
        coupons.receive(add)
        assertTrue(shows(coupons.get(), "Your first delivery sent for free"))
        coupons.get().tapText("Your first delivery sent for free")
        opened(CouponDetailsActivity::class.java).get().findViewById<Button>(R.id.buttonAddCoupon).performClick()
        val form = opened(CourierWebFormActivity::class.java).get()
        assertEquals("Send a parcel", form.title.toString())
        val url = shadowOf(form.findViewById<WebView>(R.id.wv_courier_form)).lastLoadedUrl
        // The pattern needs a non-empty u with no '&', then lat, lng, a numeric country, and
        // origin=vouchers at the end. The URL is also the failure message, so a mismatch shows
        // what was loaded.
        assertTrue(url, Regex(".*/courier-web-view\\?u=[^&]+&lat=.+&lng=.+&country=\\d+&origin=vouchers").matches(url))
    }

    /** The device's location is on: the stamps are asked for where the user is. */
    @Test
    fun theUserSeesTheStampsOfEachShop() {
        val home = homeAt().logIn()
        // Turning on the network provider of the shadowed LocationManager is what makes the
        // device's location count as on.
        shadowOf(home.get().getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        home.menu(R.id.menu_logged_stamps)
        val stamps = opened(UserStampsActivity::class.java).get()
        val list = stamps.findViewById<RecyclerView>(R.id.infocard_recycler)
        // There are four rows: the header "3 shops with your stamps…" and the three shops named
        // below.
        assertTrue(idleUntil { list.adapter?.itemCount == 4 })
        // Robolectric draws no frame by itself. Measuring and laying out the list at an exact 1000
        // by 3000 binds its rows, so their texts can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 3000)
        assertTrue(texts(list).containsAll(listOf("3 shops with your stamps deliver to your area", "Burger Centro", "4/6", "La Pizzería del Puerto", "5/8")))
        // The market's card is full: it gives its credit.
        assertTrue(texts(list).containsAll(listOf("Mercadito Cordón", "Available credit: $200.0")))
        stamps.tapText("Burger Centro")
        val shop = opened(ShopDetailActivity::class.java).get()
        // The shop's count "Stamps 4/6" matches the "4/6" of Burger Centro's row in the list.
        assertTrue(idleUntil { shop.findViewById<TextView>(R.id.availableStampsTextView).text == "Stamps 4/6" })
        assertEquals(View.VISIBLE, shop.findViewById<View>(R.id.stampsContainer).visibility)
        // The market's header shows its credit too.
        stamps.tapText("Mercadito Cordón")
        // "\$200.0" and "$200.0" are the same string, since a Kotlin template needs an identifier
        // or a brace after the dollar sign, not a digit.
        assertTrue(shows(opened(ShopDetailActivity::class.java).get(), "Available credit: \$200.0"))
    }

    @Test
    fun theUserGoesFromTheirCouponToItsPartnerShop() {
        homeAt().logIn().menu(R.id.menu_logged_coupons)
        val coupons = opened(MyCouponsActivity::class.java)
        coupons.get().findViewById<Button>(R.id.buttonAddCoupon).performClick()
        val add = opened(AddCouponActivity::class.java).get()
        add.findViewById<LabeledEditText>(R.id.editTextCouponCode).setText("CASA50")
        add.findViewById<View>(R.id.buttonAddCoupon).performClick()
        assertTrue(idleUntil { add.isFinishing })
        coupons.receive(add)
        // The CASA50 code adds this coupon; tapping it opens its details.
        coupons.get().tapText("\$50 off at La Pizzería del Puerto")
        val detail = opened(CouponDetailsActivity::class.java).get()
        assertTrue(texts(detail.window.decorView).containsAll(listOf("Terms and conditions", "Use coupon")))
        detail.tapText("Use coupon")
        // "Use coupon" opens a list of shops, and the partner is looked for there.
        val shops = opened(FakeChannelActivity::class.java).get()
        // The partner shop delivers where the user is: it opens.
        shops.tapText("La Pizzería del Puerto")
        assertTrue(shows(opened(ShopDetailActivity::class.java).get(), "La Pizzería del Puerto"))
    }

    @Test
    fun theLoggedInHomeOpensTheJokerOffersOfTheUsersCountry() = account.withFlags(
        Features.JOKER_LAUNCHER.value to { addProperty("enabled", true) }
    ) {
        // Joker is offered to a user with no order in progress: the orders placed earlier are delivered by now
        // (an order seeded for later, another user's under way, stays as it is).
        val anHourAgo = java.time.Instant.ofEpochMilli(account.store.now() - 60 * 60_000)
        // Each order placed in the last hour up to now is moved back to exactly one hour ago. For
        // example, an order placed ten minutes earlier gets anHourAgo as its date. Orders dated
        // after now, or more than an hour back, keep their dates. 60 * 60_000 ms is 3,600,000 ms,
        // one hour.
        val now = java.time.Instant.ofEpochMilli(account.store.now())
        account.store.orders().filter { it.has("registeredDate") && java.time.Instant.parse(it.get("registeredDate").asString).let { placed -> placed.isAfter(anHourAgo) && !placed.isAfter(now) } }
            .forEach { it.addProperty("registeredDate", anHourAgo.toString()) }
        homeAt().logIn()
        // Nothing is tapped after logging in: with the flag on and no order in progress, the Joker
        // screen opens by itself.
        val joker = opened(JokerHomeActivity::class.java).get()
        assertEquals("Joker", joker.title.toString())
        assertTrue(shows(joker, "Burger Centro"))
        assertTrue(shows(joker, "$580"))
        // The offers last the session's ten minutes.
        assertTrue(shows(joker, "09:"))
        // The header's close icon asks whether to leave them; staying goes back to the offers.
        joker.findViewById<View>(R.id.headerBodyCustomView).findViewById<View>(R.id.imageViewClose).performClick()
        assertTrue(shows(joker, "Leave the offers?"))
        // After "Stay", the offers screen stays open and its list can still be tapped.
        joker.tapText("Stay")
        // The shop of the offer taken shows the Joker bar: its tiers in the header and the time left.
        // A finger's tap puts the device in touch mode, where no view takes the first focus (the header's
        // search bar, focused, collapses the header).
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        joker.tapText("Burger Centro")
        val shop = opened(ShopDetailActivity::class.java).get()
        assertTrue(idleUntil { shop.findViewById<View>(R.id.jokerTierBar).isShown && texts(shop.findViewById(R.id.jokerTierBar)).contains("Pay $580") })
        // A time starting with "09:" means less than ten minutes remain, for example 09:58.
        assertTrue(idleUntil { texts(shop.findViewById(R.id.jokerTimeBar)).any { it.startsWith("09:") } })
    }

    @Test
    fun theUserSeesTheirReferralCode() = account.withFlags(
        Features.REFERRAL_ANDROID.value to { addProperty("enabled", true) }
    ) {
        // The referral item shows only with the REFERRAL_ANDROID flag on; menu fails otherwise.
        homeAt().logIn().menu(R.id.menu_logged_referral)
        val referral = opened(ReferralProgramActivity::class.java).get()
        assertTrue(shows(referral, "ANA-4242"))
    }

    @Test
    fun theNewReferAFriendTakesTheReferralsPlaceInTheSideMenu() = account.withFlags(
        "android-raf" to { addProperty("enabled", true) }
    ) {
        val home = homeAt().logIn()
        val menu = home.get().findViewById<NavigationView>(R.id.navigationView).menu
        // With android-raf on, the old referral item is hidden, so the menu helper would fail on
        // it.
        assertFalse(menu.findItem(R.id.menu_logged_referral).isVisible)
        home.menu(R.id.menu_logged_new_raf)
        // The app's own link opens the refer-a-friend screen with the user's code.
        val raf = opened(ReferAFriendActivity::class.java).get()
        assertTrue(shows(raf, "ANA-4242"))
        // The screen's title is checked as well as the code it shows.
        assertEquals("Invite friends", raf.title.toString())
    }

    /** The user's Uruguayan card, which the plan's payment method takes. */
    private val ocaCard = JsonParser.parseString("""{"userId": 424242, "id": 9102, "cardName": "OCA", "cardType": "OCA", "cardOperationType": "CREDIT",
        "bin": "542991", "suffix": "4242", "expiration": "11/29", "providerCardId": "oca-ana", "provider": "OCA", "image": "pay-oca.png",
        "requiresSecurityCode": false, "paymentMethod": {"id": 21, "uiType": "OCA"}, "dateCreated": "2024-05-01T12:00:00Z",
        "lastUsed": "2026-10-01T12:00:00Z"}""").asJsonObject

    @Test
    fun theBillingServiceRefusesTheUsersPlusSubscriptionAndTheAppSaysSo() = account.withFlags(
        Features.PLUS_SUBSCRIPTION_SIDE_MENU.value to { addProperty("enabled", true) }
    ) {
        // The card is added and removed under the list's own lock, in the same way both times.
        // finally removes it even when an assertion fails.
        val cards = account.store.cards()
        synchronized(cards) { cards.add(ocaCard) }
        try {
            homeAt().logIn().menu(R.id.menu_logged_plus)
            val plus = opened(PlusStatusActivity::class.java).get()
            assertTrue(shows(plus, "Subscribe for \$99 the first month"))
            plus.findViewById<View>(R.id.plusOnboardingSubscribeButton).performClick()
            val subscribe = opened(PlusSubscribeActivity::class.java).get()
            assertTrue(shows(subscribe, "Plus will charge this card each month"))
            // This row is built from the added card's cardName "OCA" and suffix "4242".
            assertTrue(shows(subscribe, "OCA •••• 4242"))
            assertTrue(subscribe.findViewById<View>(R.id.billingInfoHeaderLogoPlus).isShown)
            subscribe.tap(R.id.billingInfoSubscribeButton)
            // The refusal shows in the latest dialog. The test waits until that dialog's texts
            // include the message.
            assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView) }?.contains("We could not complete your subscription. Please try again later.") == true })
            // The request log shows that the app did send the subscription before reporting the
            // refusal.
            assertTrue(SharedBackend.requests().any { it.startsWith("POST /v1/plus/subscriptions") })
        } finally {
            synchronized(cards) { cards.remove(ocaCard) }
        }
    }

    @Test
    fun theUserWithoutPlusIsOfferedThePlanOfTheCountry() = account.withFlags(
        Features.PLUS_SUBSCRIPTION_SIDE_MENU.value to { addProperty("enabled", true) }
    ) {
        homeAt().logIn().menu(R.id.menu_logged_plus)
        val plus = opened(PlusStatusActivity::class.java).get()
        // The amount is matched as a substring, so any text holding 199 is enough.
        assertTrue(shows(plus, "199"))
        assertEquals("Plus", plus.title.toString())
    }

    /** The app's process ends and the next start makes it again: the user and the place chosen are what it saved. */
    private fun processRestarted() {
        // The same Application object is reused, so whatever it stored (the logged-in user, the
        // chosen place) is still there at the new start.
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The container and the activities' initialized flag are cleared first. Then the routing
        // setup and the app's onCreate run again, as at a fresh start.
        stopKoin()
        BaseInitializedActivity.initialized = false
        RoutingDI.init(app)
        app.onCreate()
    }

    @Test
    fun theCouponLinkOfAColdStartReservesTheCodeWhereTheUserIs() {
        homeAt().logIn()
        processRestarted()
        // The coupon link is opened after the restart. Once no work is left for four seconds, the
        // last screen started is taken.
        val coupons = runApp("renretix://mycoupons/couponCode=PIZZA20", quietSeconds = 4).screens.last()
        assertTrue(coupons is MyCouponsActivity)
        assertTrue(shows(coupons, "20% off at La Pizzería del Puerto"))
        val reserve = SharedBackend.requests().last { it.contains("vouchers/reserve") }
        // countryId=1 and a point other than 0.0 show that the reservation used the user's country
        // and place, not empty values. The request itself is the failure message.
        assertTrue(reserve, reserve.contains("countryId=1&") && !reserve.contains("point=0.0"))
    }

    @Test
    fun withQuickOffersOnTheLoggedInUserGetsTheOffersNearThemOnTheHome() = account.withFlags(
        "and-quick-offers-enabled" to { addProperty("enabled", true) },
        "and-quick-offers-variation" to { addProperty("enabled", true) }
    ) {
        homeAt().logIn()
        // Screens that have finished are closed, so only the home is left when the offers are
        // waited for.
        finishedScreensClosed()
        assertTrue(idleUntil { SharedBackend.requests().any { it.startsWith("GET /v1/quick-offers/config") } })
        // The user stays on the home: the offers come once the configured wait has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        // Only a dialog that is still showing counts. One dismissed earlier would not make this
        // pass.
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { texts(it.window!!.decorView) }?.contains("Muzzarella") == true })
        // A tap on the offer opens its shop's menu.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewById<RecyclerView>(R.id.offer_list).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
            .getChildAt(0).findViewById<View>(R.id.on_clickable_view).performClick()
        assertTrue(shows(opened(ShopDetailActivity::class.java).get(), "La Pizzería del Puerto"))
    }

    @Test
    fun theUserReadsAnAllianceOfTheirCountryFromTheirAccount() {
        homeAt().logIn().menu(R.id.menu_logged_account)
        val myAccount = opened(MyAccountActivity::class.java).get()
        // The add-subscription view appears only once the account screen has loaded, so the test
        // waits for it before clicking.
        assertTrue(idleUntil { myAccount.findViewById<View>(R.id.my_account_add_subscription)?.isShown == true })
        myAccount.findViewById<View>(R.id.my_account_add_subscription).performClick()
        val subscriptions = opened(SubscriptionsActivity::class.java)
        val alliances = subscriptions.get()
        val programs = alliances.findViewById<RecyclerView>(R.id.alliances_list)
        // The one row is the country's only alliance, and its image is checked to be loaded before
        // the tap.
        assertTrue(idleUntil { programs.childCount == 1 })
        // The program's row is its banner, which the backend serves.
        assertTrue(idleUntil { programs.getChildAt(0).findViewById<ImageView>(R.id.account_alliance_image).drawable != null })
        programs.getChildAt(0).performClick()
        assertTrue(shows(alliances, "Millas Aéreas"))
        assertTrue(shows(alliances, "Earn flight miles with every order"))
        // Document type lists the program's two types; the user picks the second.
        alliances.findViewById<LabeledEditText>(R.id.account_validation_doc_type).editText.performClick()
        settle()
        val types = opened(SubscriptionDocumentActivity::class.java).get()
        types.tapText("Pasaporte")
        // The picked type reaches the form only after the types screen is handed back to the
        // subscriptions controller.
        subscriptions.receive(types)
        assertEquals("Pasaporte", alliances.findViewById<LabeledEditText>(R.id.account_validation_doc_type).text)
    }

    @Test
    fun theAlliancesStillListTheProgramWhenTheUserComesBackToTheScreenTheSystemClosed() {
        homeAt().logIn().menu(R.id.menu_logged_account)
        val myAccount = opened(MyAccountActivity::class.java).get()
        assertTrue(idleUntil { myAccount.findViewById<View>(R.id.my_account_add_subscription)?.isShown == true })
        myAccount.findViewById<View>(R.id.my_account_add_subscription).performClick()
        val subscriptions = opened(SubscriptionsActivity::class.java)
        assertTrue(idleUntil { subscriptions.get().findViewById<RecyclerView>(R.id.alliances_list)?.childCount == 1 })
        // The user leaves the app, the system closes the screen, and builds it again from its saved state when the user comes back.
        val saved = Bundle()
        // These are the steps the system takes when it closes a screen in the background; the
        // saved Bundle is kept for the rebuild.
        subscriptions.pause().stop().saveInstanceState(saved).destroy()
        // The new screen is built from the same intent with the saved Bundle, as Android does when
        // the user comes back.
        val again = Robolectric.buildActivity(SubscriptionsActivity::class.java, subscriptions.get().intent).setup(saved).get()
        settle()
        // The rebuilt screen must list the program again by itself, without the test reloading
        // anything.
        assertTrue(idleUntil { again.findViewById<RecyclerView>(R.id.alliances_list)?.childCount == 1 })
    }

    /** The stamps program's last day is still one of its days. */
    @Test
    fun onTheStampsProgramsLastDayTheShopStillShowsTheUsersStamps() {
        // The app config's loyalty object is changed in place. Its old endDate element is kept so
        // finally can put it back.
        val loyalty = account.store.app("wl_android_app")!!.getAsJsonObject("loyalty")
        val endDate = loyalty.get("endDate")
        // Today's date, in MM/dd/yyyy and the device's time zone, makes this the program's last
        // day.
        loyalty.addProperty("endDate", SimpleDateFormat("MM/dd/yyyy").format(Date()))
        try {
            val home = homeAt().logIn()
            shadowOf(home.get().getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
            home.menu(R.id.menu_logged_stamps)
            val stamps = opened(UserStampsActivity::class.java).get()
            val list = stamps.findViewById<RecyclerView>(R.id.infocard_recycler)
            assertTrue(idleUntil { list.adapter?.itemCount == 4 })
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1000, 3000)
            stamps.tapText("Burger Centro")
            val shop = opened(ShopDetailActivity::class.java).get()
            // The safe call lets the wait keep polling while the shop screen has no stamps view
            // yet.
            assertTrue(idleUntil { shop.findViewById<TextView>(R.id.availableStampsTextView)?.text == "Stamps 4/6" })
        } finally {
            loyalty.add("endDate", endDate)
        }
    }

    @Test
    fun theUserOpensTheAllianceTheyJoinedFromTheirAccount() {
        // This entry joins the user to the alliance. finally removes it, so other tests see the
        // user without it.
        account.store.loyaltySubscriptions()["424242/MILLAS"] = JsonObject().apply {
            addProperty("document", "12345678"); addProperty("document_type", "CI"); addProperty("number", "12345678")
            addProperty("name", "Ana"); addProperty("last_name", "Test"); addProperty("registry_date", "2024-05-01T12:00:00Z")
        }
        try {
            homeAt().logIn().menu(R.id.menu_logged_account)
            val myAccount = opened(MyAccountActivity::class.java).get()
            assertTrue(idleUntil { myAccount.findViewById<View>(R.id.my_account_add_subscription)?.isShown == true })
            myAccount.findViewById<View>(R.id.my_account_add_subscription).performClick()
            val joined = opened(SubscriptionsActivity::class.java).get().findViewById<RecyclerView>(R.id.alliances_joined_recycler)
            // The joined list must hold just this one subscription before its image is tapped.
            assertTrue(idleUntil { joined.childCount == 1 })
            assertTrue(idleUntil { joined.getChildAt(0).findViewById<ImageView>(R.id.account_alliance_image).drawable != null })
            joined.getChildAt(0).findViewById<View>(R.id.account_alliance_image).performClick()
            val detail = opened(AllianceDetailActivity::class.java).get()
            assertTrue(shows(detail, "Millas Aéreas"))
            // The detail shows document_type and document joined by a space, "CI" and "12345678"
            // giving "CI 12345678".
            assertTrue(shows(detail, "CI 12345678"))
        } finally {
            account.store.loyaltySubscriptions().remove("424242/MILLAS")
        }
    }

    /** The checkout's row showing the text, scrolled to and drawn (the app redraws the list while it refreshes). */
    private fun Activity.checkoutRow(text: String): View? {
        // Each position is scrolled to and the list laid out only one pixel tall, so the row at
        // that position is the one bound. Its texts are then compared whole, not as substrings.
        // The first row holding the text is returned, and null is returned when none does. The
        // list must already have an adapter, or the !! throws.
        val rows = findViewById<RecyclerView>(R.id.checkout_recycler)
        for (position in 0 until rows.adapter!!.itemCount) {
            rows.scrollToPosition(position)
            rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 1000, 1)
            rows.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { texts(it).contains(text) }?.let { return it }
        }
        return null
    }

    @Test
    fun theUserAppliesTheirCouponAtCheckout() {
        val checkout = homeAt().logIn().checkoutOfALargeMuzzarella()

        // The row's tap is bound once the app has drawn it: the user taps the row as it shows.
        var addCoupon: View? = null
        // The lambda stores the parent of the "Agregar cupón" text each time it polls. It stops
        // once a click listener is set on it, and the tap goes there.
        assertTrue(idleUntil { addCoupon = checkout.get().checkoutRow("Agregar cupón")?.withText("Agregar cupón")?.parent as? View; addCoupon?.hasOnClickListeners() == true })
        addCoupon!!.performClick()
        val coupons = opened(CheckoutCouponsActivity::class.java).get()
        assertTrue(shows(coupons, "$150 off your order"))
        // None of the user's coupons is unusable here: the unusable ones' note is not shown either.
        assertFalse(texts(coupons.window.decorView).contains("These coupons cannot be used with this order"))
        coupons.tapText("$150 off your order")
        coupons.tap(R.id.buttonApply)
        assertTrue(idleUntil { coupons.isFinishing })
        checkout.receive(coupons)
        // The $150 coupon shows as a -$150 discount row, and the next line checks the total of
        // $360.
        assertTrue(idleUntil { checkout.get().checkoutRow("Descuento por cupón")?.let { texts(it).contains("-$150") } == true })
        assertTrue(idleUntil { checkout.get().checkoutRow("Total")?.let { texts(it).contains("$360") } == true })
        // The cart stored on the backend carries the voucher code BIENVENIDA once the coupon is
        // applied.
        assertTrue(account.store.carts().values.any { it.get("voucher")?.asString == "BIENVENIDA" })
    }

    @Test
    fun theUserSavesTheOfertonOfferedOnTheOrderConfirmation() {
        val checkout = homeAt().logIn().checkoutOfALargeMuzzarella()
        // The user skipped the payment: placing the order asks for it first. Cash, without the balance.
        checkout.get().tap(R.id.button_confirm_order)
        val methods = opened(PaymentMethodsActivity::class.java).get()
        methods.chooseCash()
        checkout.receive(methods)
        // Robolectric's media player needs media info for each data source. Every source here gets
        // 1000 ms of length and no prepare delay, so sound on the confirmation does not fail.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        checkout.get().tap(R.id.button_confirm_order)
        val confirmation = opened(OrderStatusConfirmationActivity::class.java).get()
        // The pizzeria has an active Oferton: the confirmation shows its banner.
        assertTrue(idleUntil { confirmation.findViewById<View>(R.id.bannerPromotion).let { it.isShown && it.height > 0 } })
        confirmation.touch(confirmation.findViewById(R.id.bannerPromotion))
        val oferton = opened(OfertonActivity::class.java).get()
        assertTrue(shows(oferton, "Two pizzas for one"))
        assertTrue(shows(oferton, "50% off"))
        // The card opened shows Save offer: the user's finger taps where it is drawn.
        oferton.touch(oferton.window.decorView.withText("Save offer")!!)
        // One saved reservation for the offer "of-1" is the count the store must reach.
        assertTrue(idleUntil { account.store.ofertonReservations()["of-1"] == 1 })
    }

    /** The market's menu, from the home's groceries vertical (its card shows whether it is open). */
    private fun ActivityController<LauncherActivity>.marketMenu(): ShopDetailActivity {
        get().tapText("Mercados")
        // The home is paused and stopped, then the vertical list the same way, as each next screen
        // opens. Only the newest screen stays resumed.
        pause().stop()
        val list = opened(VerticalDetailActivity::class.java)
        // "Open" is the text the market's card shows when it is open; tapping it opens the
        // market's menu.
        list.get().tapText("Open")
        list.pause().stop()
        return opened(ShopDetailActivity::class.java).get()
    }

    /** On a tall screen that shows the menu's list, as the shop's own tests: the market's header fills most of the default 470 dp. */
    @Test
    @Config(qualifiers = "h2000dp")
    fun theUserOpensTheMarketsBrandedBannerAndSeesItsProducts() = account.withFlags(
        "and-shopdetails-brandedbanners-pcm" to { addProperty("enabled", true) }
    ) {
        val menu = homeAt().logIn().marketMenu()
        var banner: View? = null
        // The lambda keeps the last banner image found. The click then goes to its parent, the
        // view that holds the banner.
        assertTrue(idleUntil { banner = menu.findViewById(R.id.imageViewBannerImage); banner?.isShown == true })
        (banner!!.parent as View).performClick()
        val brand = opened(BrandedBannerActivity::class.java).get()
        assertTrue(shows(brand, "Yerba 1kg"))
        assertTrue(shows(brand, "Leche 1L"))
        // Only the brand's products are listed; the market's tea, which is not one of them, must
        // be absent.
        assertFalse(texts(brand.window.decorView).contains("Té verde 20 saquitos"))
    }

    @Test
    fun theCampaignOfAChannelLinkShowsItsDetails() = account.withFlags(
        "android-campaign-details-channel" to { addProperty("enabled", true) }
    ) {
        homeAt().logIn()
        // The link only starts ChannelsActivity, and single() fails unless exactly one start was
        // made. That intent is then used to build and set up the screen directly.
        val channel = runApp("https://www.renretix.com.uy/restaurantes?channels=envio-gratis&campaign_id=7", ChannelsActivity::class.java)
            .startedOf(ChannelsActivity::class.java).single().let { Robolectric.buildActivity(ChannelsActivity::class.java, it).setup().get() }
        assertTrue(idleUntil { channel.findViewById<View>(R.id.campaign_detail_cta).isShown })
        channel.tap(R.id.campaign_detail_cta)
        val campaign = opened(CampaignDetailActivity::class.java).get()
        assertEquals("Promotion details", campaign.title.toString())
        assertTrue(shows(campaign, "Every order at these shops ships for free"))
        assertTrue(shows(campaign, "No minimum order"))
    }

    @Test
    fun thePartnersMenuShowsItsTwoForOneAndHappyHour() {
        // The partner delivers in Punta del Este, where its card is the home's only restaurant.
        val home = homeAt("Av. Gorlero 800", city = "Maldonado").logIn()
        // The home is paused and stopped once the shop opens, so only the shop screen is resumed.
        home.get().tapText("PizzaPizza Punta del Este")
        home.pause().stop()
        val shop = opened(ShopDetailActivity::class.java)
        val menu = shop.get()
        assertTrue(shows(menu, "Two large pizzas for the price of one"))
        assertTrue(shows(menu, "A free drink with each pizza from 18:00 to 20:00"))
        assertTrue(shows(menu, "Pizzas grandes"))

        // Two large pizzas: the cart, which shows the shop once it has its hours, takes the 2x1 off.
        menu.tapText("Pizza grande de la casa")
        val pizza = opened(ProductDetailActivity::class.java).get()
        // One tap on plus makes two pizzas.
        pizza.tap(R.id.plus)
        pizza.tap(R.id.button_Product_Detail_Add_To_Cart)
        shop.receive(pizza)
        menu.tap(R.id.buttonSeeOrder)
        val cart = opened(CartActivity::class.java).get()
        // Two pizzas at $450 each come to $900. The 2x1 takes one off as -$450, leaving the $450
        // total checked next.
        assertTrue(texts(cart.window.decorView).containsAll(listOf("PizzaPizza Punta del Este", "$900", "2x1", "-$450")))
        assertEquals("$450", cart.findViewById<TextView>(R.id.textViewCartFooterTotal).text.toString())
    }

    @Test
    fun theCartOffersPlusToAUserPayingADeliveryByCard() = account.withFlags(
        Features.AB_AND_CART_VOUCHER.value to { addProperty("enabled", true) },
        Features.PLUS_ONBOARDING_CHECKOUT_BANNER.value to { addProperty("enabled", true) },
        // Without the wallet, leaving the checkout keeps the payment chosen.
        Features.WALLET_MVP.value to { addProperty("enabled", false) }
    ) {
        // The pizzeria charges its delivery for this test.
        val pizzeria = account.store.shop(5001)
        // The change is made under the shop object's lock. finally sets the amount back to 0.
        synchronized(pizzeria) { pizzeria.addProperty("shippingAmount", 50) }
        try {
            // The saved card chosen, the checkout opens; the user goes back to a new cart screen.
            val methods = homeAt().logIn().paymentChooserOfALargeMuzzarella()
            // Measuring and laying out the payment list binds its rows, so the saved card can be
            // chosen.
            methods.get().findViewById<RecyclerView>(R.id.rvPaymentMethods).apply { measure(0, 0); layout(0, 0, 1000, 3000) }
            methods.savedCardChosen()
            // Going back from the checkout lands on a new cart screen, which the next line takes.
            opened(CheckOutActivity::class.java).get().onBackPressed()
            val cart = opened(CartActivity::class.java)

            val header = cart.get().findViewById<RecyclerView>(R.id.payment_description)
            // The header is measured and laid out again at each poll, because its rows change as
            // the cart refreshes. The wait ends when the Plus banner is visible.
            assertTrue(idleUntil { header.measure(0, 0); header.layout(0, 0, 1000, 3000); header.findViewById<View>(R.id.bannerPlusSubscription)?.visibility == View.VISIBLE })
            // The banner's text offers free delivery for $99 a month.
            assertTrue(texts(header).contains("Free delivery for $99 a month"))
        } finally {
            synchronized(pizzeria) { pizzeria.addProperty("shippingAmount", 0) }
        }
    }
}
