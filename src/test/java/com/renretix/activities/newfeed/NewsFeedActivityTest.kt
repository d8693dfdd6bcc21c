package com.renretix.activities.newfeed

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.renretix.R
import com.renretix.activities.dialogs.RetriableErrorDialog
import com.renretix.customercomms.newsfeed.NewsFeedActivityNew
import com.renretix.models.models.Session
import com.renretix.models.models.location.Country
import com.renretix.models.shop.repository.ShopDataRepository
import com.renretix.routing.homeAt
import com.renretix.routing.idleUntil
import com.renretix.routing.runApp
import com.renretix.shopdetail.ShopDetailActivity
import com.renretix.useraccount.AccountApp
import com.renretix.useraccount.opened
import com.renretix.useraccount.tap
import com.renretix.useraccount.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsFeedActivityTest {

    companion object {
        @ClassRule @JvmField val backend = AccountApp.backend()
    }

    @get:Rule val account = AccountApp()

    @Test
    fun fromTheHomesBellTheUserOpensABannerOfTheFeedOnItsShopsMenu() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        homeAt().get().tap(R.id.news_feed_icon)
        val feed = opened(NewsFeedActivityNew::class.java).get()
        // The area's feed: a category for each marketing channel, under it a banner for each of its shops (Burger Centro).
        assertTrue(texts(feed.window.decorView).contains("Descuentos"))
        // The banner's image loads from the backend, so the card has its height (a card whose image fails hides it).
        assertTrue(feed.findViewById<View>(R.id.img_newsfeed_banner).isShown)
        feed.findViewById<View>(R.id.cv_news_feed_banner).performClick()
        // The banner's link, which the device opens in the app.
        val link = generateSequence { shadowOf(app).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }.data.toString()
        assertEquals(1, runApp(link, until = ShopDetailActivity::class.java).startedOf(ShopDetailActivity::class.java).size)
        assertEquals("Burger Centro", KoinJavaComponent.get(ShopDataRepository::class.java).getSelectedShop()?.name)
    }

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
