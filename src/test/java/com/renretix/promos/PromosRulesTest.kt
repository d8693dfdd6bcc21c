package com.renretix.promos

import com.google.gson.Gson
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
import io.reactivex.Single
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

    private inline fun <reified T : Any> koin(): T = KoinJavaComponent.get(T::class.java)

    @Test
    fun theCouponLinkGivesTheCodeAfterTheLastCouponCodeUpToTheNextParameter() {
        assertEquals("PIZZA20", VouchersDeepLinkHandler.getCouponCode("renretix://mycoupons/couponCode=PIZZA20"))
        assertEquals("PIZZA20", VouchersDeepLinkHandler.getCouponCode("https://www.renretix.com.uy/mycoupons/couponCode=PIZZA20&src=push"))
        assertEquals("B", VouchersDeepLinkHandler.getCouponCode("renretix://mycoupons/couponCode=A/couponCode=B"))
        assertEquals("", VouchersDeepLinkHandler.getCouponCode("renretix://mycoupons/couponCode="))
        assertEquals("", VouchersDeepLinkHandler.getCouponCode("renretix://mycoupons"))
        assertEquals("", VouchersDeepLinkHandler.getCouponCode(null))
    }

    /** The screen shows the service's first message for a refused code, and its own text (null) for any other failure. */
    @Test
    fun aRefusedCodeShowsTheServicesMessageAndAnyOtherFailureNone() {
        var answer: Single<Coupon> = Single.never()
        val service = object : VouchersService {
            override fun getUserCoupons(authorizationToken: String, userId: Long, countryId: Long, restaurantId: Long?): Single<UserCoupons> = Single.never()
            override fun getReserveCoupon(authorizationToken: String, userId: Long, countryId: Long, code: String, deviceId: String,
                                          deviceIdLegacy: String, restaurantId: Long?, point: String): Single<Coupon> = answer
            override fun getCouponDetail(code: String, point: String): Single<Coupon> = Single.never()
        }
        val user = object : UserProperties {
            override fun userId(): Long? = 424242
            override fun userHash(): String? = null
            override fun hasUserHash() = false
            override fun isNew() = false
            override fun savePersonalizationData(data: Map<String, Any>) {}
        }
        val viewModel = AddCouponViewModel(
            ReserveCoupon(service, koin<SessionProperties>(), user, koin<AppProperties>(), koin<ServiceProperties>(), koin<LocationDataRepository>()),
            koin<ReserveCouponTracking>())

        // The backend replacement's answer for an unknown code.
        val body = """{"code":"VOUCHER_NOT_FOUND","messages":["The code NOPE is not a valid coupon"],"errorDetail":"The code NOPE is not a valid coupon"}"""
        answer = Single.error(HttpException(Response.error<Coupon>(404, ResponseBody.create(MediaType.parse("application/json"), body))))
        viewModel.addCouponCode("NOPE")
        assertTrue(idleUntil { viewModel.errorMessage.value != null })
        assertEquals("The code NOPE is not a valid coupon", viewModel.errorMessage.value)

        answer = Single.error(IOException("no network"))
        viewModel.addCouponCode("PIZZA20")
        assertTrue(idleUntil { viewModel.errorMessage.value == null })
        assertNull(viewModel.successMessage.value)
    }

    /** A shop's stamps give a row for the stamps it has, and one expired row for each inactive card. */
    @Test
    fun theStampRowsAreTheActiveCardWithStampsAndEachExpiredOne() {
        val result = Gson().fromJson("""{"data": [
            {"id": 5002, "name": "Burger Centro", "stamps": {"needed": 6, "has": 4, "state": "active", "inactives": [{"count": 2}, {"count": 5}]}},
            {"id": 5001, "name": "La Pizzería del Puerto", "stamps": {"needed": 8, "has": 0, "state": "active"}}]}""", UserStampsResult::class.java)
        val fragment = FragmentStampsResultList()
        val rows = ArrayList<RestaurantUserStampsDataItem>()
        FragmentStampsResultList::class.java.getDeclaredField("restaurantDataItems").apply { isAccessible = true }.set(fragment, rows)
        val addStampsItems = FragmentStampsResultList::class.java.getDeclaredMethod("addStampsItems", Shop::class.java).apply { isAccessible = true }
        result.restaurantsStamps.forEach { addStampsItems.invoke(fragment, it) }

        assertEquals(listOf(Stamp.State.ACTIVE, Stamp.State.EXPIRATED, Stamp.State.EXPIRATED), rows.map { it.state })
        assertEquals(listOf(4, 2, 5), rows.map { it.stamp.has })
        assertEquals(listOf(6, 6, 6), rows.map { it.stamp.needed })
        assertTrue(rows.all { it.shop.name == "Burger Centro" })
    }

    /** The plans of the place's country reach the listener and the session; a country with none leaves the session empty. */
    @Test
    fun thePlusPlansOfTheCountryReachTheListenerAndTheSession() {
        val helper = koin<PlusServiceHelper>()
        var plans: List<PlusPlan>? = null
        val executing = ArrayList<Boolean>()
        helper.plansListener = object : PlusServiceHelper.PlansListener {
            override fun success(result: List<PlusPlan>) { plans = result }
            override fun error(e: Throwable) { throw AssertionError(e) }
            override fun executing(isExecuting: Boolean) { executing.add(isExecuting) }
        }
        helper.getPlusPlans(1)
        assertTrue(idleUntil { plans != null })
        assertEquals(listOf("Plus"), plans!!.map { it.name })
        assertEquals(199.0, koin<Session>().plusPlans[0].currentConfig.monthlyFee, 0.0)
        assertTrue(idleUntil { executing == listOf(true, false) })

        plans = null
        helper.getPlusPlans(3)
        assertTrue(idleUntil { plans != null })
        assertTrue(plans!!.isEmpty())
        assertTrue(koin<Session>().plusPlans.isEmpty())
    }

    @Test
    fun theBrandedBannerSearchMatchesNamesInAnyCaseAndDropsNamelessProducts() {
        val products = listOf(BrandedBannerProduct(1, "Yerba 1kg"), BrandedBannerProduct(2, "Leche 1L"), BrandedBannerProduct(3, null))
        assertEquals(listOf(1L), SearchHandler().searchByText(products, "yERBa")!!.map { it.id })
        assertEquals(listOf(1L, 2L), SearchHandler().searchByText(products, "")!!.map { it.id })
        assertTrue(SearchHandler().searchByText(products, "pizza")!!.isEmpty())
        assertNull(SearchHandler().searchByText(null, "yerba"))
    }
}
