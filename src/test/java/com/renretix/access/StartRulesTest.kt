/*
 * Runs the app's start rules end to end against one backend shared by the class, with an account
 * rule made again for each test. Each test builds its screens with Robolectric and changes the
 * store behind the backend. It then waits until the app shows the expected screen, dialog or menu
 * item.
 */
package com.renretix.access

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonParser
import com.renretix.R
import com.renretix.access.splash.SplashActivity
import com.renretix.activities.ServiceNotAvailableActivity
import com.renretix.baseui.views.BaseInitializedActivity
import com.renretix.routing.homeAt
import com.renretix.routing.idleUntil
import com.renretix.routing.logIn
import com.renretix.routing.runApp
import com.renretix.routing.tapText
import com.renretix.shoplist.ui.activity.LauncherActivity
import com.renretix.shoplist.ui.activity.VerticalDetailActivity
import com.renretix.useraccount.AccountApp
import com.renretix.useraccount.aUser
import com.renretix.useraccount.opened
import com.renretix.useraccount.receive
import com.renretix.useraccount.settle
import com.renretix.useraccount.tap
import com.renretix.useraccount.texts
import com.renretix.utils.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules the app's start and its links rest on: an expired session, a service in maintenance, a link's filters, the app's version. */
@RunWith(RobolectricTestRunner::class)
class StartRulesTest {

    companion object {
        @ClassRule @JvmField val backend = AccountApp.backend()
    }

    @get:Rule val account = AccountApp()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aReturningUserWhoseAccountIsGoneAndWhoseTokenIsStaleIsToldTheSessionExpired() {
        account.aUser("gone@test.example", "secret123")
        // Logs in once so the app keeps a token, then stops home as when the user leaves the app.
        homeAt().logIn("gone@test.example", "secret123").pause().stop()
        // While the app is away the account is removed and the token the app keeps goes stale.
        account.store.userByEmail("gone@test.example")!!.addProperty("hash", "removed")
        account.store.revokeToken(Preferences.apiToken)

        // The next start of the app.
        BaseInitializedActivity.initialized = false
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        // The expired-session dialog is a fragment tagged with ExpiredDataDialogManager's class
        // name, so the test waits until that tag is found.
        assertTrue(idleUntil { splash.supportFragmentManager.findFragmentByTag(ExpiredDataDialogManager::class.java.name) != null })
    }

    @Test
    fun aServiceInMaintenanceWhileTheUserBrowsesOpensOneUnavailableScreenWhoseTryAgainLoadsTheVerticalAgain() {
        val home = homeAt()
        account.store.setInMaintenance(true)
        try {
            home.get().tapText("Restaurantes")
            val vertical = opened(VerticalDetailActivity::class.java)
            // generateSequence drains every recorded start until none is left and keeps only the
            // unavailable screen's, so a second start would make the count 2.
            val unavailable = generateSequence { shadowOf(app).nextStartedActivity }.filter { it.component?.className == ServiceNotAvailableActivity::class.java.name }.toList()
            // Every call of the vertical's list, plans and subscriptions answers 503: the first opens the screen.
            assertEquals(1, unavailable.size)
            account.store.setInMaintenance(false)
            // Built by hand from the one intent, because Robolectric only records started
            // activities.
            val screen = Robolectric.buildActivity(ServiceNotAvailableActivity::class.java, unavailable.single()).setup().get()
            screen.tap(R.id.buttonGoBack)
            // After the tap, the vertical is given the finished screen through receive; it must
            // then close while a new vertical opens.
            vertical.receive(screen)
            // The service is back: the vertical starts again and lists its shops.
            assertTrue(vertical.get().isFinishing)
            assertTrue(texts(opened(VerticalDetailActivity::class.java).get().window.decorView).contains("La Pizzería del Puerto"))
        } finally {
            // Runs even when an assertion fails, so the store never stays in maintenance after
            // this test.
            account.store.setInMaintenance(false)
        }
    }

    @Test
    fun aLinkToAChannelTheAppDoesNotKnowOpensTheHomeWithItsSwimlanesOnce() {
        // Home is shown once and stopped, so the link is opened after the app has already started.
        homeAt().pause().stop()
        // The link names a channel the app does not know; runApp returns the screens it opened,
        // and the last one is showing.
        val home = runApp("https://www.renretix.com.uy/restaurantes/montevideo?channels=discount").screens.last()
        settle()
        assertTrue(home is LauncherActivity)
        // Exactly one Descuentos text shows, so the swimlanes are not added twice.
        assertEquals(1, texts(home.window.decorView).count { it == "Descuentos" })
    }

    @Test
    fun aFlagRuleOnTheAppsBuildMatchesTheVersionTheAppIs() = account.withFlags("and-legal-info-side-menu" to {
        // The flag answers false by default, and the rule below turns it true when the build
        // attribute is at least 649. An app at build 650 sees the legal-info item, while one at
        // 648 keeps it hidden and the assert fails.
        addProperty("variation", false)
        add("rules", JsonParser.parseString("""[{"attribute": "build", "operator": "gte", "values": ["649"], "variation": true}]"""))
    }) {
        val home = homeAt().get()
        assertTrue(home.findViewById<NavigationView>(R.id.navigationView).menu.findItem(R.id.menu_unlogged_legal_info).isVisible)
    }
}
