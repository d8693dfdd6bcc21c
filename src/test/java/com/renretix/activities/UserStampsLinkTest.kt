/*
 * Logs in at the home, then opens the stamps deep link as a new start. It checks that the last
 * screen reached is UserStampsActivity and that it hosts a FragmentStampsResultList.
 */
package com.renretix.activities

import com.renretix.routing.AppBackend
import com.renretix.routing.homeAt
import com.renretix.routing.logIn
import com.renretix.routing.runApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserStampsLinkTest {

    @get:Rule val backend = AppBackend()

    @Test
    fun theStampsLinkShowsTheStampsListOnceTheAppHasStarted() {
        homeAt().logIn()
        val stamps = runApp("renretix://myStamps").screens.last() as UserStampsActivity
        // Compares exact classes, so a subclass of UserStampsActivity would fail here even though
        // the cast above succeeded.
        assertEquals(UserStampsActivity::class.java, stamps::class.java)
        // Opened by the link, the screen starts the app again and then builds itself.
        assertTrue(stamps.supportFragmentManager.fragments.any { it is FragmentStampsResultList })
    }
}
