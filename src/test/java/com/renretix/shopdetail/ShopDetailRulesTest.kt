package com.renretix.shopdetail

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.CollapsingToolbarLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.renretix.R
import com.renretix.activities.ProductDetailActivity
import com.renretix.detail.views.activity.ShopDetailExtendedActivity
import com.renretix.detail.businesslogic.datasource.SuggestionsDataSource
import com.renretix.detail.businesslogic.repository.ShopDetailExtendedRepository
import com.renretix.detail.entities.ui.ProductUiModel
import com.renretix.detail.entities.vo.SuggestionsVo
import com.renretix.detail.entities.vo.ShopDetailShelveVo
import com.renretix.detail.entities.vo.TypeOfDetailShelve
import com.renretix.location.SharedBackend
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.shopping.product.MenuProduct
import com.renretix.models.models.shopping.product.MenuProductOption
import com.renretix.models.models.shopping.product.MenuProductOptionDetail
import com.renretix.productlist.view.activities.ProductListActivity
import com.renretix.presenters.ProductDetailPresenter
import com.renretix.routing.choose
import com.renretix.routing.homeAt
import com.renretix.routing.logIn
import com.renretix.routing.idleUntil
import com.renretix.routing.tapText
import com.renretix.shopdetail.api.ShopMenuPagingManager
import com.renretix.shoplist.ui.activity.VerticalDetailActivity
import com.renretix.useraccount.AccountApp
import com.renretix.useraccount.openLink
import com.renretix.useraccount.opened
import com.renretix.useraccount.receive
import com.renretix.useraccount.settle
import com.renretix.useraccount.tap
import com.renretix.useraccount.texts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The rules the shop's screens rest on; the menu's, from the app's start, on a tall screen that shows the list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ShopDetailRulesTest {

    companion object {
        @ClassRule @JvmField val backend = AccountApp.backend()
    }

    @get:Rule val account = AccountApp()

    private fun shop(json: String): Shop = Gson().fromJson(json, Shop::class.java)

    @Test
    fun aShopTakesPreordersWhenItOpensLaterOrIsClosedIsPickUpOnlyOrDeliversInHours() {
        // The shop JSON as the backend sends it: the delivery type as a string, resolved on first use.
        assertFalse(shop("""{"opened": 1, "deliveryType": "DELIVERY", "deliveryTime": "35 - 50 min"}""").isPreorderAvailable)
        assertTrue(shop("""{"opened": 2, "deliveryType": "DELIVERY", "deliveryTime": "35 - 50 min"}""").isPreorderAvailable)
        assertTrue(shop("""{"opened": 5, "deliveryType": "DELIVERY", "deliveryTime": "35 - 50 min"}""").isPreorderAvailable)
        assertTrue(shop("""{"opened": 1, "deliveryType": "PICK_UP", "deliveryTime": "35 - 50 min"}""").isPreorderAvailable)
        assertTrue(shop("""{"opened": 1, "deliveryType": "ALL", "deliveryTime": "2 - 3 horas"}""").isPreorderAvailable)
    }

    @Test
    fun theMenuPagesTwentySectionsAtATimeUntilTheTotal() {
        val paging = ShopMenuPagingManager().apply { setTotalItems(45) }
        val offsets = generateSequence { paging.offset.takeIf { paging.hasMorePages() }?.also { paging.incrementPageNumber() } }.toList()
        assertEquals(listOf(0, 20, 40), offsets)
        // After a reset the first page is asked again; once it is in, the list shows its first page.
        paging.resetPageNumber()
        assertEquals(0, paging.offset)
        paging.incrementPageNumber()
        assertTrue(paging.isShowingFirstPage)
    }

    /** The restaurant's menu from its card in its vertical on the home. */
    private fun pizzeriaMenu(): ShopDetailActivity = menuOf("La Pizzería del Puerto")

    /** A shop's menu from its card (its name, or what the card shows) in its vertical on the home. */
    private fun menuOf(card: String, vertical: String = "Restaurantes"): ShopDetailActivity {
        val home = homeAt()
        home.get().tapText(vertical)
        home.pause().stop()
        val list = opened(VerticalDetailActivity::class.java)
        list.get().tapText(card)
        list.pause().stop()
        return opened(ShopDetailActivity::class.java).get()
    }

    /** The texts of the menu's rows, scrolled through as the user scrolls it. */
    private fun ShopDetailActivity.scrolledMenu(): List<String> {
        val menu = findViewById<RecyclerView>(R.id.recyclerViewMenu)
        return (0 until menu.adapter!!.itemCount).flatMap { position ->
            menu.scrollToPosition(position)
            menu.measure(0, 0)
            menu.layout(0, 0, 1000, 3000)
            menu.findViewHolderForAdapterPosition(position)?.itemView?.let { texts(it) }.orEmpty()
        }
    }

    /** The shop's information, from the information icon of its menu. */
    private fun ShopDetailActivity.information(): ShopInformationActivity {
        findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_information).actionView!!.performClick()
        return opened(ShopInformationActivity::class.java).get()
    }

    @Test
    fun theMenusSearchIgnoresCaseAndAccentsAndKeepsTheHeadersOfTheSectionsFound() {
        val menu = pizzeriaMenu()
        menu.findViewById<View>(R.id.customViewShopSearchBar).findViewById<EditText>(R.id.editTextSearch).setText("EMPANÁDA")
        settle()
        // The section's name matches too: its products stay under their header, the other section goes.
        val shown = texts(menu.window.decorView)
        assertTrue(shown.containsAll(listOf("Empanadas", "Empanada de carne", "Media docena")))
        assertFalse(shown.any { it == "Pizzas" || it == "Muzzarella" || it == "Napolitana" })
    }

    @Test
    fun aProductIsNotAddedBeforeItsRequiredChoicesAreMade() {
        val menu = pizzeriaMenu()
        // The size, one of one, and the drink, at least one of three: each asks for its choice when the product is added.
        for ((product, choice) in listOf("Salsa de tomate y muzzarella" to "Grande", "Muzzarella, tomate y ajo" to "Refresco")) {
            menu.tapText(product)
            val detail = opened(ProductDetailActivity::class.java).get()
            detail.tap(R.id.button_Product_Detail_Add_To_Cart)
            val picker = ShadowDialog.getLatestDialog()
            assertTrue(picker.isShowing && texts(picker.window!!.decorView).any { it.contains(choice) })
            assertFalse(detail.isFinishing)
            picker.dismiss()
            detail.finish()
        }
    }

    @Test
    fun aSizePricedAsAnIncrementAddsToTheProductsTotalAsTheCartChargesIt() {
        pizzeriaMenu().tapText("Salsa de tomate y muzzarella")
        val product = opened(ProductDetailActivity::class.java).get()
        product.choose("Tamaño", "Grande (+\$120)")
        // The cart charges the product's price plus its options' amounts: 390 + 120.
        assertTrue(texts(product.window.decorView).contains("Add to order \$510"))
    }

    @Test
    fun aProductsTotalTakesItsDearestChosenSizeAddsItsChosenExtrasAndTakesOffItsDiscount() {
        fun detail(amount: Double, setsPrice: Boolean, chosen: Boolean) =
            MenuProductOptionDetail().apply { setAmount(amount); setModifiesPrice(setsPrice); setSelected(chosen) }
        fun group(mode: MenuProductOption.SelectionMode, vararg details: MenuProductOptionDetail) =
            MenuProductOption().apply { setSelectionMode(mode); setDetails(arrayListOf(*details)) }
        val sizes = group(MenuProductOption.SelectionMode.SINGLE, detail(450.0, true, false), detail(510.0, true, true))
        val extras = group(MenuProductOption.SelectionMode.OPTIONAL, detail(30.0, false, true), detail(40.0, false, false))
        val pizza = MenuProduct().apply { setPrice(390.0); setCount(2); setDiscount(10.0); setAppliesDiscount(true); setOptions(arrayListOf(sizes, extras)) }
        // The chosen size's price stands for the base price, the chosen extra is added: (510 + 30) x 2, less 10%.
        assertEquals(1080.0, pizza.calculateMenuProductTotal(false), 0.001)
        assertEquals(972.0, pizza.calculateMenuProductTotal(true), 0.001)
        // With no size chosen the base price counts; a discount the product does not take is left out.
        sizes.details.forEach { it.setSelected(false) }
        pizza.setAppliesDiscount(false)
        assertEquals(840.0, pizza.calculateMenuProductTotal(true), 0.001)
    }

    @Test
    fun theShopsReviewsStopAskingForPagesOnceAPageComesBackEmpty() {
        val menu = pizzeriaMenu()
        menu.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_information).actionView!!.performClick()
        val asked = SharedBackend.requests().size
        opened(ShopInformationActivity::class.java).get().tapText("3 reviews")
        val list = opened(ShopInformationActivity::class.java).get().findViewById<RecyclerView>(R.id.listViewFragmentComments)
        repeat(3) {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            settle()
        }
        // The three reviews on the first page, then an empty page at the next offset, and no page after it.
        val offsets = SharedBackend.requests().drop(asked).filter { it.contains("/restaurants/5001/reviews") }
            .map { Regex("offset=(\\d+)").find(it)!!.groupValues[1] }
        assertEquals(listOf("0", "10"), offsets)
    }

    @Test
    fun aClosedShopTappedInItsVerticalAsksFirstInsteadOfOpeningItsMenu() {
        val burgers = account.store.shop(5002)
        burgers.addProperty("open", false)
        try {
            val home = homeAt()
            home.get().tapText("Restaurantes")
            home.pause().stop()
            opened(VerticalDetailActivity::class.java).get().tapText("Burger Centro")
            val asked = ShadowDialog.getLatestDialog()
            assertTrue(asked.isShowing && texts(asked.window!!.decorView).contains("This restaurant is closed"))
            val app = ApplicationProvider.getApplicationContext<Application>()
            assertFalse(generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == ShopDetailActivity::class.java.name })
        } finally {
            burgers.addProperty("open", true)
        }
    }

    @Test
    fun aShelvesProductsComeFromTheCatalogueSearchTheSectionOrTheCategoryAndPageByOffset() {
        homeAt()
        val repository = KoinJavaComponent.get(ShopDetailExtendedRepository::class.java)
        fun page(type: TypeOfDetailShelve, query: String = "", sectionId: Long = 0, categoryId: Long = 0, limit: Int = 40): Pair<Int?, List<String>> {
            var page: Pair<Int?, List<String>>? = null
            val vo = ShopDetailShelveVo(query = query, menuId = 9003, shopId = 5003, sectionId = sectionId, categoryId = categoryId, typeOfDetailShelve = type)
            repository.executeSearch(vo, 0, limit, { next, products -> page = next to products.map { it.name } }, { throw AssertionError("$type failed") })
            idleUntil(10) { page != null }
            return page!!
        }
        // A search opened with no query yet asks the catalogue nothing and ends at once.
        val asked = SharedBackend.requests().size
        assertEquals(null to emptyList<String>(), page(TypeOfDetailShelve.SEARCH))
        assertFalse(SharedBackend.requests().drop(asked).any { it.contains("/catalogues/") })
        assertEquals(null to listOf("Leche 1L"), page(TypeOfDetailShelve.SEARCH, query = "leche"))
        // A section's search stays in the section; with no query, the section's products.
        assertEquals(emptyList<String>(), page(TypeOfDetailShelve.SECTION, query = "leche", sectionId = 12).second)
        assertEquals(listOf("Leche 1L"), page(TypeOfDetailShelve.SECTION, query = "leche", sectionId = 11).second)
        assertEquals(listOf("Yerba 1kg", "Té verde 20 saquitos", "Leche 1L", "Yogur natural"), page(TypeOfDetailShelve.SECTION, sectionId = 11).second)
        // A category's products, a page of one at a time: the next page starts where this one ends.
        assertEquals(1 to listOf("Leche 1L"), page(TypeOfDetailShelve.CATEGORY, categoryId = 112, limit = 1))
        assertEquals(null to emptyList<String>(), page(TypeOfDetailShelve.NONE, query = "leche"))
    }

    @Test
    fun bestSellersThatFailToLoadComeBackEmpty() {
        homeAt()
        val suggestions = KoinJavaComponent.get(SuggestionsDataSource::class.java).apply { setInitData(SuggestionsVo()) }
        var found: List<ProductUiModel>? = null
        // A shop the backend does not know: its best sellers answer 404.
        CoroutineScope(Dispatchers.Unconfined).launch { found = suggestions.fetchBestSellers(9999L, 5) }
        assertTrue(idleUntil(10) { found != null })
        assertEquals(emptyList<ProductUiModel>(), found)
    }

    @Test
    fun aShelvesLastPageEndsItsPaging() {
        homeAt()
        val repository = KoinJavaComponent.get(ShopDetailExtendedRepository::class.java)
        var page: Pair<Int?, List<String>>? = null
        // The dairy category's two products, a page of one: the second page is its last.
        val vo = ShopDetailShelveVo(menuId = 9003, shopId = 5003, categoryId = 112, typeOfDetailShelve = TypeOfDetailShelve.CATEGORY)
        repository.executeSearch(vo, 1, 1, { next, products -> page = next to products.map { it.name } }, { throw AssertionError("failed") })
        idleUntil(10) { page != null }
        assertEquals(null to listOf("Yogur natural"), page)
    }

    @Test
    fun aProductsAndAnOrdersMaximaWarnAtTheLastRoomAndBlockPastIt() {
        // Both limits on: the empanada at most 3 units, the pizzeria's order at most 4 products; the cart is empty.
        val pizzeria = account.store.shop(5001)
        val empanada = pizzeria.getAsJsonObject("menu").getAsJsonArray("sections")[1].asJsonObject.getAsJsonArray("products")[0].asJsonObject
        pizzeria.addProperty("maxProductQuantity", 4)
        empanada.addProperty("maxQuantity", 3)
        val on: JsonObject.() -> Unit = { addProperty("enabled", true) }
        try {
            account.withFlags("and-shopdetails-limite-por-sku" to on, "and-shopdetails-limite-por-pedido" to on) {
                val home = homeAt().logIn()
                home.get().tapText("Restaurantes")
                home.pause().stop()
                opened(VerticalDetailActivity::class.java).get().tapText("La Pizzería del Puerto")
                opened(ShopDetailActivity::class.java).get().tapText("Carne cortada a cuchillo")
                val detail = opened(ProductDetailActivity::class.java).get()
                // The product detail's own presenter, and what it last told its screen: the warning shown, and whether the units may go.
                fun field(name: String) = ProductDetailActivity::class.java.getDeclaredField(name).apply { isAccessible = true }
                val presenter = field("presenter").get(detail) as ProductDetailPresenter
                fun told(quantity: Int, check: (Int) -> Unit): Pair<String?, Boolean> {
                    check(quantity)
                    settle()
                    return (field("tooltip").get(detail) as View?)?.findViewById<TextView>(R.id.text)?.text?.toString() to field("maxItemsQuantityLimitValidated").getBoolean(detail)
                }
                assertEquals(null to true, told(2, presenter::validateMaxItemsQuantity))
                assertEquals("One more unit and you reach the maximum for this product" to true, told(3, presenter::validateMaxItemsQuantity))
                assertEquals("One more product and you reach the maximum for this restaurante" to true, told(4, presenter::validateMaxItemsQuantity))
                // Adding past a maximum is blocked; past both, the order's message is the last one shown.
                assertEquals("You reached the maximum of units for this product" to false, told(4, presenter::validateMaxItemsQuantityBeforeAddingToCart))
                assertEquals("You reached the maximum of products for this restaurante" to false, told(5, presenter::validateMaxItemsQuantityBeforeAddingToCart))
            }
        } finally {
            pizzeria.remove("maxProductQuantity")
            empanada.remove("maxQuantity")
        }
    }

    @Test
    fun aMarketWithThreeShelvesShowsItsBestSellersBeforeTheThird() {
        val shown = menuOf("Open", "Mercados").scrolledMenu()
        // The carousel of the market's products, between its second shelf and its third.
        val carousel = shown.indexOf("Best sellers")
        assertTrue(shown.toString(), shown.indexOf("Bebidas") in 0 until carousel && carousel < shown.indexOf("Limpieza"))
        assertTrue(shown.toString(), shown.subList(carousel, shown.indexOf("Limpieza")).containsAll(listOf("Yerba 1kg", "Té verde 20 saquitos", "Leche 1L")))
    }

    @Test
    fun aRestaurantsHeaderShowsItsDeliveryAndItsNoticesOnlyBehindTheirFlags() {
        val home = homeAt()
        home.get().tapText("Restaurantes")
        val list = opened(VerticalDetailActivity::class.java)
        list.get().tapText("La Pizzería del Puerto")
        list.pause().stop()
        val plain = opened(ShopDetailActivity::class.java)
        // The header's delivery time, fee (none) and minimum; no promotion or demand notice with their flags off.
        assertEquals("35-50 min • Free delivery • \$300 minimum", plain.get().findViewById<TextView>(R.id.textViewRestoInfo).text.toString())
        assertFalse(texts(plain.get().window.decorView).contains("Special promotion today"))
        assertFalse(plain.get().scrolledMenu().contains("Mucha demanda"))
        // Back to the list, and to the shop again with the flags on.
        plain.get().onBackPressed()
        settle()
        plain.pause().stop().destroy()
        list.restart().resume()
        val on: JsonObject.() -> Unit = { addProperty("enabled", true) }
        account.withFlags("and-shopdetails-promosbraze" to on, "and-shopdetails-controlcapacity" to on) {
            list.get().tapText("La Pizzería del Puerto")
            val menu = opened(ShopDetailActivity::class.java).get()
            assertTrue(texts(menu.window.decorView).contains("Special promotion today"))
            // The pizzeria's demand, which the store follows, is high.
            assertTrue(menu.scrolledMenu().contains("Mucha demanda"))
        }
    }

    @Test
    fun aMarketWithAFreeDeliveryAmountShowsWhatIsLeftToReachIt() {
        val home = homeAt()
        home.get().tapText("Mercados")
        opened(VerticalDetailActivity::class.java).get().tapText("Open")
        val menu = opened(ShopDetailActivity::class.java)
        val carts = account.store.carts().keys.toSet()
        try {
            // $500 of products for free delivery: the empty cart reads all of it, a $210 yerba leaves $290, and the bar shows the $210.
            assertTrue(texts(menu.get().window.decorView).contains("Add \$ 500 more for free delivery"))
            menu.get().tapText("Yerba 1kg")
            val product = opened(ProductDetailActivity::class.java).get()
            product.tap(R.id.button_Product_Detail_Add_To_Cart)
            menu.receive(product)
            assertTrue(texts(menu.get().window.decorView).contains("Add \$ 290 more for free delivery"))
            val bar = menu.get().findViewById<View>(R.id.freeDeliveryProgressContainer).findViewById<ProgressBar>(R.id.progressBar)
            assertEquals(210 to 500, bar.progress to bar.max)
        } finally {
            account.store.carts().keys.retainAll(carts)
        }
    }

    @Test
    fun aCartPastAFreeDeliveryAmountWithCentsGetsFreeDelivery() {
        val market = account.store.shop(5003)
        val carts = account.store.carts().keys.toSet()
        val amount = market.get("maxShippingAmount")
        market.addProperty("maxShippingAmount", 200.5)
        try {
            val home = homeAt()
            home.get().tapText("Mercados")
            opened(VerticalDetailActivity::class.java).get().tapText("Open")
            val menu = opened(ShopDetailActivity::class.java)
            // A $210 yerba passes the $200.50 for free delivery.
            menu.get().tapText("Yerba 1kg")
            val product = opened(ProductDetailActivity::class.java).get()
            product.tap(R.id.button_Product_Detail_Add_To_Cart)
            menu.receive(product)
            assertTrue(texts(menu.get().window.decorView).toString(), texts(menu.get().window.decorView).contains("You got free delivery!"))
        } finally {
            market.add("maxShippingAmount", amount)
            account.store.carts().keys.retainAll(carts)
        }
    }

    @Test
    fun aMenuSearchWithNoHitsSaysSo() {
        val menu = pizzeriaMenu()
        menu.findViewById<View>(R.id.customViewShopSearchBar).findViewById<EditText>(R.id.editTextSearch).setText("zzz")
        settle()
        assertTrue(texts(menu.window.decorView).contains("No results for your search"))
    }

    @Test
    fun aCatalogueSearchWithNoHitsSaysSo() {
        // The catalogue's search, from a market's search bar.
        menuOf("Open", "Mercados").findViewById<View>(R.id.customViewShopSearchBar).findViewById<EditText>(R.id.editTextSearch).requestFocus()
        val search = opened(ShopDetailExtendedActivity::class.java).get()
        search.findViewById<EditText>(R.id.edit_text_search).setText("zzz")
        settle()
        assertTrue(texts(search.window.decorView).contains("No products found"))
    }

    @Test
    fun aShopsInformationListsItsPaymentMethodsAndOpeningHours() {
        val info = texts(menuOf("Burger Centro").information().window.decorView)
        assertTrue(info.toString(), info.containsAll(listOf("Payment methods", "Pay on delivery", "Efectivo")))
        assertFalse(info.contains("Online payment"))
        // Each day's hours beside its name: Sunday opens in the evening.
        assertEquals("11:00 - 23:30", info[info.indexOf("Monday") + 1])
        assertEquals("19:00 - 23:30", info[info.indexOf("Sunday") + 1])
    }

    @Test
    fun eachReviewShowsItsReviewersOrdersAndReviews() {
        pizzeriaMenu().information().tapText("3 reviews")
        val list = opened(ShopInformationActivity::class.java).get().findViewById<RecyclerView>(R.id.listViewFragmentComments)
        val rows = (0 until list.adapter!!.itemCount).mapNotNull { position ->
            list.scrollToPosition(position)
            list.measure(0, 0)
            list.layout(0, 0, 1000, 3000)
            list.findViewHolderForAdapterPosition(position)?.itemView
        }
        val lucia = rows.single { texts(it).contains("La muzzarella llegó caliente y a tiempo.") }
        // Lucía's twelve orders and her one review.
        assertEquals("Lucía • 12 ", lucia.findViewById<TextView>(R.id.TextViewCommentsDescName).text.toString())
        assertEquals(" • 1", lucia.findViewById<TextView>(R.id.textViewUserCommentOrderAndComment).text.toString())
    }

    @Test
    fun aTagsListCountsItsProductsAndAnEmptyListSaysSo() {
        homeAt()
        openLink("renretix://www.renretix.com.uy/product-list?tags_id=77")
        val screen = opened(ProductListActivity::class.java).get()
        val tagged = texts(screen.window.decorView)
        assertTrue(tagged.toString(), tagged.containsAll(listOf("3 products", "Muzzarella", "Napolitana", "Clásica")))
        // No channel names a tags list: its bar reads "Products".
        assertEquals("Products", screen.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar_layout).title.toString())
        openLink("renretix://www.renretix.com.uy/product-list?tags_id=999")
        assertTrue(texts(opened(ProductListActivity::class.java).get().window.decorView).contains("No products found"))
    }
}
