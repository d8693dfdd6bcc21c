package com.renretix.shoplist

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.renretix.R
import com.renretix.customercomms.channels.ChannelsActivity
import com.renretix.customercomms.newsfeed.NewsFeedActivityNew
import com.renretix.deeplinks.activities.NewsfeedDeeplinkerActivity
import com.renretix.models.enums.OpenOrigin
import com.renretix.models.enums.SearchType
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.filter.shops.ChannelForRefine
import com.renretix.models.models.filter.shops.FoodCategoryViewModel
import com.renretix.models.models.filter.shops.RestaurantsForFilterQueryParameters
import com.renretix.models.models.shopping.RefineOptions
import com.renretix.shoplist.ui.fragment.LauncherFragment
import com.renretix.models.models.filter.shops.Vertical
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country
import com.renretix.models.models.location.Street
import com.renretix.models.models.shopping.Channel
import com.renretix.models.models.shopping.CurrentState
import com.renretix.models.tracking.TrackingSwimlane
import com.renretix.shoplist.services.datasource.PickUpLocalDataSource
import com.renretix.shoplist.ui.activity.LauncherActivity
import com.renretix.shoplist.ui.activity.OnboardingLauncherActivity
import com.renretix.shoplist.ui.activity.SearchExpandedActivity
import com.renretix.shoplist.ui.activity.SwimlaneDetailActivity
import com.renretix.shoplist.ui.activity.VerticalDetailActivity
import com.renretix.shoplist.view.activities.PickUpMapActivity
import kotlinx.coroutines.runBlocking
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
import com.renretix.routing.BackendRule
import org.junit.ClassRule

/** Each job of the shop list, from the app's start against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class ShopListJobsTest {

    companion object {
        @ClassRule @JvmField val backend = BackendRule()

        private const val PIZZA = "La Pizzería del Puerto"
        private const val BURGER = "Burger Centro"
        private const val MARKET = "Mercadito Cordón"
    }

    @After
    fun stopTheAppsKoin() = stopKoin()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val uruguay = Country(id = 1, code = "uy", name = "Uruguay")
    private val montevideo = City().apply { id = 10; name = "Montevideo" }
    private val street = Street(name = "Benito Blanco", number = "1234", latitude = "-34.9125", longitude = "-56.15")

    /** Runs the main looper while the app works (answers arrive on other threads), until done holds or 6 s pass. */
    private fun idle(done: () -> Boolean = { true }) {
        for (i in 0 until 30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            Thread.sleep(100)
            if (i >= 10 && done()) return
        }
    }

    /** What the address search keeps for a typed street (SearchPresenter.processStreet and gotoShopList). */
    private fun typeStreet() {
        val location = KoinJavaComponent.get(LocationDataRepository::class.java)
        location.setSelectedCountry(uruguay)
        location.selectedCity = montevideo
        location.enteredStreet = street
    }

    /** The place as the home keeps it once the typed street is searched (resultGotoSearchAddress). */
    private fun choosePlace() {
        typeStreet()
        KoinJavaComponent.get(CurrentState::class.java).apply { country = uruguay; city = montevideo; actualSearchType = SearchType.ENTERED_STREET }
    }

    private fun <T : Activity> launch(type: Class<T>, intent: Intent): T =
            Robolectric.buildActivity(type, intent).setup().get().also { idle() }

    private fun from() = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun Activity.texts() = texts(window.decorView)

    @Test
    fun theHomeListsTheServersShopsForTheTypedStreet() {
        // The walkthrough asked for the location already; the street typed then is the place.
        com.renretix.utils.Preferences.askedForLocationPermissions = true
        choosePlace()
        val texts = launch(LauncherActivity::class.java, LauncherActivity.getIntent(from(), OpenOrigin.LAUNCHER)).texts()
        // The chosen street heads the home, then the verticals, the cuisines and the first swimlane.
        assertTrue(texts.containsAll(listOf("Benito Blanco 1234", "Restaurantes", "Mercados", "Hamburguesas", "Envío gratis", PIZZA)))
    }

    @Test
    fun theOnboardingOffersTheVerticalsTheHomeLoaded() {
        com.renretix.utils.Preferences.askedForLocationPermissions = true
        choosePlace()
        val home = launch(LauncherActivity::class.java, LauncherActivity.getIntent(from(), OpenOrigin.LAUNCHER))
        val texts = launch(OnboardingLauncherActivity::class.java, OnboardingLauncherActivity.getIntent(home)).texts()
        assertTrue(texts.containsAll(listOf("Restaurantes", "Mercados")))
    }

    @Test
    fun aVerticalListsOnlyItsBusinessType() {
        choosePlace()
        val vertical = Vertical(id = 3, name = "Mercados", businessType = "GROCERIES")
        val texts = launch(VerticalDetailActivity::class.java, VerticalDetailActivity.getIntent(from(), vertical, OpenOrigin.LAUNCHER_VERTICAL_LOGO)).texts()
        assertTrue(texts.contains(MARKET))
        assertFalse(texts.contains(PIZZA))
    }

    @Test
    fun theRefineChoicesAndTheCuisineNarrowTheList() {
        choosePlace()
        val restaurants = Vertical(id = 1, name = "Restaurantes", businessType = "RESTAURANT")
        val activity = launch(VerticalDetailActivity::class.java, VerticalDetailActivity.getIntent(from(), restaurants, OpenOrigin.LAUNCHER_VERTICAL_LOGO))
        assertTrue(activity.texts().contains(PIZZA))
        val list = activity.supportFragmentManager.fragments.filterIsInstance<LauncherFragment>().single()
        // What the refine screen hands back on apply: the discount channel.
        list.onRefineApply(RefineOptions(listOf(ChannelForRefine(2, "Descuentos", Channel.CHANNEL_DISCOUNT, null).apply { isSelected = true }), null, emptyList()))
        idle { activity.texts().contains(BURGER) }
        assertFalse(activity.texts().contains(PIZZA))
        assertTrue(activity.texts().contains(BURGER))
        // The refine screen's reset hands back no choice; then the cuisine picker hands back burgers.
        list.onRefineApply(RefineOptions(emptyList(), null, emptyList()))
        idle { activity.texts().contains(PIZZA) }
        list.onCategorySelected(FoodCategoryViewModel(2, 1, "Hamburguesas", null), 0, OpenOrigin.LAUNCHER)
        idle { activity.texts().contains(BURGER) }
        assertFalse(activity.texts().contains(PIZZA))
        assertTrue(activity.texts().contains(BURGER))
    }

    @Test
    fun seeAllListsTheSwimlanesShops() {
        choosePlace()
        val texts = launch(SwimlaneDetailActivity::class.java, SwimlaneDetailActivity.getIntent(from(), "envio-gratis", null, TrackingSwimlane())).texts()
        assertTrue(texts.contains(PIZZA))
        assertFalse(texts.contains(BURGER))
    }

    @Test
    fun theHeartAddsAFavouriteAndFavouritesListTheDeliveringOnesFirst() {
        // Logged in as the seeded user (the login keeps the user's hash): the heart on the pizzeria.
        KoinJavaComponent.get(com.renretix.models.models.Session::class.java).userHash = "6f1ed002ab5595859014ebf0951522d9"
        choosePlace()
        val swimlane = launch(SwimlaneDetailActivity::class.java, SwimlaneDetailActivity.getIntent(from(), "envio-gratis", null, TrackingSwimlane()))
        swimlane.findViewById<View>(R.id.partner_favorite).performClick()
        idle()
        // West of the centre Burger Centro (a seeded favourite) delivers, the pizzeria 17 km away does not.
        KoinJavaComponent.get(LocationDataRepository::class.java).enteredStreet = Street(name = "Camino", number = "1", latitude = "-34.9058", longitude = "-56.34")
        val texts = launch(com.renretix.favorites.FavoritesActivity::class.java, com.renretix.favorites.FavoritesActivity.getIntent(from())).texts()
        assertTrue(texts.indexOf(BURGER) in 0 until texts.indexOf(PIZZA))
    }

    @Test
    fun aTextSearchListsTheMatchesThenSuggestsWhenNothingMatches() {
        // Opened from the home, which has loaded the channels and filters the search refines with.
        com.renretix.utils.Preferences.askedForLocationPermissions = true
        choosePlace()
        launch(LauncherActivity::class.java, LauncherActivity.getIntent(from(), OpenOrigin.LAUNCHER))
        val activity = launch(SearchExpandedActivity::class.java, Intent(app, SearchExpandedActivity::class.java))
        val text = activity.findViewById<EditText>(R.id.search_expanded_text)
        fun search(value: String): List<String> {
            text.setText(value)
            text.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            idle()
            return activity.texts()
        }
        val found = search("burger")
        assertTrue(found.contains(BURGER))
        assertFalse(found.contains(PIZZA))
        // Nothing matches: the server falls back to the point's shops, shown as a carousel of
        // suggestions without the filter button.
        assertTrue(search("zzz").contains(PIZZA))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.search_expanded_filter).visibility)
        // While typing, the box offers the recent searches: the text that matched, not the fallback's.
        fun recent(typed: String): List<String> {
            text.setText(typed)
            idle()
            return texts(activity.findViewById(R.id.search_expanded_recently))
        }
        assertTrue(recent("bu").any { it.equals("burger", true) })
        assertTrue(recent("zz").none { it.equals("zzz", true) })
    }

    @Test
    fun aChannelListsItsShops() {
        choosePlace()
        val discount = Channel().apply { id = 2; keyName = Channel.CHANNEL_DISCOUNT; name = "Descuentos"; color = "#2B1A66"; description = "Promos" }
        val query = RestaurantsForFilterQueryParameters().apply { createQueryParams("-34.9125,-56.15", 1L, null, "true", "ga", "client") }
        val intent = Intent(app, ChannelsActivity::class.java).putExtra("channel_selected", discount).putExtra("channel_query", query)
        val texts = launch(ChannelsActivity::class.java, intent).texts()
        assertTrue(texts.containsAll(listOf("Promos", BURGER)))
        assertFalse(texts.contains(PIZZA))
    }

    @Test
    fun thePickUpMapMarksThePartnersNearTheUserWithTheirDistance() {
        choosePlace()
        val from = from()
        PickUpMapActivity.start(from, "RESTAURANT")
        val map = launch(PickUpMapActivity::class.java, shadowOf(from).nextStartedActivity)
        // The map's markers carry the partners' names: the restaurants near the street, not the market.
        fun marks(v: View): List<View> = if (v is ViewGroup) (0 until v.childCount).flatMap { marks(v.getChildAt(it)) } else listOfNotNull(v.takeIf { it.contentDescription != null })
        val markers = marks(map.findViewById<View>(R.id.pickup_map_view))
        assertEquals(listOf(PIZZA, BURGER), markers.map { it.contentDescription })
        markers[1].performClick()
        idle()
        assertTrue(map.texts().contains(BURGER))
        // The walking distance each partner came with is kept for its shop detail.
        val distances = KoinJavaComponent.get(PickUpLocalDataSource::class.java)
        assertEquals("3.8 km", runBlocking { distances.getDistance(5002) }?.text)
    }

    @Test
    fun theNewsFeedLinkGoesOnFromTheHomeToTheNewsFeed() {
        com.renretix.utils.Preferences.askedForLocationPermissions = true
        choosePlace()
        val link = launch(NewsfeedDeeplinkerActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("renretix://newsfeed")))
        val home = launch(LauncherActivity::class.java, shadowOf(link).nextStartedActivity)
        // No flag picks the older feed: the newer one, with the backend's banners, opens.
        assertEquals(NewsFeedActivityNew::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }

    @Test
    fun theNewsFeedShowsTheBannersOfTheHomesArea() {
        com.renretix.utils.Preferences.askedForLocationPermissions = true
        choosePlace()
        // The home's search settles the area (Pocitos): its feed has a category for the discount channel.
        val home = launch(LauncherActivity::class.java, LauncherActivity.getIntent(from(), OpenOrigin.LAUNCHER))
        val feed = launch(NewsFeedActivityNew::class.java, NewsFeedActivityNew.getIntent(home, false))
        assertTrue(feed.texts().contains("Descuentos"))
    }
}
