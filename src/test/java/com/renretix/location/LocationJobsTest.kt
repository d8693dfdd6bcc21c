package com.renretix.location

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.renretix.R
import com.renretix.access.splash.SplashActivity
import com.renretix.activities.FragmentUserAddress
import com.renretix.activities.customviews.customdialog.CustomDialogFragment
import com.renretix.activities.customviews.filterlist.SearcheableHeaderView
import com.renretix.activities.map.ValidationMapActivity
import com.renretix.activities.search.SearchActivity
import com.renretix.activities.search.SelectAreaFragment
import com.renretix.activities.search.SelectCityFragment
import com.renretix.baseui.components.views.edittext.LabeledEditText
import com.renretix.baseui.utils.ActivityActions
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country
import com.renretix.routing.AppBackend
import com.renretix.routing.tapText
import com.renretix.useraccount.startHome
import com.renretix.routing.startFacebookSdk
import com.renretix.shoplist.ui.activity.LauncherActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The address search's jobs from the app's start: areas, split addresses, maps, the device's location. */
@RunWith(RobolectricTestRunner::class)
class LocationJobsTest {

    @get:Rule val backend = AppBackend()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** Lets the app work: answers arrive on background threads and are posted to the main looper. */
    private fun settle(rounds: Int = 10) = repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Thread.sleep(100)
    }

    /** The next screen the app starts, waiting while it works. */
    private fun nextStarted(): Intent {
        repeat(30) {
            shadowOf(app).nextStartedActivity?.let { return it }
            settle(1)
        }
        throw AssertionError("no screen started")
    }

    private fun <T : Activity> launch(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, Intent(intent)).setup().get().also { settle() }

    /** The search screen the home opens when it has no place: a new user refusing the device location. */
    private fun searchFromTheStart(): SearchActivity {
        val home = startHome()
        val toSearch = shadowOf(home.get()).nextStartedActivityForResult
        home.pause().stop()
        return launch(SearchActivity::class.java, toSearch.intent)
    }

    /** A tap on the map, as a finger goes down and up on it. */
    private fun tapMap(map: Activity) {
        val view = map.findViewById<View>(R.id.oddCitiesMapCustomView)
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 80, MotionEvent.ACTION_UP, 100f, 100f, 0))
        settle()
    }

    /** The texts the screen shows, joined. */
    private fun Activity.texts(): String = shownTexts(window.decorView).joinToString(" | ")

    private fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun inPanamaTheUserPicksAnAreaAndTapsTheMapToDropThePin() {
        val search = searchFromTheStart()
        search.tapText("Panamá")
        search.tapText("Ciudad de Panamá")
        // Panamá searches by area: the city's areas are listed.
        search.tapText("Bella Vista")
        search.findViewById<View>(R.id.button_search).performClick()
        settle()

        val toMap = shadowOf(search).nextStartedActivityForResult
        val map = launch(ValidationMapActivity::class.java, toMap.intent)
        val confirm = map.findViewById<View>(R.id.confirm_location)
        assertEquals(View.GONE, confirm.visibility)
        // The pin drops where the user taps; the area's street is read back at it.
        tapMap(map)
        assertEquals(View.VISIBLE, confirm.visibility)
        assertTrue(map.texts().contains("Vía Argentina"))
        confirm.performClick()
        settle()
        assertEquals(Activity.RESULT_OK, shadowOf(map).resultCode)
    }

    @Test
    fun closingTheAreaListLeavesTheCityListBeneathIt() {
        val search = searchFromTheStart()
        search.tapText("Panamá")
        search.tapText("Ciudad de Panamá")
        val fragments = search.supportFragmentManager
        val picked = fragments.fragments.last { it is SelectAreaFragment }.requireArguments()
        val country = picked.getSerializable("extra_country") as Country
        val city = picked.getSerializable("extra_city") as City
        search.tapText("Bella Vista")
        // The city list, and the area list opened over it.
        search.gotoSelectCity(country, city, true)
        search.gotoSelectArea(country, city, null, false)
        settle()
        fragments.fragments.last { it is SelectAreaFragment }.requireView().findViewById<View>(R.id.close_fragment_header).performClick()
        settle()
        assertEquals(1, fragments.backStackEntryCount)
        assertTrue(fragments.fragments.last() is SelectCityFragment)
    }

    @Test
    fun inBogotaTheSplitAddressFindsNoStreetAndATapOnTheMapDropsThePin() {
        val search = searchFromTheStart()
        search.tapText("Colombia")
        search.tapText("Bogotá")
        // The Colombian form: street type, street, cross street and number.
        search.findViewById<LabeledEditText>(R.id.street).setText("7")
        search.findViewById<LabeledEditText>(R.id.corner).setText("72")
        search.findViewById<LabeledEditText>(R.id.doorNumber).setText("41")
        search.findViewById<View>(R.id.button_search).performClick()
        settle()

        // No street matches: the map opens on the typed address, with no street to pick.
        val toMap = shadowOf(search).nextStartedActivityForResult
        val map = launch(ValidationMapActivity::class.java, toMap.intent)
        assertTrue(map.texts().contains("Calle 7 # 72 - 41, Bogotá"))
        tapMap(map)
        map.findViewById<View>(R.id.confirm_location).performClick()
        settle()
        assertEquals(Activity.RESULT_OK, shadowOf(map).resultCode)
        assertTrue(map.isFinishing)
    }

    @Test
    fun withTheDeviceLocationOffTheAddressSearchSaysSo() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).forEach { shadowOf(locationManager).setProviderEnabled(it, false) }
        startFacebookSdk()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        launch(SplashActivity::class.java, launcher)
        val home = Robolectric.buildActivity(LauncherActivity::class.java, nextStarted()).setup()
        settle(15)

        // No position comes: the home opens the address search, which tells why.
        val toSearch = shadowOf(home.get()).nextStartedActivityForResult
        assertEquals(SearchActivity::class.java.name, toSearch.intent.component?.className)
        home.pause().stop()
        val search = launch(SearchActivity::class.java, toSearch.intent)
        search.tapText("Uruguay")
        search.tapText("Montevideo")
        assertTrue(search.texts().contains(app.getString(R.string.search_gps_off_notice)))
    }

    @Test
    fun theCityFilterOpensAgainOnceClosed() {
        val search = searchFromTheStart()
        search.tapText("Uruguay")
        val header = shownViews(search.window.decorView).filterIsInstance<SearcheableHeaderView>().last()
        val filter = header.findViewById<View>(R.id.search_container)
        header.findViewById<View>(R.id.close_search_image).performClick()
        settle(1)
        assertEquals(View.GONE, filter.visibility)
        // The search icon still shows, and opens the filter again.
        val icon = header.findViewById<View>(R.id.search_icon_image)
        assertTrue(icon.isShown)
        icon.performClick()
        // ButterKnife takes taps again once the main looper runs what the tap posted; the host drops
        // what is still queued when a test ends, and with it every later tap in the JVM.
        settle(1)
        assertEquals(View.VISIBLE, filter.visibility)
    }

    @Test
    fun typingInTheCityFilterNarrowsTheCities() {
        val search = searchFromTheStart()
        search.tapText("Uruguay")
        val header = shownViews(search.window.decorView).filterIsInstance<SearcheableHeaderView>().last()
        header.findViewById<View>(R.id.search_icon_image).performClick()
        settle(1)
        // A soft keyboard types without key events.
        header.findViewById<TextView>(R.id.actionbar_search_editText).setText("Mal")
        settle()
        val shown = search.texts()
        assertTrue(shown, shown.contains("Maldonado") && !shown.contains("Montevideo"))
    }

    @Test
    fun theFirstCharacterTypedInAnAddressFieldShowsItsClearButton() {
        val search = searchFromTheStart()
        search.tapText("Colombia")
        search.tapText("Bogotá")
        val street = search.findViewById<LabeledEditText>(R.id.street)
        street.setText("7")
        assertTrue(street.findViewById<View>(R.id.btnClearText).isShown)
    }

    private fun shownViews(view: View): List<View> = if (!view.isShown) emptyList() else
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shownViews(group.getChildAt(it)) } } ?: emptyList())
}
