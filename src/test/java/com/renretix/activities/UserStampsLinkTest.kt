package com.renretix.activities

import com.renretix.routing.AppBackend
import com.renretix.routing.loggedInEarlier
import com.renretix.routing.openApp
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
        loggedInEarlier(backend.server)
        val stamps = openApp("renretix://myStamps") as UserStampsActivity
        assertEquals(UserStampsActivity::class.java, stamps::class.java)
        // Opened by the link, the screen starts the app again and then builds itself.
        assertTrue(stamps.supportFragmentManager.fragments.any { it is FragmentStampsResultList })
    }
}
