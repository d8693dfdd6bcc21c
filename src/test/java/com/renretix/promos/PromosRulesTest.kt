/*
 * Checks under Robolectric the rules behind the promotion screens: coupon links, adding and
 * applying coupons, stamp rows, Plus plans and navigation, banner search, quick-offer timing and
 * loyalty programs. Most tests take the real class from Koin through the koin helper and replace
 * only the collaborator whose answer they drive, such as the vouchers service, the user or the
 * cart contract. Work that finishes asynchronously is awaited with idleUntil before asserting. The
 * quick-offer tests use QuixWorld instead, an in-memory navigation stack, session, clock and
 * schedule, so they move time by hand and fire the scheduled action themselves. Session and
 * CurrentState come from Koin, and tests write to them and read them back.
 */
package com.renretix.promos

import com.google.gson.Gson
import com.renretix.R
import com.renretix.activities.FragmentStampsResultList
import com.renretix.commons.properties.AppProperties
import com.renretix.commons.properties.SessionProperties
import com.renretix.commons.properties.UserProperties
import com.renretix.listadapters.items.RestaurantUserStampsDataItem
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.Session
import com.renretix.models.models.plus.PlusPlan
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.stamps.Stamp
import com.renretix.models.results.UserStampsResult
import com.renretix.ncr_banners.businesslogic.entities.BrandedBannerProduct
import com.renretix.ncr_banners.businesslogic.handlers.SearchHandler
import com.renretix.plus.PlusServiceHelper
import com.renretix.routing.AppBackend
import com.renretix.routing.idleUntil
import com.renretix.servicecore.internal.core.ServiceProperties
import com.renretix.vouchers.delivery.addcoupon.AddCouponViewModel
import com.renretix.vouchers.delivery.deeplinks.VouchersDeepLinkHandler
import com.renretix.vouchers.domain.actions.ReserveCoupon
import com.renretix.vouchers.domain.model.Coupon
import com.renretix.vouchers.domain.model.UserCoupons
import com.renretix.vouchers.domain.model.VouchersService
import com.renretix.vouchers.domain.tracking.ReserveCouponTracking
import com.renretix.vouchers.delivery.addcoupon.AddCouponActivity
import com.renretix.baseui.components.views.edittext.LabeledEditText
import android.widget.Button
import com.renretix.quix.domain.DateTime
import com.renretix.quix.domain.Schedule
import com.renretix.quix.domain.actions.GetQuixConfig
import com.renretix.quix.domain.actions.GetSession
import com.renretix.quix.domain.actions.RegisterBlockingEvent
import com.renretix.quix.domain.entities.Config
import com.renretix.quix.domain.entities.LastSession
import com.renretix.quix.domain.entities.ShownScreen
import com.renretix.quix.domain.entities.WhitelistedView
import com.renretix.quix.domain.rules.OnRulesExecutorCallback
import com.renretix.quix.domain.rules.QuixRulesExecutor
import com.renretix.quix.domain.services.CalculateRemainingTimeInSecondsForSession
import com.renretix.quix.domain.services.CreateSession
import com.renretix.quix.domain.services.GetCurrentSession
import com.renretix.quix.domain.services.NavigationRepository
import com.renretix.quix.domain.services.QuixConfig
import com.renretix.quix.domain.services.SessionRepository
import com.renretix.quix.domain.services.ValidateIfLastSessionHasExpired
import com.renretix.quix.domain.validations.QuickOffersValidator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.renretix.listadapters.StampsAdapter
import com.renretix.utils.imageloader.ImageLoader
import org.robolectric.Robolectric
import com.renretix.plus.viewmodel.PlusStatusViewModel
import com.renretix.plus.PlusGtmHandler
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.models.models.location.Country
import com.renretix.models.models.shopping.CurrentState
import com.renretix.baseui.utils.ui.FontsUtil
import io.reactivex.Single
import com.renretix.cart.service.contract.CartPaymentDataContract
import com.renretix.cart.service.repository.models.DeliveryDateRequest
import com.renretix.cart.service.repository.models.GetCartResult
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.errors.ConnectionError
import com.renretix.models.models.payment.DeliveryType
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.vouchers.delivery.checkout.CheckoutCouponsStateViewModel
import com.renretix.loyalties.viewmodels.AccountAlliancesViewModel
import com.renretix.models.models.loyalty.LoyaltyProgram
import com.renretix.models.results.ProgramSubscriptionResult
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

/** The rules the promotion screens rest on: coupon links and errors, stamp rows, Plus plans, the branded-banner search. */
@RunWith(RobolectricTestRunner::class)
class PromosRulesTest {

    @get:Rule val backend = AppBackend()

    /**
     * The reified type lets a call site write koin<Session>() or a bare koin() where the parameter
     * type is inferred, looking the instance up by its class.
     */
    private inline fun <reified T : Any> koin(): T = KoinJavaComponent.get(T::class.java)

    /**
     * getCouponCode returns the text after the last "couponCode=" marker, up to the next "&" or
     * the end of the link, and an empty string in every other case.
     */
    @Test
    fun theCouponLinkGivesTheCodeAfterTheLastCouponCodeUpToTheNextParameter() {
        assertEquals("PIZZA20", VouchersDeepLinkHandler.getCouponCode("renretix://mycoupons/couponCode=PIZZA20"))
        // The "&src=push" parameter is cut off, so only the code itself is returned.
        assertEquals("PIZZA20", VouchersDeepLinkHandler.getCouponCode("https://www.renretix.com.uy/mycoupons/couponCode=PIZZA20&src=push"))
        // With two markers, the text after the last one wins.
        assertEquals("B", VouchersDeepLinkHandler.getCouponCode("renretix://mycoupons/couponCode=A/couponCode=B"))
        // An empty value, a link with no marker and a null link all give "", never null.
        assertEquals("", VouchersDeepLinkHandler.getCouponCode("renretix://mycoupons/couponCode="))
        assertEquals("", VouchersDeepLinkHandler.getCouponCode("renretix://mycoupons"))
        assertEquals("", VouchersDeepLinkHandler.getCouponCode(null))
    }

    /** The screen shows the service's first message for a refused code, and its own text (null) for any other failure. */
    @Test
    fun aRefusedCodeShowsTheServicesMessageAndAnyOtherFailureNone() {
        // The fake service captures this var, so reassigning it before each addCouponCode changes
        // what the next reservation returns; until then Single.never() emits nothing.
        var answer: Single<Coupon> = Single.never()
        // Only getReserveCoupon matters here; the other two calls never emit.
        val service = object : VouchersService {
            override fun getUserCoupons(authorizationToken: String, userId: Long, countryId: Long, restaurantId: Long?): Single<UserCoupons> = Single.never()
            override fun getReserveCoupon(authorizationToken: String, userId: Long, countryId: Long, code: String, deviceId: String,
                                          deviceIdLegacy: String, restaurantId: Long?, point: String): Single<Coupon> = answer
            override fun getCouponDetail(code: String, point: String): Single<Coupon> = Single.never()
        }
        // A fixed user id with no hash, passed straight into ReserveCoupon.
        val user = object : UserProperties {
            override fun userId(): Long? = 424242
            override fun userHash(): String? = null
            override fun hasUserHash() = false
            override fun isNew() = false
            override fun savePersonalizationData(data: Map<String, Any>) {}
        }
        // Built by hand so that the fake service and user reach ReserveCoupon, while every other
        // collaborator comes from Koin.
        val viewModel = AddCouponViewModel(
            ReserveCoupon(service, koin<SessionProperties>(), user, koin<AppProperties>(), koin<ServiceProperties>(), koin<LocationDataRepository>()),
            koin<ReserveCouponTracking>())

        // The backend replacement's answer for an unknown code.
        val body = """{"code":"VOUCHER_NOT_FOUND","messages":["The code NOPE is not a valid coupon"],"errorDetail":"The code NOPE is not a valid coupon"}"""
        // A 404 HttpException whose JSON body carries the text the screen must show.
        answer = Single.error(HttpException(Response.error<Coupon>(404, ResponseBody.create(MediaType.parse("application/json"), body))))
        viewModel.addCouponCode("NOPE")
        // The Boolean from idleUntil is asserted, so a wait that gives up fails here instead of at
        // the equality check.
        assertTrue(idleUntil { viewModel.errorMessage.value != null })
        assertEquals("The code NOPE is not a valid coupon", viewModel.errorMessage.value)

        // A plain IOException has no HTTP body to read a message from.
        answer = Single.error(IOException("no network"))
        viewModel.addCouponCode("PIZZA20")
        // The earlier message is cleared back to null rather than kept, and no success message
        // appears.
        assertTrue(idleUntil { viewModel.errorMessage.value == null })
        assertNull(viewModel.successMessage.value)
    }

    /** A shop's stamps give a row for the stamps it has, and one expired row for each inactive card. */
    @Test
    fun theStampRowsAreTheActiveCardWithStampsAndEachExpiredOne() {
        // Burger Centro has an active card at 4 of 6 and two inactive cards with 2 and 5 stamps;
        // La Pizzería has an active card with 0 stamps.
        val result = Gson().fromJson("""{"data": [
            {"id": 5002, "name": "Burger Centro", "stamps": {"needed": 6, "has": 4, "state": "active", "inactives": [{"count": 2}, {"count": 5}]}},
            {"id": 5001, "name": "La Pizzería del Puerto", "stamps": {"needed": 8, "has": 0, "state": "active"}}]}""", UserStampsResult::class.java)
        val fragment = FragmentStampsResultList()
        val rows = ArrayList<RestaurantUserStampsDataItem>()
        // The row list is swapped in through reflection, and the private addStampsItems is called
        // on each shop directly, skipping the fragment's lifecycle.
        FragmentStampsResultList::class.java.getDeclaredField("restaurantDataItems").apply { isAccessible = true }.set(fragment, rows)
        val addStampsItems = FragmentStampsResultList::class.java.getDeclaredMethod("addStampsItems", Shop::class.java).apply { isAccessible = true }
        result.restaurantsStamps.forEach { addStampsItems.invoke(fragment, it) }

        // Trace: Burger Centro gives its active row (4), then one EXPIRATED row per inactive card
        // (2, then 5); the zero-stamp card of La Pizzería gives no row at all.
        assertEquals(listOf(Stamp.State.ACTIVE, Stamp.State.EXPIRATED, Stamp.State.EXPIRATED), rows.map { it.state })
        assertEquals(listOf(4, 2, 5), rows.map { it.stamp.has })
        // Expired rows take the shop's needed count of 6; the inactive entries carry only a count.
        assertEquals(listOf(6, 6, 6), rows.map { it.stamp.needed })
        // Every row belongs to one shop, confirming that the second shop added nothing.
        assertTrue(rows.all { it.shop.name == "Burger Centro" })
    }

    /** A full active card shows the credit it gives; a card still filling, or an expired one, its stamps. */
    @Test
    fun aFullCardShowsItsCreditAndAnyOtherItsStamps() {
        val shop = Shop().apply { name = "Mercadito Cordón" }
        // Every card parses the same stamp JSON (needed 5, average 200, state "active"); only the
        // third argument changes the row's state, so a 5/5 card reads differently as ACTIVE and as
        // EXPIRATED.
        fun card(has: Int, state: Stamp.State) = RestaurantUserStampsDataItem(shop,
            Gson().fromJson("""{"needed": 5, "has": $has, "state": "active", "average": 200}""", Stamp::class.java), state)
        // The four empty strings, the trailing null and the two inferred Koin lookups fill adapter
        // arguments this test does not exercise.
        val adapter = StampsAdapter(ApplicationProvider.getApplicationContext(), arrayListOf(card(5, Stamp.State.ACTIVE), card(3, Stamp.State.ACTIVE),
            card(5, Stamp.State.EXPIRATED)), "", "", "", "",
            ImageLoader(ApplicationProvider.getApplicationContext()), koin(), koin(), null)
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        // Each position gets a holder created for its own view type and bound at that position,
        // and then the stamp-count text is read.
        val shown = (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(parent, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
                .itemView.findViewById<TextView>(R.id.stamps_shop_count).text.toString()
        }
        // No country chosen: the credit has no currency sign.
        assertEquals(listOf("Available credit: 200.0", "3/5", "5/5"), shown)
    }

    /** The plans of the place's country reach the listener and the session; a country with none leaves the session empty. */
    @Test
    fun thePlusPlansOfTheCountryReachTheListenerAndTheSession() {
        // The helper comes from Koin, and its listener must be set before getPlusPlans is called.
        val helper = koin<PlusServiceHelper>()
        var plans: List<PlusPlan>? = null
        // Records every executing callback, so the test can check that it switched on and then off
        // exactly once.
        val executing = ArrayList<Boolean>()
        helper.plansListener = object : PlusServiceHelper.PlansListener {
            override fun success(result: List<PlusPlan>) { plans = result }
            // Any error callback fails the test at once.
            override fun error(e: Throwable) { throw AssertionError(e) }
            override fun executing(isExecuting: Boolean) { executing.add(isExecuting) }
        }
        // Country id 1 yields a single plan named "Plus" with a monthly fee of 199.
        helper.getPlusPlans(1)
        assertTrue(idleUntil { plans != null })
        assertEquals(listOf("Plus"), plans!!.map { it.name })
        // The same plans are also stored on the Session that Koin hands out.
        assertEquals(199.0, koin<Session>().plusPlans[0].currentConfig.monthlyFee, 0.0)
        // Awaited separately because executing(false) may arrive after success.
        assertTrue(idleUntil { executing == listOf(true, false) })

        // Reset so that the wait below sees the second answer and not the first.
        plans = null
        // Country 3 has no plans: the empty list arrives through success, not error, and the
        // session's plans are emptied too.
        helper.getPlusPlans(3)
        assertTrue(idleUntil { plans != null })
        assertTrue(plans!!.isEmpty())
        assertTrue(koin<Session>().plusPlans.isEmpty())
    }

    /**
     * The search matches product names ignoring case, an empty query returns every named product,
     * and a null list gives null.
     */
    @Test
    fun theBrandedBannerSearchMatchesNamesInAnyCaseAndDropsNamelessProducts() {
        // The third product has no name and appears in no result, not even for the empty query.
        val products = listOf(BrandedBannerProduct(1, "Yerba 1kg"), BrandedBannerProduct(2, "Leche 1L"), BrandedBannerProduct(3, null))
        // "yERBa" still finds "Yerba 1kg", so case is ignored.
        assertEquals(listOf(1L), SearchHandler().searchByText(products, "yERBa")!!.map { it.id })
        assertEquals(listOf(1L, 2L), SearchHandler().searchByText(products, "")!!.map { it.id })
        assertTrue(SearchHandler().searchByText(products, "pizza")!!.isEmpty())
        assertNull(SearchHandler().searchByText(null, "yerba"))
    }

    @Test
    fun theAddButtonTakesACodeOfThreeToSixtyCharacters() {
        // setup() takes the activity through creation up to resumed, so its views exist.
        val add = Robolectric.buildActivity(AddCouponActivity::class.java).setup().get()
        val button = add.findViewById<Button>(R.id.buttonAddCoupon)
        val field = add.findViewById<LabeledEditText>(R.id.editTextCouponCode)
        // The screen opens with the field empty: nothing to add yet.
        assertFalse(button.isEnabled)
        // Pairs on both sides of each limit: 2 and 61 just outside, 3 and 60 exactly on it.
        mapOf(2 to false, 3 to true, 60 to true, 61 to false).forEach { (length, enabled) ->
            field.setText("A".repeat(length))
            // The length in the message tells which case failed.
            assertEquals("$length characters", enabled, button.isEnabled)
        }
    }

    /** The quick offers' open screens, session and clock, kept in memory. */
    private class QuixWorld {
        /**
         * The stack of open screens, with the last element on top.
         */
        val screens = ArrayList<ShownScreen>()
        /**
         * The fake clock in milliseconds, which the tests move forward by hand.
         */
        var now = 10_000_000L
        /**
         * The start time of the current session, null until createSession is first called.
         */
        var started: Long? = null
        /**
         * Set by a blocking event and cleared by creating a new session.
         */
        var blocked = false
        /**
         * The delay last passed to start, or null once the schedule is stopped, so null means
         * nothing is pending.
         */
        var scheduled: Long? = null
        /**
         * The action the executor handed to the schedule, run by delayPassed in place of a timer.
         */
        var action: (() -> Unit)? = null
        var actions = 0

        /**
         * pop and putDetail act on the top screen, so both need at least one screen pushed.
         */
        val navigation = object : NavigationRepository {
            override fun last() = screens.lastOrNull()
            override fun pop() { screens.removeAt(screens.size - 1) }
            override fun push(screenName: String) { screens.add(ShownScreen(screenName)) }
            override fun putDetail(detail: String) { screens.last().detail = detail }
            override fun size() = screens.size
        }
        /**
         * getLastedSession reports a start time of 0 before any session has been created.
         */
        val session = object : SessionRepository {
            override fun createSession(startedTime: Long) { started = startedTime; blocked = false }
            override fun getLastedSession() = LastSession(started ?: 0L)
            override fun aBlockingEventHasOccurred() = blocked
            override fun registerBlockingEvent() { blocked = true }
        }
        val clock = object : DateTime { override fun nowInMilliseconds() = now }
        val schedule = object : Schedule {
            override fun setAction(action: () -> Unit) { this@QuixWorld.action = action }
            override fun start(delayInMilliseconds: Long) { scheduled = delayInMilliseconds }
            override fun stop() { scheduled = null }
        }
        val callback = object : OnRulesExecutorCallback { override fun executeAction() { actions++ } }
        /**
         * The values as the tests use them: 5 becomes a 5000 ms delay, "checkout.loaded" is the
         * only blocking event, and 1800 is the session length in seconds (moving the clock 1800 s
         * on starts a fresh session).
         */
        val config = Config(5, listOf(WhitelistedView("LauncherFragment", "home", "")), listOf("checkout.loaded"), 1800)
        /**
         * The validator reads the same navigation and session fakes as the executor.
         */
        val validator = QuickOffersValidator(navigation, session)
        /**
         * The real domain actions wired over the in-memory fakes, with a QuixConfig that always
         * answers the same config.
         */
        val rules = QuixRulesExecutor(validator,
            RegisterBlockingEvent(GetQuixConfig(object : QuixConfig { override suspend fun getConfig() = config }), session),
            schedule,
            GetSession(GetCurrentSession(session, ValidateIfLastSessionHasExpired(clock), CalculateRemainingTimeInSecondsForSession(clock)),
                CreateSession(session, clock)))

        /** The schedule's delay passes. */
        fun delayPassed() { action!!.invoke() }
    }

    /**
     * Only the top screen counts: its name must match ignoring case, and an entry with a detail
     * also needs the screen's detail to match it, again ignoring case.
     */
    @Test
    fun aWhitelistedScreenMatchesByNameAndDetailInAnyCase() {
        val world = QuixWorld()
        val whitelist = listOf(WhitelistedView("LauncherFragment", "home", ""), WhitelistedView("ShopListFragment", "list", "Groceries"))
        // An empty stack is never whitelisted.
        assertFalse(world.validator.isLastOpenScreenWhiteListed(whitelist))
        world.navigation.push("launcherfragment")
        assertTrue(world.validator.isLastOpenScreenWhiteListed(whitelist))
        // Neither is anything when the whitelist is null.
        assertFalse(world.validator.isLastOpenScreenWhiteListed(null))
        world.navigation.push("ShopListFragment")
        // The name matches, but the entry asks for the detail "Groceries" and the screen has none
        // yet.
        assertFalse(world.validator.isLastOpenScreenWhiteListed(whitelist))
        world.navigation.putDetail("GROCERIES")
        assertTrue(world.validator.isLastOpenScreenWhiteListed(whitelist))
        world.navigation.push("CartFragment")
        // Screens lower in the stack are ignored, so CartFragment on top gives false.
        assertFalse(world.validator.isLastOpenScreenWhiteListed(whitelist))
    }

    /**
     * A new session waits the whole delay, a running one only what is left of it; once it passes the offers show on a
     * whitelisted screen and only there, and a blocking event stops them for the rest of the session.
     */
    @Test
    fun theQuickOffersShowOnceTheDelayPassesOnAWhitelistedScreenUntilABlockingEvent() = runBlocking {
        val world = QuixWorld()
        // The first screen is not whitelisted.
        world.navigation.push("CartFragment")
        // A fresh session waits the full 5 s.
        world.rules.initialize(world.config, world.callback)
        assertEquals(5000L, world.scheduled)
        assertFalse(world.rules.canActionBeExecuted())
        // The delay passes while CartFragment is on top, so the action does not run.
        world.delayPassed()
        assertEquals(0, world.actions)

        world.navigation.push("LauncherFragment")
        // 2 s later, initializing inside the running session schedules only what is left: 5000 -
        // 2000 = 3000.
        world.now += 2000
        world.rules.initialize(world.config, world.callback)
        assertEquals(3000L, world.scheduled)
        world.delayPassed()
        // Now on a whitelisted screen the action runs once, and the schedule is stopped
        // afterwards.
        assertEquals(1, world.actions)
        assertNull(world.scheduled)

        // The clock has not moved, so 3000 ms are still left.
        world.rules.initialize(world.config, world.callback)
        // An event outside the blocking list leaves the pending delay as it was.
        world.rules.onEventRegister("shop.clicked")
        assertEquals(3000L, world.scheduled)
        // The configured blocking event stops the schedule and marks the session blocked.
        world.rules.onEventRegister("checkout.loaded")
        assertNull(world.scheduled)
        assertFalse(world.rules.canActionBeExecuted())
        // Initializing again within the blocked session schedules nothing.
        world.rules.initialize(world.config, world.callback)
        assertNull(world.scheduled)

        // After 1800 s the session is over; a new one clears the block and waits the full 5000 ms
        // again.
        world.now += 1800 * 1000L
        world.rules.initialize(world.config, world.callback)
        assertEquals(5000L, world.scheduled)
    }

    /** Where the Plus screen goes for a user with no subscription: the onboarding (the rebranded one under its flag), or home when the country has no plan. */
    @Test
    fun plusWithoutASubscriptionShowsTheOnboardingOfThePlanOrGoesHomeWithoutOne() {
        val session = koin<Session>()
        // A user id is set on the shared session before any screen is built.
        session.userId = 424242
        // Each call sets the country, clears the session's plans and sets the rebrand flag, then
        // starts a fresh view model and returns every navigation event it sent.
        fun screensFor(country: Long, rebrand: Boolean): List<NavigationEvent<*>> {
            session.setSelectedCountry(Country(id = country))
            session.plusPlans = emptyList()
            koin<CurrentState>().isFwfReBrandPlus = rebrand
            // The fields are assigned by hand, the handler new and the rest from Koin.
            val viewModel = PlusStatusViewModel().apply {
                plusGtmHandler = PlusGtmHandler()
                fontsUtil = koin()
                currentState = koin()
                fwfExecutor = koin()
            }
            val shown = ArrayList<NavigationEvent<*>>()
            // observeForever needs no lifecycle owner, which this test does not have.
            viewModel.navigation.observeForever { shown.add(it) }
            viewModel.start("menu")
            // The condition is never true, so this spends the whole wait that 5 sets and lets the
            // asynchronous work finish.
            idleUntil(5) { false }
            return shown
        }
        screensFor(1, rebrand = false).let { shown ->
            assertEquals(listOf(PlusStatusViewModel.NAVIGATION_SHOW_ONBOARDING), shown.map { it.code }.distinct())
            assertEquals(false, shown.last().data)
        }
        assertEquals(listOf(PlusStatusViewModel.NAVIGATION_SHOW_NEW_ONBOARDING), screensFor(1, rebrand = true).map { it.code }.distinct())
        // Country 3 has no plan, as in the plans test; any() because other events may come before
        // the launcher one.
        assertTrue(screensFor(3, rebrand = false).any { it.code == PlusStatusViewModel.NAVIGATION_GO_LAUNCHER })
    }

    /**
     * At checkout the picked coupon goes on the cart: the first voucher discount of the cart's answer, in any case,
     * is the order's, paid by the company; a refused coupon shows the cart's message and leaves the order's coupon as
     * it was; taking the coupon off sends no code and keeps the screen open.
     */
    @Test
    fun theCheckoutCouponTakesTheCartsFirstVoucherDiscountAndARefusalKeepsTheOrdersCoupon() {
        // Every code sent to the cart, in the order sent.
        val sent = mutableListOf<String>()
        // When non-null, the fake cart fails with this text as the error detail instead of
        // answering.
        var refusal: String? = null
        val cart = object : CartPaymentDataContract {
            override fun redeemVoucherSelected(voucherCode: String, success: (GetCartResult) -> Unit, error: (Throwable, ConnectionError) -> Unit) {
                sent.add(voucherCode)
                // The return inside let leaves redeemVoucherSelected after the error callback, so
                // success is not also called.
                refusal?.let { return error(IllegalStateException(it), ConnectionError.Builder().withErrorDetail(it).build()) }
                // An empty code gives no discounts; any other gives STAMPS 40, "voucher" 150 paid
                // by the company, and "VOUCHER" 99. The expected 150 shows that STAMPS is skipped
                // and that the first voucher type wins, whatever its case.
                val discounts = if (voucherCode.isEmpty()) "[]"
                    else """[{"type":"STAMPS","amount":40},{"type":"voucher","amount":150,"paidBy":"company"},{"type":"VOUCHER","amount":99}]"""
                // The remaining fields only fill GetCartResult, and "voucher" echoes the code that
                // was sent.
                success(Gson().fromJson("""{"guid":"g1","restaurant":5001,"address":0,"items":[],"businessType":"RESTAURANT","minDeliveryAmount":300,
                    "needsToAdd":0,"foodAmount":510,"foodAmountNoDiscount":510,"foodItemsAmount":510,"foodTaxAmount":0,"subtotal":510,
                    "shippingAmount":0,"shippingAmountNoDiscount":0,"shippingTaxAmount":0,"discount":150,"taxes":0,"total":360,
                    "discounts":$discounts,"deliveryZone":0,"menu":9001,"ttl":3600,"pickUp":false,
                    "paymentMethod":{"id":0,"name":"","paymentInfo":{},"notes":"","amount":0},"notes":"","tags":{},"voucher":"$voucherCode",
                    "deliveryTime":{"description":"35 - 50 min","minMinutes":35,"maxMinutes":50},"addressPhone":"",
                    "useWalletBalance":false,"walletBalanceToUse":0,"walletBalanceRemaining":0,"lat":0,"lng":0,"registeredDate":"2026-12-15T12:00:00Z"}""", GetCartResult::class.java))
            }
            // None of the other cart calls should be reached; each one fails the test.
            override fun updatePaymentMethodSelected(paymentMethod: PaymentMethod?, success: (GetCartResult) -> Unit, error: (Throwable) -> Unit) = throw AssertionError()
            override fun updatePhoneInserted(phone: String, success: (GetCartResult) -> Unit, error: (Throwable) -> Unit) = throw AssertionError()
            override fun updateNotesInserted(notes: String, success: (GetCartResult) -> Unit, error: (Throwable) -> Unit) = throw AssertionError()
            override fun updateDeliveryTypeSelected(deliveryType: DeliveryType, success: (GetCartResult) -> Unit, error: (Throwable) -> Unit) = throw AssertionError()
            override fun updateAddressSelected(addressId: Int, success: (GetCartResult) -> Unit, error: (Throwable, ConnectionError) -> Unit) = throw AssertionError()
            override fun updateCartDeliveryTime(deliveryDate: DeliveryDateRequest, success: (GetCartResult) -> Unit, error: (Throwable) -> Unit) = throw AssertionError()
        }
        val checkout = koin<CheckoutStateRepository>()
        // Every argument comes from Koin except the checkout repository, read back below, and the
        // fake cart.
        val viewModel = CheckoutCouponsStateViewModel(koin(), koin(), koin(), koin(), koin(), koin(), koin(), koin(), checkout, cart, koin())
        viewModel.setOrigin("checkout")
        // Coupon id 8101 carrying the code "BIENVENIDA" as its value.
        val welcome = Coupon(8101, false).apply { value = "BIENVENIDA" }

        viewModel.selectCoupon(welcome)
        assertTrue(idleUntil { viewModel.selectedCoupon.value == welcome })
        viewModel.actionButtonClicked("")
        assertTrue(idleUntil { viewModel.state.value == "CLOSE_SCREEN" })
        // Exactly one call to the cart, with the coupon's code.
        assertEquals(listOf("BIENVENIDA"), sent)
        assertEquals("BIENVENIDA", checkout.selectedVoucherCode)
        assertEquals(150.0, checkout.voucherDiscount, 0.0)
        // Set from paidBy "company" on the chosen discount.
        assertTrue(checkout.isPeyaPays)

        // Cleared so that the check after deselecting sees only what happens from here on.
        viewModel.state.value = null
        refusal = "This coupon needs an order of at least $500"
        // The second click sends the code again, so sent now holds two entries, and this time the
        // cart refuses.
        viewModel.actionButtonClicked("")
        assertTrue(idleUntil { viewModel.tooltipMessage.value?.title == refusal })
        // The refusal leaves the order's code and its 150 discount untouched.
        assertEquals("BIENVENIDA", checkout.selectedVoucherCode)
        assertEquals(150.0, checkout.voucherDiscount, 0.0)

        refusal = null
        // Deselecting sends "" as the third call; the empty discount list brings the order's
        // discount to 0.
        viewModel.deselectCoupon()
        assertTrue(idleUntil { sent.size == 3 && viewModel.selectedCoupon.value == null })
        assertEquals("", sent.last())
        assertEquals(0.0, checkout.voucherDiscount, 0.0)
        // No CLOSE_SCREEN this time, so the screen stays open.
        assertNull(viewModel.state.value)
    }

    /**
     * The alliances screen: a program not active is on neither tab, the joined ones are under "My programs" and the
     * rest to join, and it opens on "My programs" only when nothing is left to join. The join form's button waits for a
     * document, the terms accepted and no error shown; an error holds it until the document is typed again.
     */
    @Test
    fun theAlliancesSplitTheActiveProgramsByJoinedAndTheFormWaitsForDocumentTermsAndNoError() {
        // Wraps a LoyaltyProgram in a ProgramSubscriptionResult with no first argument, the id
        // doubling as the name.
        fun program(id: String, active: Boolean, joined: Boolean) =
            ProgramSubscriptionResult(null, LoyaltyProgram(id = id, name = id, status = active, type = null), joined)
        val viewModel = AccountAlliancesViewModel()
        // MILLAS is active and joined, OLD is inactive, and CINE is active and not joined, so each
        // tab gets one row and the screen opens on the signup tab, since CINE is left to join.
        viewModel.setAlliancesList(listOf(program("MILLAS", true, true), program("OLD", false, false), program("CINE", true, false)))
        viewModel.setAlliancesJoined()
        assertEquals(1, viewModel.alliancesListAdapter.itemCount)
        assertEquals(1, viewModel.alliancesJoinedListAdapter.itemCount)
        assertEquals(AccountAlliancesViewModel.SIGNUP_ALLIANCES_POSITION, viewModel.navigation.value!!.data)
        // False while the joined list has a row; compare the true value once it is empty.
        assertEquals(false, viewModel.subscribedAllianceVisibility.value)
        // Row 0 of the to-join list is CINE, and its program becomes the navigation data.
        viewModel.onItemClick(0)
        assertEquals("CINE", (viewModel.navigation.value!!.data as LoyaltyProgram).id)

        // With only MILLAS active there is nothing to join, so the screen opens on the registered
        // tab instead.
        viewModel.setAlliancesList(listOf(program("MILLAS", true, true), program("OLD", false, false)))
        viewModel.setAlliancesJoined()
        assertEquals(true, viewModel.alliancesViewVisibility.value)
        assertEquals(AccountAlliancesViewModel.REGISTERED_ALLIANCE_POSITION, viewModel.navigation.value!!.data)

        // OLD is joined but inactive, so it is on neither tab, and the screen opens on signup.
        viewModel.setAlliancesList(listOf(program("OLD", false, true)))
        viewModel.setAlliancesJoined()
        assertEquals(0, viewModel.alliancesJoinedListAdapter.itemCount)
        assertEquals(true, viewModel.subscribedAllianceVisibility.value)
        assertEquals(AccountAlliancesViewModel.SIGNUP_ALLIANCES_POSITION, viewModel.navigation.value!!.data)

        viewModel.validateDoc("12345678")
        // A document alone is not enough; the terms must be accepted as well.
        assertEquals(false, viewModel.validateForm.value)
        viewModel.validateTac(true)
        assertEquals(true, viewModel.validateForm.value)
        viewModel.showError("The document number does not fit Cédula")
        assertEquals(false, viewModel.validateForm.value)
        assertEquals("The document number does not fit Cédula", viewModel.inputErrorMessage.value)
        // Accepting the terms again does not lift the error.
        viewModel.validateTac(true)
        assertEquals(false, viewModel.validateForm.value)
        // Typing again with an empty document still keeps the button off; a non-empty document
        // both clears the error and enables it.
        viewModel.validateDoc("")
        assertEquals(false, viewModel.validateForm.value)
        viewModel.validateDoc("87654321")
        assertEquals(true, viewModel.validateForm.value)
    }
}
