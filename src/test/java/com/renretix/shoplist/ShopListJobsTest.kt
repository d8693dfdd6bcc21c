package com.renretix.shoplist

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.renretix.R
import com.renretix.access.splash.SplashActivity
import com.renretix.access.walkthrough.WalkthroughActivity
import com.renretix.customercomms.newsfeed.NewsFeedActivityNew
import com.renretix.favorites.FavoritesActivity
import com.renretix.models.models.banner.FeaturedProduct
import com.renretix.models.tracking.TrackingSwimlane
import com.renretix.routing.homeAt
import com.renretix.routing.logIn
import com.renretix.routing.placeChosen
import com.renretix.routing.tapText
import com.renretix.routing.withText
import com.renretix.routing.touch
import com.renretix.shopdetail.ShopDetailActivity
import com.renretix.shoplist.cells.launcherbanner.LauncherBannerView
import com.renretix.shoplist.filters.FilterChannelButton
import com.renretix.shoplist.services.datasource.PickUpLocalDataSource
import com.renretix.shoplist.ui.activity.LauncherActivity
import com.renretix.shoplist.ui.activity.OnboardingLauncherActivity
import com.renretix.shoplist.ui.activity.SearchExpandedActivity
import com.renretix.shoplist.ui.activity.VerticalDetailActivity
import com.renretix.shoplist.ui.fragment.FiltersRefineFragment
import com.renretix.shoplist.ui.fragment.LauncherFragment
import com.renretix.shoplist.ui.presenter.ShopListPresenter
import com.renretix.shoplist.view.activities.PickUpMapActivity
import com.renretix.useraccount.AccountApp
import com.renretix.useraccount.openLink
import com.renretix.useraccount.opened
import com.renretix.useraccount.settle
import com.renretix.useraccount.tap
import com.renretix.useraccount.texts
import fwfd.com.fwfsdk.FunWithFlags
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Each job of the shop list, from the app's start with the place chosen on the address screens (homeAt). */
@RunWith(RobolectricTestRunner::class)
class ShopListJobsTest {

    companion object {
        @ClassRule @JvmField val backend = AccountApp.backend()
        private const val PIZZA = "La Pizzería del Puerto"
        private const val BURGER = "Burger Centro"
    }

    @get:Rule val account = AccountApp()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    private fun Activity.texts() = texts(window.decorView)

    private fun views(view: View): List<View> =
            listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun home() = homeAt().get()

    /** The vertical's list, opened from the home, which the list then covers. */
    private fun vertical(name: String): VerticalDetailActivity {
        val home = homeAt()
        home.get().tapText(name)
        home.pause().stop()
        return opened(VerticalDetailActivity::class.java).get()
    }

    @Test
    fun theHomeListsTheServersShopsForThePlaceChosen() {
        val home = home()
        val texts = home.texts()
        // The chosen street heads the home, then the verticals and the first swimlane; the cuisines
        // come with a vertical's list only.
        assertTrue(texts.containsAll(listOf("Benito Blanco 1234", "Restaurantes", "Mercados", "Envío gratis", PIZZA)))
        assertFalse(texts.contains("Pizzas"))
        // The area's banner: a shop of the country's marketing channel (Burger Centro, discounts).
        assertTrue(views(home.window.decorView).any { it is LauncherBannerView })
    }

    @Test
    fun aNewInstallsOnboardingOffersTheVerticalsTheHomeLoaded() {
        // The onboarding flag on: the splash shows the walkthrough, then the home.
        fun onboarding(on: Boolean) = account.store.putFeature(JsonParser.parseString(
                """{"key": "ab-onboarding-and", "enabled": $on, "abTest": false, "variation": true, "offVariation": false, "rules": []}""").asJsonObject)
        onboarding(true)
        // The flag SDK keeps the flags it stored for the process: this test's start fetches them again.
        FunWithFlags.getInstance().eraseData()
        try {
            val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildActivity(Class.forName(app.packageManager.resolveActivity(launcher, 0)!!.activityInfo.name) as Class<Activity>, launcher).setup()
            val walkthrough = opened(WalkthroughActivity::class.java).get()
            repeat(2) { walkthrough.tap(R.id.btn_action) }
            val asked = shadowOf(walkthrough).lastRequestedPermission
            walkthrough.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
            settle()
            walkthrough.tap(R.id.btn_action)
            opened(LauncherActivity::class.java).placeChosen()
            val offer = opened(OnboardingLauncherActivity::class.java).get()
            assertTrue(offer.texts().containsAll(listOf("Restaurantes", "Mercados")))
            offer.tapText("Mercados")
            assertTrue(opened(VerticalDetailActivity::class.java).get().texts().contains("1 mercado"))
        } finally {
            onboarding(false)
            FunWithFlags.getInstance().eraseData()
        }
    }

    @Test
    fun aVerticalFromTheHomeListsOnlyItsBusinessType() {
        // The groceries list shows its shops' cards under their count.
        val texts = vertical("Mercados").texts()
        assertTrue(texts.contains("1 mercado"))
        assertFalse(texts.contains(PIZZA))
    }

    /** The restaurants' list, opened from the home's vertical. */
    private fun restaurants(): VerticalDetailActivity {
        return vertical("Restaurantes").also { assertTrue(it.texts().contains(PIZZA)) }
    }

    @Test
    fun aCuisineTappedNarrowsTheListAndItsHeaderOffersAllCuisines() {
        val list = restaurants()
        list.tapText("Hamburguesas")
        assertTrue(list.texts().containsAll(listOf("Hamburguesas 1", BURGER)))
        assertFalse(list.texts().contains(PIZZA))
        // "See all" beside the chosen cuisine opens the cuisines: all three.
        list.tapText("See all")
        assertTrue(list.texts().contains("Empanadas"))
    }

    @Test
    fun theRefineChoiceNarrowsTheListAndIsShownChosenAgain() {
        val list = restaurants()
        fun promotion(): FilterChannelButton = views(list.supportFragmentManager.fragments.filterIsInstance<FiltersRefineFragment>().single().requireView())
                .filterIsInstance<FilterChannelButton>().single { texts(it).contains("Descuentos") }
        list.tapText("Filters")
        promotion().findViewById<View>(R.id.llFilterChannelButtonMain).performClick()
        list.tap(R.id.applyButton)
        assertTrue(list.texts().contains(BURGER))
        assertFalse(list.texts().contains(PIZZA))
        list.tapText("Filters")
        assertTrue(promotion().isSelected)
        // The refine's title bar clears the choice: the whole list again.
        list.tapText("Clear")
        assertTrue(list.texts().contains(PIZZA))
    }

    @Test
    fun theListMadeAgainWithItsRefineOpenStillShowsItsShops() {
        val home = homeAt()
        home.get().tapText("Restaurantes")
        home.pause().stop()
        val list = opened(VerticalDetailActivity::class.java)
        list.get().tapText("Filters")
        // A turn of the phone makes the list and its refine again.
        list.recreate()
        settle()
        assertTrue(list.get().texts().contains(PIZZA))
    }

    @Test
    fun theSearchsRefineShowsTheSameAfterATurnOfThePhone() {
        restaurants().findViewById<View>(R.id.search_bar_container).performClick()
        val search = opened(SearchExpandedActivity::class.java)
        search.get().findViewById<View>(R.id.search_expanded_filter).performClick()
        settle()
        fun refine() = texts(search.get().supportFragmentManager.fragments.filterIsInstance<FiltersRefineFragment>().single().requireView())
        val before = refine()
        search.recreate()
        settle()
        assertEquals(before, refine())
    }

    @Test
    fun aTextSearchListsTheMatchesThenSuggestsWhenNothingMatches() {
        // Opened from the restaurants' search bar.
        restaurants().findViewById<View>(R.id.search_bar_container).performClick()
        val activity = opened(SearchExpandedActivity::class.java).get()
        val text = activity.findViewById<EditText>(R.id.search_expanded_text)
        fun search(value: String): List<String> {
            text.setText(value)
            // The recent searches that the typing offers show before the user presses search, which closes them.
            settle()
            text.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            settle()
            return activity.texts()
        }
        val found = search("burger")
        assertTrue(found.contains(BURGER))
        assertFalse(found.contains(PIZZA))
        // Nothing matches: the server falls back to the point's shops, shown as a carousel of
        // suggestions without the filter button.
        assertTrue(search("zzz").contains(PIZZA))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.search_expanded_filter).visibility)
        // A suggestion's card opens its shop at a finger's tap.
        activity.touch(activity.window.decorView.withText(PIZZA)!!)
        assertTrue(opened(ShopDetailActivity::class.java).get().texts().contains(PIZZA))
        // While typing, the box offers the recent searches: the text that matched, not the fallback's.
        fun recent(typed: String): List<String> {
            text.setText(typed)
            settle()
            return texts(activity.findViewById(R.id.search_expanded_recently))
        }
        assertTrue(recent("bu").any { it.equals("burger", true) })
        assertTrue(recent("zz").none { it.equals("zzz", true) })
        // The recent search, tapped, searches once (each shop listed once) and the filter button is back.
        text.setText("bu")
        settle()
        var row: View? = ArrayList<View>().also { activity.findViewById<View>(R.id.search_expanded_recently).findViewsWithText(it, "burger", View.FIND_VIEWS_WITH_TEXT) }.first()
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        settle()
        assertEquals(1, activity.texts().count { it == BURGER })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.search_expanded_filter).visibility)
    }

    @Test
    fun thePickUpMapMarksThePartnersNearTheUserWithTheirDistance() {
        // The restaurants' list offers pick-up near the street; its card opens the map.
        vertical("Restaurantes").tapText("See map")
        val map = opened(PickUpMapActivity::class.java).get()
        // Its only bar names the screen, not the app.
        assertEquals("Pick up near you", map.findViewById<Toolbar>(R.id.pickup_toolbar).title.toString())
        // The map's markers carry the partners' names: the restaurants near the street, not the market.
        fun marks(v: View): List<View> = if (v is ViewGroup) (0 until v.childCount).flatMap { marks(v.getChildAt(it)) } else listOfNotNull(v.takeIf { it.contentDescription != null })
        val markers = marks(map.findViewById<View>(R.id.pickup_map_view))
        assertEquals(listOf(PIZZA, "Chivitos de la Rambla", BURGER), markers.map { it.contentDescription })
        // The two partners in Pocitos: each one's marker opens its own card.
        fun card(marker: View) = marker.performClick().let { settle(); map.findViewById<TextView>(R.id.text_pickup_shop_name).text.toString() }
        assertEquals(listOf(PIZZA, "Chivitos de la Rambla"), markers.take(2).map { card(it) })
        markers[2].performClick()
        settle()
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
    fun aSecondFeaturedProductTappedWhileTheFirstsShopLoadsLeavesTheFirstProductChosen() {
        val list = home().supportFragmentManager.fragments.filterIsInstance<LauncherFragment>().single()
        val presenter = LauncherFragment::class.java.getDeclaredField("presenter").apply { isAccessible = true }.get(list) as ShopListPresenter
        fun product(id: Long, shop: Long) = FeaturedProduct().apply { productId = id; restaurantId = shop }
        // PizzaPizza is not on the home's list, so its shop is asked for; the pizzería's tap comes before the answer.
        presenter.onFeaturedProductClicked(product(70901, 5009), "", 0, 0, "", TrackingSwimlane())
        presenter.onFeaturedProductClicked(product(70001, 5001), "", 1, 0, "", TrackingSwimlane())
        assertEquals(70901L, opened(ShopDetailActivity::class.java).intent.getLongExtra("featured_product_id", 0))
    }
}
