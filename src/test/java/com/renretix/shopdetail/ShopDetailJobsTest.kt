/*
 * Robolectric tests that drive the app from the home screen through a vertical's list to a shop's
 * screens, then check what those screens show. The backend is one class rule shared by every test
 * in the class, and the account is a per-test rule whose store some tests edit. menuOf taps
 * through the home and the list, pausing and stopping each screen, and returns the shop's menu
 * activity. After each action, settle runs before the views are read. Any test that edits the
 * store's shop JSON puts the seeded value back in a finally block, so a failing assertion cannot
 * leak its data into other tests.
 */
package com.renretix.shopdetail

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.renretix.R
import com.renretix.activities.ProductDetailActivity
import com.renretix.detail.views.activity.ShopDetailExtendedActivity
import com.renretix.favorites.FavoritesActivity
import com.renretix.productlist.view.activities.ProductListActivity
import com.renretix.routing.homeAt
import com.renretix.routing.logIn
import com.renretix.routing.tapText
import com.renretix.shoplist.ui.activity.LauncherActivity
import com.renretix.shoplist.ui.activity.VerticalDetailActivity
import com.renretix.useraccount.AccountApp
import com.renretix.useraccount.openLink
import com.renretix.useraccount.opened
import com.renretix.useraccount.settle
import com.renretix.useraccount.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The shop's screens, from the shop's own card tapped in its vertical's list on the home (homeAt), on a tall screen that shows the list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ShopDetailJobsTest {

    companion object {
        @ClassRule @JvmField val backend = AccountApp.backend()
        private const val PIZZA = "La Pizzería del Puerto"
    }

    /**
     * This rule is created again for each test; the tests read and change the backend's data
     * through its store.
     */
    @get:Rule val account = AccountApp()

    /**
     * Reads only the activity's own window, so a dialog's texts have to be read from that dialog's
     * window.
     */
    private fun Activity.texts() = texts(window.decorView)

    /** The shop's menu: the home's vertical, then the shop's own card, the last in its list (below the swimlanes). */
    private fun menuOf(card: String, vertical: String = "Restaurantes", home: ActivityController<LauncherActivity> = homeAt()): ShopDetailActivity {
        // Each screen is paused and stopped before the next one is read, as a real navigation
        // would do; opened gives the controller of the screen just started.
        home.get().tapText(vertical)
        home.pause().stop()
        val list = opened(VerticalDetailActivity::class.java)
        list.get().tapText(card)
        list.pause().stop()
        return opened(ShopDetailActivity::class.java).get()
    }

    /** Taps the row that shows the text where the row's overlay takes the tap (the catalogue's category rows). */
    private fun Activity.tapRowOf(text: String) {
        // A text can match more than one view, and last() takes the final match. The text's parent
        // is taken as the row.
        val row = ArrayList<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.last().parent as ViewGroup
        (0 until row.childCount).map { row.getChildAt(it) }.first { it.hasOnClickListeners() }.performClick()
        settle()
    }

    @Test
    fun aShopTappedOnTheHomeOpensItsMenu() {
        val menu = menuOf(PIZZA)
        assertTrue(menu.texts().containsAll(listOf("Pizzas", "Muzzarella", "Salsa de tomate y muzzarella")))
    }

    @Test
    fun aShopClosingWithinAQuarterOfAnHourSaysSoOnItsMenu() {
        // The pizzeria open from the phone's current minute until ten minutes later.
        val pizzeria = account.store.shop(5001)
        // The seeded hours are kept so the finally block can restore them, because JsonObject.add
        // replaces the existing member.
        val seeded = pizzeria.get("hours")
        val now = Date()
        val time = SimpleDateFormat("HH:mm", Locale.ROOT)
        // The hours run from now until now plus ten minutes, for example ["21:05", "21:15"]. The
        // regex accepts any number of minutes because the count depends on the clock.
        pizzeria.add("hours", JsonArray().apply { add(time.format(now)); add(time.format(Date(now.time + 10 * 60_000))) })
        try {
            menuOf(PIZZA)
            // orEmpty makes a missing toast fail the regex with an empty message instead of
            // throwing.
            val toast = ShadowToast.getTextOfLatestToast().orEmpty()
            assertTrue(toast, toast.matches(Regex("The restaurante closes in \\d+ minutes")))
        } finally {
            pizzeria.add("hours", seeded)
        }
    }

    @Test
    fun aProductOpensWithItsOptionGroupsAndTheChosenSizeIsShown() {
        // Its row, by its description (the napolitana's mentions muzzarella too).
        menuOf(PIZZA).tapText("Salsa de tomate y muzzarella")
        val product = opened(ProductDetailActivity::class.java).get()
        // The single size choice first, then the optional extras, from the backend's option groups.
        val texts = product.texts()
        // indexOf gives -1 for a missing text, so this range check fails if either header is
        // missing or the two are out of order. For example, Tamaño at 3 and Extras at 7 passes as
        // 3 in 0 until 7.
        assertTrue(texts.indexOf("Tamaño") in 0 until texts.indexOf("Extras"))
        // The button adds the product at its total.
        assertTrue(texts.toString(), texts.contains("Add to order \$390"))
        product.tapText("Tamaño")
        val picker = ShadowDialog.getLatestDialog()
        // Walks the dialog's view tree one level at a time, replacing each level with its
        // children, and stops at the first level with none. single() requires exactly one ListView
        // in the picker.
        val list = generateSequence(listOf(picker.window!!.decorView)) { views -> views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } } ?: emptyList() }.takeIf { it.isNotEmpty() } }
            .flatten().filterIsInstance<ListView>().single()
        // The child index is used as the position and the id, which matches the adapter position
        // only while the list is unscrolled.
        val large = (0 until list.childCount).single { texts(list.getChildAt(it)).contains("Grande (+$120)") }
        list.performItemClick(list.getChildAt(large), large, large.toLong())
        settle()
        // The row shows the chosen size once the picker closes.
        assertTrue(product.texts().contains("Grande (+$120)"))
        // The extras' row then opens the extras' own picker, not the sizes again.
        product.tapText("Extras")
        val extras = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        // The Mediana size must not appear, which shows the sizes' picker was not reopened.
        assertTrue(extras.toString(), extras.contains("Extras") && !extras.contains("Mediana"))
        // One bar, the product's own, whose up arrow closes the product.
        assertNull(product.supportActionBar)
        // The arrow is found by its content description, and single() requires exactly one such
        // view.
        ArrayList<View>().also { product.window.decorView.findViewsWithText(it, "Back", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single().performClick()
        assertTrue(product.isFinishing)
    }

    @Test
    fun theMenusSearchKeepsTheProductsThatMatch() {
        val menu = menuOf(PIZZA)
        val search = menu.findViewById<View>(R.id.customViewShopSearchBar).findViewById<EditText>(R.id.editTextSearch)
        // One letter is too short to search.
        search.setText("n")
        settle()
        // Both pizzas stay, because a one-letter query filters nothing.
        assertTrue(menu.texts().containsAll(listOf("Napolitana", "Muzzarella")))
        search.setText("napo")
        settle()
        assertTrue(menu.texts().contains("Napolitana"))
        // Napolitana stays and Muzzarella goes for this query.
        assertFalse(menu.texts().contains("Muzzarella"))
    }

    @Test
    fun theInformationIconOpensTheShopsInformation() {
        val menu = menuOf(PIZZA)
        // The click goes to the item's action view, not the menu item; the !! fails if the item
        // has no action view.
        menu.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_information).actionView!!.performClick()
        // The shop's delivery time and rating, as the backend answers them.
        val information = opened(ShopInformationActivity::class.java).get().texts()
        assertTrue(information.contains("35 - 50"))
        // The trailing space is part of the rating's text as the screen shows it.
        assertTrue(information.contains("4.6 "))
    }

    @Test
    fun theShopsReviewsOpenFromItsInformationTenAtATime() {
        // Twelve reviews: the three seeded and nine older ones.
        val seeded = account.store.shop(5001).getAsJsonArray("reviews")
        // The three seeded reviews plus nine new ones give the "12 reviews" label tapped below.
        val older = (1..9).map { JsonObject().apply {
            addProperty("userName", "Cliente $it"); addProperty("description", "Reseña número $it")
            addProperty("food", 4); addProperty("speed", 4); addProperty("service", 4); addProperty("registeredDate", "2026-09-0${it}T12:00:00Z")
        } }
        // The objects go into the store's live array, so the backend serves them until the finally
        // block removes them.
        older.forEach { seeded.add(it) }
        try {
            val menu = menuOf(PIZZA)
            menu.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_information).actionView!!.performClick()
            opened(ShopInformationActivity::class.java).get().tapText("12 reviews")
            // The reviews show on a ShopInformationActivity of their own, so opened is read again.
            val reviews = opened(ShopInformationActivity::class.java).get()
            val list = reviews.findViewById<RecyclerView>(R.id.listViewFragmentComments)
            // The newest first, then each older page as the user scrolls to the end of the list.
            repeat(2) {
                list.scrollToPosition(list.adapter!!.itemCount - 1)
                settle()
            }
            // Each position is scrolled into view and laid out in a 1000 by 3000 box so its view
            // holder exists. Rows that are not bound give an empty list.
            val shown = (0 until list.adapter!!.itemCount).map { position ->
                list.scrollToPosition(position)
                list.measure(0, 0)
                list.layout(0, 0, 1000, 3000)
                list.findViewHolderForAdapterPosition(position)?.itemView?.let { texts(it) }.orEmpty()
            }.flatten().filter { it.startsWith("Reseña") || it.startsWith("La muzzarella") || it.startsWith("Muy buena") || it.startsWith("Tardó") }
            // The three seeded reviews come first, then the added ones from number 9 down to 1,
            // newest first.
            assertEquals(listOf("La muzzarella llegó caliente y a tiempo.", "Muy buena la napolitana.", "Tardó un poco más de lo anunciado.") +
                (9 downTo 1).map { "Reseña número $it" }, shown)
        } finally {
            // Removes the added objects so the store holds its three seeded reviews again.
            older.forEach { seeded.remove(it) }
        }
    }

    @Test
    fun aShopMarkedWithItsHeartIsAmongTheSideMenusFavourites() {
        // The logged-in home is passed to menuOf so that the same controller can be brought back
        // afterwards.
        val home = homeAt().logIn()
        val menu = menuOf(PIZZA, home = home)
        menu.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_favorite).actionView!!.performClick()
        settle()
        // restart and resume bring the home back to the front once the shop's screens are done.
        home.restart().resume()
        home.get().findViewById<View>(R.id.imageViewMenu).performClick()
        val sideMenu = home.get().findViewById<NavigationView>(R.id.navigationView).menu as MenuBuilder
        // performItemAction runs the side menu's item handling as a tap would.
        sideMenu.performItemAction(sideMenu.findItem(R.id.menu_logged_favorites), 0)
        assertTrue(opened(FavoritesActivity::class.java).get().texts().contains(PIZZA))
    }

    @Test
    fun aGroceriesShopOpensOnItsShelves() {
        // The market's card shows its logo and whether it is open.
        val menu = menuOf("Open", "Mercados")
        assertTrue(menu.texts().containsAll(listOf("Almacén", "Yerba 1kg", "Leche 1L")))
        // The market's own header, without the restaurant header over it.
        assertFalse(menu.findViewById<View>(R.id.shopHeader).isShown)
    }

    @Test
    fun aShelfsSeeAllListsAllItsProducts() {
        // A shelf's "See all" opens the extended screen with every product of that shelf.
        menuOf("Open", "Mercados").tapText("See all")
        val section = opened(ShopDetailExtendedActivity::class.java).get().texts()
        assertTrue(section.containsAll(listOf("Yerba 1kg", "Té verde 20 saquitos", "Leche 1L", "Yogur natural")))
    }

    @Test
    fun aGroceriesShopsSearchListsTheCatalogueProductsThatMatch() {
        // The user taps the market header's search bar, which opens the catalogue's search, and types.
        menuOf("Open", "Mercados").tapText("Search in the shop")
        val search = opened(ShopDetailExtendedActivity::class.java).get()
        // The catalogue's search field is a different view from the menu's search bar.
        search.findViewById<EditText>(R.id.edit_text_search).setText("leche")
        settle()
        val found = search.texts()
        assertTrue(found.contains("Leche 1L"))
        // Yerba 1kg does not match "leche", so it is left out.
        assertFalse(found.contains("Yerba 1kg"))
    }

    @Test
    fun aGroceriesShopsSearchIgnoresAccents() {
        menuOf("Open", "Mercados").tapText("Search in the shop")
        val search = opened(ShopDetailExtendedActivity::class.java).get()
        // The query has no accent, but it must still find "Té".
        search.findViewById<EditText>(R.id.edit_text_search).setText("te verde")
        settle()
        assertTrue(search.texts().contains("Té verde 20 saquitos"))
    }

    @Test
    fun aGroceriesShopsCategoriesTabOpensACategorysProducts() {
        val menu = menuOf("Open", "Mercados")
        // The header's tab, then the catalogue's sections, then the categories of one.
        ArrayList<View>().also { menu.window.decorView.findViewsWithText(it, "Categories", View.FIND_VIEWS_WITH_TEXT) }.last().let { (it.parent as View).performClick() }
        // settle lets the tab's content appear before its rows are looked up.
        settle()
        menu.tapRowOf("Almacén")
        // The section's row opens its categories, and the category's row opens its products.
        menu.tapRowOf("Lácteos")
        val category = opened(ShopDetailExtendedActivity::class.java).get().texts()
        assertTrue(category.containsAll(listOf("Leche 1L", "Yogur natural")))
        // Yerba 1kg is on the same shelf but not in this category, so it must not appear.
        assertFalse(category.contains("Yerba 1kg"))
    }

    @Test
    fun aChannelsProductListLinkListsItsShopsProducts() {
        // The home is started first so that the link opens inside a running app.
        homeAt()
        openLink("renretix://www.renretix.com.uy/product-list?channel=envio-gratis")
        val list = opened(ProductListActivity::class.java).get().texts()
        assertTrue(list.containsAll(listOf("Muzzarella", "Empanada de carne")))
        // Clásica is not among the products the channel's list shows.
        assertFalse(list.contains("Clásica"))
    }
}
