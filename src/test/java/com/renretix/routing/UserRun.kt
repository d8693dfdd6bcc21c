package com.renretix.routing

import android.app.Activity
import android.view.View
import com.renretix.R
import com.renretix.activities.map.ValidationMapActivity
import com.renretix.activities.search.SearchActivity
import com.renretix.auth.EmailAuthActivity
import com.renretix.baseui.components.views.edittext.LabeledEditText
import com.renretix.shoplist.ui.activity.LauncherActivity
import com.renretix.useraccount.opened
import com.renretix.useraccount.pickFromSheet
import com.renretix.useraccount.receive
import com.renretix.useraccount.settle
import com.renretix.useraccount.startHome
import com.renretix.useraccount.tap
import com.renretix.useraccount.type
import com.renretix.useraccount.v1.delivery.auth.AuthLandingActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/*
 * The steps every job of a user starts with, as the user takes them on the screens: the place chosen
 * on the address search and its map, and the login from the side menu. Use with the AccountApp rule.
 */

/** Taps the row that shows the text, as the user picks it from a list. */
fun Activity.tapText(text: String) {
    val found = ArrayList<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
    var row: View? = found.lastOrNull() ?: throw AssertionError("\"$text\" is not on ${javaClass.simpleName}")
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
    val search = Robolectric.buildActivity(SearchActivity::class.java, toSearch.intent).setup().get().also { settle() }
    search.tapText(country)
    search.tapText(city)
    search.findViewById<LabeledEditText>(R.id.address).setText(street)
    search.tap(R.id.button_search)
    val toMap = shadowOf(search).nextStartedActivityForResult
    val map = Robolectric.buildActivity(ValidationMapActivity::class.java, toMap.intent).setup().get().also { settle() }
    map.tap(R.id.confirm_location)
    shadowOf(search).receiveResult(toMap.intent, shadowOf(map).resultCode, shadowOf(map).resultIntent)
    settle()
    shadowOf(home.get()).receiveResult(toSearch.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
    home.restart().resume().postResume()
    settle()
    return home
}

/** Logs in from the side menu's "Log in or sign up" with email and password, back on the home. */
fun ActivityController<LauncherActivity>.logIn(email: String = "ana@test.example", password: String = "secret123") = apply {
    get().tap(R.id.registerLoginButton)
    val landing = opened(AuthLandingActivity::class.java).also { pickFromSheet("Uruguay") }
    landing.get().tap(R.id.emailLoginBtn)
    val login = opened(EmailAuthActivity::class.java).get()
    login.type(R.id.emailInput, email)
    login.type(R.id.passwordInput, password)
    login.tap(R.id.primaryBtn)
    idleUntil { login.isFinishing }
    landing.receive(login)
    receive(landing.get())
}
