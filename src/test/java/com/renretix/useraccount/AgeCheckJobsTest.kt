package com.renretix.useraccount

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.renretix.R
import com.renretix.baseui.components.views.edittext.LabeledEditText
import com.renretix.activities.ProductDetailActivity
import com.renretix.routing.homeAt
import com.renretix.routing.logIn
import com.renretix.routing.tapText
import com.renretix.shopdetail.ShopDetailActivity
import com.renretix.shoplist.ui.activity.VerticalDetailActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The age check of the account part, from the app's start (in a JVM of its own: see app.xml). */
@RunWith(RobolectricTestRunner::class)
class AgeCheckJobsTest {

    companion object {
        @ClassRule @JvmField val backend = AccountApp.backend()
    }

    @get:Rule val account = AccountApp()

    /** The shop's menu scrolled through as the user scrolls it; the texts its rows show. */
    private fun ShopDetailActivity.scrolledMenu(): List<String> {
        val menu = findViewById<RecyclerView>(R.id.recyclerViewMenu)
        for (position in 0 until menu.adapter!!.itemCount) {
            menu.scrollToPosition(position)
            menu.measure(0, 0)
            menu.layout(0, 0, 1000, 3000)
        }
        return texts(menu)
    }

    /** Opens the product from the shop's menu, scrolled to, and taps Add to cart. */
    private fun ShopDetailActivity.addToCart(name: String): ProductDetailActivity {
        scrolledMenu()
        tapText(name)
        return opened(ProductDetailActivity::class.java).get().also { it.tap(R.id.button_Product_Detail_Add_To_Cart) }
    }

    private fun JsonObject.holds(product: Long) = synchronized(this) { getAsJsonArray("items").any { (it as JsonObject).get("product").asLong == product } }
    private fun cartHolds(product: Long) = account.store.carts().values.any { it.holds(product) }

    @Test
    fun aUserNotYetAskedTheirAgeSaysSoToAddADrinkForAdults() {
        account.aUser("ines@test.example", "ines1234")
        homeAt().logIn("ines@test.example", "ines1234").get().tapText("Restaurantes")
        val list = opened(VerticalDetailActivity::class.java).get()
        list.tapText("Hamburguesas")
        list.tapText("Burger Centro")
        val menu = opened(ShopDetailActivity::class.java).get()
        try {
            // Its Doble bacon is off the menu: not listed.
            assertFalse(menu.scrolledMenu().contains("Doble bacon"))
            // Uruguay sets no age restriction: the drinks' age row asks the yes/no. Under age, the drink stays hidden.
            assertFalse(menu.scrolledMenu().contains("Cerveza rubia 1L"))
            menu.tapText("I am of legal age")
            assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("This product is only sold to people of legal age."))
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonNoAdult).performClick()
            settle()
            assertFalse(menu.scrolledMenu().contains("Cerveza rubia 1L"))
            // Asked again, of legal age: the drink shows, and goes in the cart.
            menu.tapText("I am of legal age")
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonAdult).performClick()
            settle()
            val product = menu.addToCart("Cerveza rubia 1L")
            assertTrue(product.isFinishing)
            assertTrue(cartHolds(70103))
        } finally {
            account.store.carts().values.removeIf { it.holds(70103) }
        }
    }

    @Test
    fun aUserInACountryThatAsksTheBirthdayGivesItToAddADrinkForAdults() {
        account.aUser("leo@test.example", "leo12345")
        // Buenos Aires' home lists its restaurants; the shop's drinks section asks the age check.
        homeAt("Av. Santa Fe 1234", "Argentina", "CABA").logIn("leo@test.example", "leo12345").get().tapText("Sushi Palermo")
        val menu = opened(ShopDetailActivity::class.java).get()
        fun giveBirthday(years: Int) {
            val dialog = ShadowDialog.getLatestDialog()
            val birthday = Calendar.getInstance().apply { add(Calendar.YEAR, -years) }.time
            dialog.findViewById<LabeledEditText>(R.id.edittext).setText(SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(birthday))
            dialog.findViewById<View>(R.id.buttonAccept).performClick()
            settle()
        }
        try {
            // Argentina asks the birthday, from the drinks' age row: a child's keeps the drink hidden.
            assertTrue(menu.scrolledMenu().contains("I am of legal age"))
            assertFalse(menu.scrolledMenu().contains("Sake 300ml"))
            menu.tapText("I am of legal age")
            assertNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonAdult))
            giveBirthday(12)
            assertFalse(menu.scrolledMenu().contains("Sake 300ml"))
            // Asked again, a birthday of legal age: the drink shows, and goes in the cart.
            menu.tapText("I am of legal age")
            giveBirthday(30)
            val product = menu.addToCart("Sake 300ml")
            assertTrue(product.isFinishing)
            assertTrue(cartHolds(70302))
        } finally {
            account.store.carts().values.removeIf { it.holds(70302) }
        }
    }
}
