package com.renretix.shopdetail

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.widget.Toolbar
import com.renretix.R
import com.renretix.activities.ProductDetailActivity
import com.renretix.productlist.view.activities.ProductListActivity
import com.renretix.routing.homeAt
import com.renretix.routing.tapText
import com.renretix.shoplist.ui.activity.VerticalDetailActivity
import com.renretix.useraccount.AccountApp
import com.renretix.useraccount.openLink
import com.renretix.useraccount.opened
import com.renretix.useraccount.settle
import com.renretix.useraccount.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The shop's screens, from the shop's own card tapped in its vertical's list on the home (homeAt), on a tall screen that shows the list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ShopDetailJobsTest {

    companion object {
        private const val PIZZA = "La Pizzería del Puerto"
    }

    @get:Rule val account = AccountApp()

    private fun Activity.texts() = texts(window.decorView)

    /** The shop's menu: the home's vertical, then the shop's own card, the last in its list (below the swimlanes). */
    private fun menuOf(card: String, vertical: String = "Restaurantes"): ShopDetailActivity {
        val home = homeAt()
        home.get().tapText(vertical)
        home.pause().stop()
        val list = opened(VerticalDetailActivity::class.java)
        list.get().tapText(card)
        list.pause().stop()
        return opened(ShopDetailActivity::class.java).get()
    }

    @Test
    fun aShopTappedOnTheHomeOpensItsMenu() {
        val menu = menuOf(PIZZA)
        assertTrue(menu.texts().containsAll(listOf("Pizzas", "Muzzarella", "Salsa de tomate y muzzarella")))
    }

    @Test
    fun aProductOpensWithItsOptionGroupsAndTheChosenSizeIsShown() {
        // Its row, by its description (the napolitana's mentions muzzarella too).
        menuOf(PIZZA).tapText("Salsa de tomate y muzzarella")
        val product = opened(ProductDetailActivity::class.java).get()
        // The single size choice first, then the optional extras, from the backend's option groups.
        val texts = product.texts()
        assertTrue(texts.indexOf("Tamaño") in 0 until texts.indexOf("Extras"))
        product.tapText("Tamaño")
        val picker = ShadowDialog.getLatestDialog()
        val list = generateSequence(listOf(picker.window!!.decorView)) { views -> views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } } ?: emptyList() }.takeIf { it.isNotEmpty() } }
            .flatten().filterIsInstance<ListView>().single()
        val large = (0 until list.childCount).single { texts(list.getChildAt(it)).contains("Grande ($120)") }
        list.performItemClick(list.getChildAt(large), large, large.toLong())
        settle()
        assertTrue(product.texts().contains("Grande ($120)"))
    }

    @Test
    fun theMenusSearchKeepsTheProductsThatMatch() {
        val menu = menuOf(PIZZA)
        val search = menu.findViewById<View>(R.id.customViewShopSearchBar).findViewById<EditText>(R.id.editTextSearch)
        // One letter is too short to search.
        search.setText("n")
        settle()
        assertTrue(menu.texts().containsAll(listOf("Napolitana", "Muzzarella")))
        search.setText("napo")
        settle()
        assertTrue(menu.texts().contains("Napolitana"))
        assertFalse(menu.texts().contains("Muzzarella"))
    }

    @Test
    fun theInformationIconOpensTheShopsInformation() {
        val menu = menuOf(PIZZA)
        menu.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_information).actionView!!.performClick()
        // The shop's delivery time, as the backend answers it.
        assertTrue(opened(ShopInformationActivity::class.java).get().texts().contains("35 - 50"))
    }

    @Test
    fun aGroceriesShopOpensOnItsShelves() {
        // The market's card shows its logo and whether it is open.
        val menu = menuOf("Open", "Mercados")
        assertTrue(menu.texts().containsAll(listOf("Almacén", "Yerba 1kg", "Leche 1L")))
    }

    @Test
    fun aChannelsProductListLinkListsItsShopsProducts() {
        homeAt()
        openLink("renretix://www.renretix.com.uy/product-list?channel=envio-gratis")
        val list = opened(ProductListActivity::class.java).get().texts()
        assertTrue(list.containsAll(listOf("Muzzarella", "Empanada de carne")))
        assertFalse(list.contains("Clásica"))
    }
}
