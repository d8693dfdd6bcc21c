package com.renretix.activities.newfeed

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.renretix.R
import com.renretix.activities.dialogs.RetriableErrorDialog
import com.renretix.models.models.Session
import com.renretix.models.models.location.Country
import com.renretix.routing.AppBackend
import com.renretix.routing.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsFeedActivityTest {

    @get:Rule val backend = AppBackend()

    @Test
    fun theFeedLoadsTheCountrysCategoriesThenShowsTheMessagingFeed() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        KoinJavaComponent.get(Session::class.java).selectedCountry = Country(id = 1, code = "uy")
        val activity = Robolectric.buildActivity(NewsFeedActivity::class.java,
            Intent(app, NewsFeedActivity::class.java).putExtra("is_from_deeplink", false)).setup().get()

        // The messaging stand-in's feed has no cards: the categories load, then the empty state shows.
        assertTrue(idleUntil { activity.findViewById<View>(R.id.empty_layout).visibility == View.VISIBLE })
        val fragment = activity.supportFragmentManager.fragments.single { it is NewsFeedFragment }
        assertEquals(null, fragment.childFragmentManager.fragments.firstOrNull { it is RetriableErrorDialog })
    }
}
