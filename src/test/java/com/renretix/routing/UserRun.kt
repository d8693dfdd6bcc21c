package com.renretix.routing

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renretix.R
import com.renretix.activities.CartActivity
import com.renretix.activities.ProductDetailActivity
import com.renretix.activities.map.ValidationMapActivity
import com.renretix.activities.search.SearchActivity
import com.renretix.addresses.create.AddressFormActivity
import com.renretix.auth.EmailAuthActivity
import com.renretix.baseui.components.views.edittext.LabeledEditText
import com.renretix.checkout.view.activities.CheckOutActivity
import com.renretix.location_flows.view.activities.AutoCompleteActivity
import com.renretix.location_flows.view.activities.UserAddressesActivity
import com.renretix.paymentmethods.PaymentMethodsActivity
import com.renretix.paymentmethods.requiredfieldsscreen.PaymentMethodRequiredFieldActivity
import com.renretix.shopdetail.ShopDetailActivity
import com.renretix.shoplist.ui.activity.LauncherActivity
import com.renretix.shoplist.ui.activity.VerticalDetailActivity
import com.renretix.useraccount.opened
import com.renretix.useraccount.pickFromSheet
import com.renretix.useraccount.receive
import com.renretix.useraccount.settle
import com.renretix.useraccount.startHome
import com.renretix.useraccount.tap
import com.renretix.useraccount.texts
import com.renretix.useraccount.type
import com.renretix.useraccount.v1.delivery.auth.AuthLandingActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/*
 * The steps every job of a user starts with, as the user takes them on the screens: the place chosen
 * on the address search and its map, and the login from the side menu. Use with the AccountApp rule.
 */

/** Taps the row that shows the text, as the user picks it from a list: the row named so where one is (another row's description may hold the name), else the row whose text holds it. */
fun Activity.tapText(text: String) {
    val found = ArrayList<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
    var row: View? = found.lastOrNull { (it as? TextView)?.text?.toString() == text } ?: found.lastOrNull() ?: throw AssertionError("\"$text\" is not on ${javaClass.simpleName}")
    while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
    row!!.performClick()
    settle()
}

/** The home from the launcher, on the street the user types on the address search and confirms on the map. */
fun homeAt(street: String = "Benito Blanco 1234", country: String = "Uruguay", city: String = "Montevideo") =
    startHome().placeChosen(street, country, city)

/** The place chosen on the address search that the home opened for it, and on its map, back on the home. */
fun ActivityController<LauncherActivity>.placeChosen(street: String = "Benito Blanco 1234", country: String = "Uruguay", city: String = "Montevideo"): ActivityController<LauncherActivity> {
    val home = this
    val toSearch = shadowOf(home.get()).nextStartedActivityForResult
    home.pause().stop()
    val searchScreen = Robolectric.buildActivity(SearchActivity::class.java, toSearch.intent).setup().also { settle() }
    val search = searchScreen.get()
    search.tapText(country)
    search.tapText(city)
    search.findViewById<LabeledEditText>(R.id.address).setText(street)
    search.tap(R.id.button_search)
    val toMap = shadowOf(search).nextStartedActivityForResult
    val mapScreen = Robolectric.buildActivity(ValidationMapActivity::class.java, toMap.intent).setup().also { settle() }
    val map = mapScreen.get()
    map.tap(R.id.confirm_location)
    shadowOf(search).receiveResult(toMap.intent, shadowOf(map).resultCode, shadowOf(map).resultIntent)
    mapScreen.closed()
    settle()
    shadowOf(home.get()).receiveResult(toSearch.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
    home.restart().resume().postResume()
    searchScreen.closed()
    settle()
    return home
}

/** The screen, finished, goes as Android ends it once the screen under it has its result: stopped and destroyed. */
private fun ActivityController<*>.closed() {
    if (!get().isFinishing) throw AssertionError("${get().javaClass.simpleName} did not finish")
    pause().stop().destroy()
}

/** Logs in from the side menu's "Log in or sign up" (the home's or the address search's) with email and password, the country chosen, back on the screen. */
fun <T : Activity> ActivityController<T>.logIn(email: String = "ana@test.example", password: String = "secret123", country: String = "Uruguay") = apply {
    get().tap(R.id.registerLoginButton)
    val landing = opened(AuthLandingActivity::class.java).also { pickFromSheet(country) }
    landing.get().tap(R.id.emailLoginBtn)
    val loginScreen = opened(EmailAuthActivity::class.java)
    val login = loginScreen.get()
    login.type(R.id.emailInput, email)
    login.type(R.id.passwordInput, password)
    login.tap(R.id.primaryBtn)
    idleUntil { login.isFinishing }
    landing.receive(login)
    loginScreen.closed()
    receive(landing.get())
    landing.closed()
}

/** The pizzeria's menu from the home of the logged-in user: her last orders' widget tops the home, so the shop's card is in the restaurants' vertical. */
fun ActivityController<LauncherActivity>.pizzeriaMenu(): ActivityController<ShopDetailActivity> {
    get().tapText("Restaurantes")
    opened(VerticalDetailActivity::class.java).get().tapText("La Pizzería del Puerto")
    return opened(ShopDetailActivity::class.java).also { pause().stop() }
}

private fun views(root: View): Sequence<View> =
    sequenceOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

/** Chooses the option on the product detail's picker of the group. The group's row opens its choices once the product's options are in: on a busy machine the user taps again. */
fun Activity.choose(group: String, option: String) {
    var shown: ListView? = null
    for (attempt in 1..3) {
        tapText(group)
        if (idleUntil(10) { shown = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { d -> views(d.window!!.decorView).filterIsInstance<ListView>().toList() }.lastOrNull(); shown != null }) break
    }
    val list = shown ?: throw AssertionError("the choices of $group did not open")
    val row = (0 until list.childCount).single { texts(list.getChildAt(it)).contains(option) }
    list.performItemClick(list.getChildAt(row), row, row.toLong())
    settle()
}

/** The payment chooser that going to checkout with a large Muzzarella of the pizzeria opens first, from the home of the logged-in user. */
fun ActivityController<LauncherActivity>.paymentChooserOfALargeMuzzarella(): ActivityController<PaymentMethodsActivity> {
    val menu = pizzeriaMenu()
    menu.get().tapText("Muzzarella")
    val product = opened(ProductDetailActivity::class.java).get()
    product.choose("Tamaño", "Grande (+\$120)")
    product.tap(R.id.button_Product_Detail_Add_To_Cart)
    menu.receive(product)
    menu.get().tap(R.id.buttonSeeOrder)
    opened(CartActivity::class.java).get().tap(R.id.buttonCartCheckout)
    return opened(PaymentMethodsActivity::class.java)
}

/** The saved card ending 1111 chosen on the payment chooser, its security code typed, and applied. */
fun ActivityController<PaymentMethodsActivity>.savedCardChosen() {
    get().tapText("1111")
    val code = opened(PaymentMethodRequiredFieldActivity::class.java).get()
    code.type(R.id.labeledEditText, "123")
    code.tap(R.id.btnAccept)
    receive(code)
    get().tap(R.id.btnApply)
}

/** Cash chosen on the payment chooser, the balance turned off first (it goes with online payments only). */
fun PaymentMethodsActivity.chooseCash() {
    tap(R.id.pmSwitch)
    findViewById<RecyclerView>(R.id.rvPaymentMethods).apply {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 3000)
    }
    tapText("Efectivo")
    tap(R.id.btnApply)
}

/** The checkout of a large Muzzarella of the pizzeria, from the home of the logged-in user: the user skips the payment chooser to the checkout. */
fun ActivityController<LauncherActivity>.checkoutOfALargeMuzzarella(): ActivityController<CheckOutActivity> {
    paymentChooserOfALargeMuzzarella().get().tapText("Skip")
    return opened(CheckOutActivity::class.java)
}

/** A finger's tap on the middle of the view, through the screen's window: what is clickable and drawn there takes it. */
fun Activity.touch(view: View) {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    val time = SystemClock.uptimeMillis()
    window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    settle()
}

/** My addresses' New address, the text typed on the suggestions and the first one chosen: the form it fills. */
fun ActivityController<UserAddressesActivity>.newAddressSuggested(text: String): ActivityController<AddressFormActivity> {
    get().tap(R.id.new_address_button)
    val suggestions = opened(AutoCompleteActivity::class.java).get()
    suggestions.findViewById<EditText>(com.renretix.location_flows.R.id.search_box).setText(text)
    settle()
    suggestions.findViewById<RecyclerView>(com.renretix.location_flows.R.id.result_recycler).apply { measure(0, 0); layout(0, 0, 1000, 2000) }.getChildAt(0).performClick()
    settle()
    receive(suggestions)
    return opened(AddressFormActivity::class.java)
}

/** The address form's corner, notes and phone typed, saved, and its point confirmed on the map. */
fun ActivityController<AddressFormActivity>.savedOnTheMap(corner: String, notes: String, phone: String) {
    get().findViewById<LabeledEditText>(R.id.corner_field).setText(corner)
    get().findViewById<LabeledEditText>(R.id.notes_field).setText(notes)
    get().findViewById<LabeledEditText>(R.id.phone_field).setText(phone)
    get().tap(R.id.save_address_button)
    val map = opened(ValidationMapActivity::class.java).get()
    map.tap(R.id.confirm_location)
    receive(map)
}
