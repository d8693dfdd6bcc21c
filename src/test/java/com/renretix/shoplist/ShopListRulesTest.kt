/*
 * Checks the shop list's rules piece by piece under Robolectric, without tapping through the app's
 * start. These rules are how refine choices become query parameters, how a shop card orders its
 * channels, and how the opened code becomes a status. They also cover when the onboarding uses a
 * grid, what a next page adds on each screen, and the partners lane's grid shape. Several tests
 * build models straight from JSON with Gson, and two call a presenter read by reflection. Koin
 * components are looked up through KoinJavaComponent, and Koin is stopped after each test.
 */
package com.renretix.shoplist

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.gson.Gson
import com.renretix.R
import com.renretix.home.enums.HomeTypeUI
import com.renretix.launcher.view.customviews.PartnerHomeAffordableComponent
import com.renretix.models.enums.OpenOrigin
import com.renretix.models.enums.SearchType
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.filter.shops.ChannelForRefine
import com.renretix.models.models.filter.shops.FoodCategoryViewModel
import com.renretix.models.models.filter.shops.RestaurantsForFilterQueryParameters
import com.renretix.models.models.filter.shops.SortingOption
import com.renretix.models.models.filter.shops.Vertical
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country
import com.renretix.models.models.location.Street
import com.renretix.models.models.shopping.CurrentState
import com.renretix.models.models.shopping.Channel
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.shopping.shop.Swimlane
import com.renretix.shoplist.cells.shopcategory.grocerieslist.model.asUiModel
import com.renretix.shoplist.converter.ShopConverter
import com.renretix.shoplist.services.ShopListFilterPreference
import com.renretix.shoplist.services.dtos.Info
import com.renretix.shoplist.ui.activity.LauncherActivity
import com.renretix.shoplist.ui.activity.VerticalDetailActivity
import com.renretix.shoplist.ui.fragment.LauncherFragment
import com.renretix.shoplist.ui.presenter.ShopListPresenter
import com.renretix.shoplist.ui.presenter.managers.InitialDataManager
import com.renretix.shoplist.ui.presenter.tasks.LauncherTask
import com.renretix.shoplist.ui.viewmodel.OnboardingLauncherViewModel
import com.renretix.utils.Preferences
import com.renretix.utils.ShopUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The rules the shop list rests on, under the app's start. */
@RunWith(RobolectricTestRunner::class)
class ShopListRulesTest {

    @After
    fun stopTheAppsKoin() = stopKoin()

    /**
     * gson also backs the shop helper, which adds logo, deliveryTime and variableShippingFee after
     * every opening brace, nested ones included, then turns a trailing ",}" back into "}"; so "{}"
     * becomes an object holding just those three fields.
     */
    private val gson = Gson()
    /** A shop as the server sends it. */
    private fun shop(json: String): Shop = gson.fromJson(json.replace("{", """{"logo":"a.png","deliveryTime":"30 - 45","variableShippingFee":false,""").replace(",}", "}"), Shop::class.java)
    /**
     * Channels start visible on cards; a test hides one by setting cardVisible back to false.
     */
    private fun channel(id: Int, key: String) = Channel().apply { this.id = id; keyName = key; cardVisible = true }

    @Test
    fun theRefineChoicesBecomeTheListQuery() {
        // The expected map shows what these arguments become: the point, the country id as "1" and
        // the "true" as includePaymentMethods, with withFilters "true" added though not passed
        // here.
        val parameters = RestaurantsForFilterQueryParameters().apply { createQueryParams("-34.9,-56.15", 1L, null, "true", "ga", "client") }
        val preference = ShopListFilterPreference(parameters, null, null)
        // No vertical: businessType is sent empty, with the point and country.
        assertEquals(mapOf("point" to "-34.9,-56.15", "country" to "1", "includePaymentMethods" to "true", "businessType" to "", "withFilters" to "true"),
                preference.createQueryMap())

        // Two plain channels and three with special key names; the assertions show the special
        // ones leave the channels list and become parameters of their own, so only ids 3 and 5 are
        // joined.
        preference.setSelectedChannels(arrayListOf(
                ChannelForRefine(3, "Express", "express", null), ChannelForRefine(5, "Otro", "otro", null),
                ChannelForRefine(7, "Favoritos", Channel.CHANNEL_FAVORITE, null), ChannelForRefine(8, "Mejores", Channel.CHANNEL_BEST_RATINGS, null),
                ChannelForRefine(9, "Gratis", Channel.CHANNEL_FREE_SHIPPING, null)))
        // The option's last field, "rating", is what arrives as sortBy.
        preference.setSelectedSortingOption(SortingOption("Rating", true, null, "rating"))
        // categories carries "4", the first of the two numbers given, not the 2.
        preference.setSelectedCategory(FoodCategoryViewModel(4, 2, "Pizzas", null))
        // The search text goes out under the key value.
        preference.setSelectedSearchText("pizza")
        val query = preference.createQueryMap()
        // Plain channels join by id; favourites go as onlyFavorites, the best rated as minRating 4.
        assertEquals("3,5", query["channels"])
        assertEquals("true", query["onlyFavorites"])
        assertEquals("4", query["minRating"])
        // The free shipping channel, id 9, is absent from channels and sent as this flag instead.
        assertEquals("true", query["withFreeShipping"])
        assertEquals("rating", query["sortBy"])
        assertEquals("4", query["categories"])
        assertEquals("pizza", query["value"])
    }

    @Test
    fun aShopCardShowsTheDiscountFirstThenItsOwnChannelsThenOnlinePayment() {
        // ShopUtils comes from the app's Koin container, so the converter uses the same helper the
        // app does.
        val converter = ShopConverter(KoinJavaComponent.get(ShopUtils::class.java), false)
        val express = channel(1, Channel.CHANNEL_EXPRESS)
        val online = channel(2, Channel.CHANNEL_ONLINE_PAYMENT)
        val own = channel(3, Channel.CHANNEL_FREE_SHIPPING)
        val discount = channel(4, Channel.CHANNEL_DISCOUNT)
        // Not expected on the card, because cardVisible is false.
        val hidden = channel(5, Channel.CHANNEL_ONLY_NEW).apply { cardVisible = false }
        val card = converter.convert(listOf(shop("""{"id":1,"name":"A","nextHour":"2026-12-15T11:00","channels":[3,1]}""")),
                false, "$", "home", listOf(express, online, hidden, own, discount)).single()
        // The expected order puts discount and online payment on the card though the shop's
        // channel ids are only 3 and 1, and leaves the hidden channel out; express comes last,
        // after online payment.
        assertEquals(listOf(discount, own, online, express), card.content.channels)
    }

    @Test
    fun aShopsStatusFollowsItsOpenedCode() {
        // opened: 1 open, 2 opens later, 5 closed; a closed shop shrunk by demand is closed for demand.
        assertTrue(Info().isOpen)
        assertTrue(gson.fromJson("""{"opened":2}""", Info::class.java).isOpenLater)
        assertTrue(gson.fromJson("""{"opened":5}""", Info::class.java).isClosed)
        // Code 3 falls under none of the three states.
        assertFalse(gson.fromJson("""{"opened":3}""", Info::class.java).let { it.isOpen || it.isOpenLater || it.isClosed })

        val later = shop("""{"id":1,"opened":2,"nextHour":"2026-12-15T11:00"}""").asUiModel().status
        // Both openLater and isClose() hold for code 2, so isClose alone does not tell opening
        // later from closed.
        assertTrue(later.openLater && later.isClose())
        val shrunk = shop("""{"id":2,"opened":5,"closedReason":"porygon.shrink","nextHour":""}""").asUiModel().status
        assertTrue(shrunk.isClosedForDemand && !shrunk.openLater)
        // An empty nextHour does not stop code 1 from reading as open.
        assertTrue(shop("""{"id":3,"opened":1,"nextHour":""}""").asUiModel().status.isOpen)
    }

    @Test
    fun theOnboardingShowsAGridFromFourVerticals() {
        // Each of the count verticals gets a filter entry whose id is its businessType and whose
        // total is 1, then the view model picks a layout from that data.
        fun layoutFor(count: Int): Int {
            val verticals = (1..count).map { Vertical(id = it, name = "V$it", businessType = "TYPE$it") }
            val data = InitialDataManager().apply {
                setVerticals(verticals)
                calculateVerticalInFilters(verticals.map { gson.fromJson("""{"id":"${it.businessType}","total":1}""", com.renretix.models.models.filter.shops.SimpleVertical::class.java) })
            }
            // initialDataManager is set before init(), after which onboardingData holds the chosen
            // layout.
            val model = OnboardingLauncherViewModel().apply { initialDataManager = data; init() }
            return model.onboardingData.value!!.layout
        }
        // Three is the largest count tested with the single layout and four the smallest with the
        // grid.
        assertEquals(R.layout.card_onbording_launcher_single, layoutFor(3))
        assertEquals(R.layout.card_onbording_launcher_multiple, layoutFor(4))
    }

    @Test
    fun aNextPageAddsSwimlanesOnlyOnTheLauncherAndShopsElsewhere() {
        val backend = BackendServer.start(0)
        try {
            // The app is pointed at this local backend through the system property before any
            // screen is built.
            System.setProperty("renretix.backend", backend.baseUrl())
            // The screens start as if location permission had already been asked for.
            Preferences.askedForLocationPermissions = true
            // The location repository and CurrentState get the same country, city and entered
            // street, with the search type set to the entered street, so both screens load for
            // that place.
            val location = KoinJavaComponent.get(LocationDataRepository::class.java)
            location.setSelectedCountry(Country(id = 1, code = "uy", name = "Uruguay"))
            location.selectedCity = City().apply { id = 10; name = "Montevideo" }
            location.enteredStreet = Street(name = "Benito Blanco", number = "1234", latitude = "-34.9125", longitude = "-56.15")
            KoinJavaComponent.get(CurrentState::class.java).apply { country = location.selectedCountry; city = location.selectedCity; actualSearchType = SearchType.ENTERED_STREET }
            // A bare activity serves only as the context for the two screens' intents.
            val from = Robolectric.buildActivity(Activity::class.java).setup().get()
            val newShop = shop("""{"id":9,"name":"Tienda Nueva","opened":1,"nextHour":"","channels":[]}""")
            // The swimlane's one item is the new shop, serialised back through the same Gson.
            val swimlane = gson.fromJson("""{"id":7,"code":"nuevos","name":"Recién llegados","type":"partners","items":[${gson.toJson(newShop)}]}""", Swimlane::class.java)
            // The next page as the list task hands it over, seen scrolled to the end of the list.
            fun nextPage(screen: FragmentActivity, type: HomeTypeUI): List<String> {
                // Idling first lets the screen's own first load settle before the page is handed
                // over.
                idle()
                val list = screen.supportFragmentManager.fragments.filterIsInstance<LauncherFragment>().single()
                // presenter is a private field of LauncherFragment, so it is read by reflection.
                val presenter = LauncherFragment::class.java.getDeclaredField("presenter").apply { isAccessible = true }.get(list) as ShopListPresenter
                // One shop and one swimlane, tagged with the HomeTypeUI under test; the other
                // slots are null.
                presenter.onSearchPagingSuccess(LauncherTask.ResponseValue(arrayListOf(newShop), listOf(swimlane), null, null, null, null, type, null))
                idle()
                // Scrolling to the last item makes the RecyclerView bind the appended rows, so
                // their texts show up in texts().
                screen.findViewById<RecyclerView>(R.id.homeRecyclerView).run { scrollToPosition(adapter!!.itemCount - 1) }
                idle()
                return texts(screen.window.decorView)
            }
            val home = Robolectric.buildActivity(LauncherActivity::class.java, LauncherActivity.getIntent(from, OpenOrigin.LAUNCHER)).setup().get()
            // On the launcher type, the swimlane's name appears.
            assertTrue(nextPage(home, HomeTypeUI.LAUNCHER).contains("Recién llegados"))
            val restaurants = Vertical(id = 1, name = "Restaurantes", businessType = "RESTAURANT")
            val vertical = Robolectric.buildActivity(VerticalDetailActivity::class.java, VerticalDetailActivity.getIntent(from, restaurants, OpenOrigin.LAUNCHER_VERTICAL_LOGO)).setup().get()
            // On the vertical type, the same page must show the shop but not the swimlane's name.
            val texts = nextPage(vertical, HomeTypeUI.VERTICAL)
            assertTrue(texts.contains("Tienda Nueva"))
            assertFalse(texts.contains("Recién llegados"))
        } finally {
            // Stopped in finally, so the server does not outlive a failing test.
            backend.stop()
        }
    }

    @Test
    fun thePartnersLaneListsItsPartnersInAGridOfThreeRows() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A plain FragmentActivity is enough to host the component built from it.
        val grid = PartnerHomeAffordableComponent(screen).findViewById<RecyclerView>(R.id.list_of_items).layoutManager as? GridLayoutManager
        // Span count 3 with horizontal orientation gives three rows that scroll sideways; span
        // size 1 for the first item means it fills a single cell.
        assertEquals(listOf(3, RecyclerView.HORIZONTAL, 1), grid?.run { listOf(spanCount, orientation, spanSizeLookup.getSpanSize(0)) })
    }

    private fun idle() {
        // Each of the 20 rounds runs what is due while moving the main looper's clock 300 ms, then
        // sleeps 100 ms of real time so work on other threads can post back. That is 6 s of looper
        // time and 2 s of wall time in all.
        for (i in 0 until 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            Thread.sleep(100)
        }
    }

    private fun texts(view: View): List<String> = when {
        // A hidden group drops its whole subtree, since its children are never visited; EditText
        // and buttons count as TextViews, while other views give nothing.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
