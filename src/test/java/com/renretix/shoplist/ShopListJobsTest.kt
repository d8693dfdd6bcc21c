package com.renretix.shoplist

import android.app.Activity
import android.content.pm.PackageManager
import com.google.gson.JsonParser
import com.renretix.access.splash.SplashActivity
import com.renretix.access.walkthrough.WalkthroughActivity
import com.renretix.activities.map.ValidationMapActivity
import com.renretix.activities.search.SearchActivity
import com.renretix.baseui.components.views.edittext.LabeledEditText
import com.renretix.baseui.views.BaseInitializedActivity
import com.renretix.routing.awaitStart
import com.renretix.routing.startFacebookSdk
import com.renretix.shoplist.cells.launcherbanner.LauncherBannerView
import com.renretix.shoplist.filters.FilterChannelButton
import com.renretix.shoplist.ui.fragment.FiltersRefineFragment
import fwfd.com.fwfsdk.FunWithFlags
import com.renretix.services.core.RxBus
import io.reactivex.subjects.PublishSubject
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

    /** Taps the last view showing the text, through its nearest parent that takes clicks. */
    private fun tap(activity: Activity, text: String) {
        val found = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        var view: View? = found.last()
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        idle()
    }

    /**
     * The app from its launcher as a new user runs it, up to the home on the place chosen as
     * ChooseAddressFlowTest chooses it: the home asks for the device location (unless the
     * walkthrough asked already), the user refuses, picks Uruguay and Montevideo on the address
     * search, types the street and confirms the pin on the map.
     */
    private fun homeWithThePlaceChosen(walkthrough: (Intent) -> Intent = { it }): LauncherActivity {
        // A fresh process: not yet initialized, and no screen of an earlier test listening on the app's event bus.
        BaseInitializedActivity.initialized = false
        RxBus::class.java.getDeclaredField("bus").apply { isAccessible = true }.set(RxBus.getInstance(), PublishSubject.create<Any>())
        startFacebookSdk()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        launch(Class.forName(app.packageManager.resolveActivity(launcher, 0)!!.activityInfo.name) as Class<Activity>, launcher)
        val home = Robolectric.buildActivity(LauncherActivity::class.java, walkthrough(nextStarted())).setup()
        idle()
        var toSearch = shadowOf(home.get()).nextStartedActivityForResult
        if (toSearch.intent.component?.className != SearchActivity::class.java.name) {
            val permissions = toSearch.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
            home.get().onRequestPermissionsResult(toSearch.requestCode, permissions, IntArray(permissions.size) { PackageManager.PERMISSION_DENIED })
            idle()
            toSearch = shadowOf(home.get()).nextStartedActivityForResult
        }
        home.pause().stop()
        val search = launch(SearchActivity::class.java, toSearch.intent)
        tap(search, "Uruguay")
        tap(search, "Montevideo")
        search.findViewById<LabeledEditText>(R.id.address).setText("Benito Blanco 1234")
        search.findViewById<View>(R.id.button_search).performClick()
        idle()
        val toMap = shadowOf(search).nextStartedActivityForResult
        val map = launch(ValidationMapActivity::class.java, toMap.intent)
        map.findViewById<View>(R.id.confirm_location).performClick()
        idle()
        shadowOf(search).receiveResult(toMap.intent, shadowOf(map).resultCode, shadowOf(map).resultIntent)
        idle()
        shadowOf(home.get()).receiveResult(toSearch.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        home.restart().resume().postResume()
        idle { home.get().texts().contains(PIZZA) }
        return home.get()
    }

    /** The next screen the app starts, waiting while it works. */
    private fun nextStarted(): Intent {
        repeat(30) {
            shadowOf(app).nextStartedActivity?.let { return it }
            idle()
        }
        throw AssertionError("no screen started")
    }

    /** The screen of that class the app starts next (earlier ones are passed over). */
    private fun <T : Activity> started(type: Class<T>): T = launch(type, awaitStart(type)!!)

    private fun views(view: View): List<View> =
            listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun theHomeListsTheServersShopsForThePlaceChosen() {
        val home = homeWithThePlaceChosen()
        val texts = home.texts()
        // The chosen street heads the home, then the verticals, the first two cuisines with "see
        // all" for the third, and the first swimlane.
        assertTrue(texts.containsAll(listOf("Benito Blanco 1234", "Restaurantes", "Mercados", "Pizzas", "Hamburguesas", "See all", "Envío gratis", PIZZA)))
        assertFalse(texts.contains("Empanadas"))
        // The area's banner: a shop of the country's marketing channel (Burger Centro, discounts).
        assertTrue(views(home.window.decorView).any { it is LauncherBannerView })
    }

    @Test
    fun aNewInstallsOnboardingOffersTheVerticalsTheHomeLoaded() {
        // The onboarding flag on: the splash shows the walkthrough, then the home.
        val flags = backend.server.store()
        fun onboarding(on: Boolean) = flags.putFeature(JsonParser.parseString(
                """{"key": "ab-onboarding-and", "enabled": $on, "abTest": false, "variation": true, "offVariation": false, "rules": []}""").asJsonObject)
        onboarding(true)
        // The flag SDK keeps the flags it stored for the process: this test's start fetches them again.
        FunWithFlags.getInstance().eraseData()
        try {
            homeWithThePlaceChosen { first ->
                val walkthrough = launch(WalkthroughActivity::class.java, first)
                repeat(2) { walkthrough.findViewById<View>(R.id.btn_action).performClick(); idle() }
                val asked = shadowOf(walkthrough).lastRequestedPermission
                walkthrough.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
                idle()
                walkthrough.findViewById<View>(R.id.btn_action).performClick()
                awaitStart(LauncherActivity::class.java)!!
            }
            val offer = started(OnboardingLauncherActivity::class.java)
            assertTrue(offer.texts().containsAll(listOf("Restaurantes", "Mercados")))
            tap(offer, "Mercados")
            assertTrue(started(VerticalDetailActivity::class.java).texts().contains("1 mercado"))
        } finally {
            onboarding(false)
            FunWithFlags.getInstance().eraseData()
        }
    }

    @Test
    fun aVerticalFromTheHomeListsOnlyItsBusinessType() {
        val home = homeWithThePlaceChosen()
        tap(home, "Mercados")
        // The groceries list shows its shops' cards under their count.
        val texts = started(VerticalDetailActivity::class.java).texts()
        assertTrue(texts.contains("1 mercado"))
        assertFalse(texts.contains(PIZZA))
    }

    /** The restaurants' list, opened from the home's vertical. */
    private fun restaurants(): VerticalDetailActivity {
        tap(homeWithThePlaceChosen(), "Restaurantes")
        return started(VerticalDetailActivity::class.java).also { assertTrue(it.texts().contains(PIZZA)) }
    }

    @Test
    fun aCuisineTappedNarrowsTheListAndItsHeaderOffersAllCuisines() {
        val list = restaurants()
        tap(list, "Hamburguesas")
        assertTrue(list.texts().containsAll(listOf("Hamburguesas 1", BURGER)))
        assertFalse(list.texts().contains(PIZZA))
        // "See all" beside the chosen cuisine opens the cuisines: all three.
        tap(list, "See all")
        assertTrue(list.texts().contains("Empanadas"))
    }

    @Test
    fun theRefineChoiceNarrowsTheListAndIsShownChosenAgain() {
        val list = restaurants()
        fun promotion(): FilterChannelButton = views(list.supportFragmentManager.fragments.filterIsInstance<FiltersRefineFragment>().single().requireView())
                .filterIsInstance<FilterChannelButton>().single { texts(it).contains("Descuentos") }
        tap(list, "Filters")
        promotion().findViewById<View>(R.id.llFilterChannelButtonMain).performClick()
        list.findViewById<View>(R.id.applyButton).performClick()
        idle()
        assertTrue(list.texts().contains(BURGER))
        assertFalse(list.texts().contains(PIZZA))
        tap(list, "Filters")
        assertTrue(promotion().isSelected)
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
        // Opened from the restaurants' search bar.
        restaurants().findViewById<View>(R.id.search_bar_container).performClick()
        val activity = started(SearchExpandedActivity::class.java)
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
        // The recent search, tapped, searches once (each shop listed once) and the filter button is back.
        text.setText("bu")
        idle()
        var row: View? = ArrayList<View>().also { activity.findViewById<View>(R.id.search_expanded_recently).findViewsWithText(it, "burger", View.FIND_VIEWS_WITH_TEXT) }.first()
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        idle()
        assertEquals(1, activity.texts().count { it == BURGER })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.search_expanded_filter).visibility)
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
        // The restaurants' list offers pick-up near the street; its card opens the map.
        tap(homeWithThePlaceChosen(), "Restaurantes")
        tap(started(VerticalDetailActivity::class.java), "See map")
        val map = started(PickUpMapActivity::class.java)
        // The map's markers carry the partners' names: the restaurants near the street, not the market.
        fun marks(v: View): List<View> = if (v is ViewGroup) (0 until v.childCount).flatMap { marks(v.getChildAt(it)) } else listOfNotNull(v.takeIf { it.contentDescription != null })
        val markers = marks(map.findViewById<View>(R.id.pickup_map_view))
        assertEquals(listOf(PIZZA, BURGER), markers.map { it.contentDescription })
        markers[1].performClick()
        idle()
        // Its card names the partner and its walking distance.
        assertTrue(map.texts().containsAll(listOf(BURGER, "3.8 km")))
        // The walking distance each partner came with is kept for its shop detail.
        val distances = KoinJavaComponent.get(PickUpLocalDataSource::class.java)
        assertEquals("3.8 km", runBlocking { distances.getDistance(5002) }?.text)
        // The pick-up links to a shop open the app.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("shopb://shopb.example/shop_detail/5002")).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(SplashActivity::class.java.name, app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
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
