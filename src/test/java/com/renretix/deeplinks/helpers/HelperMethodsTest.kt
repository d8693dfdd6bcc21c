/*
 * Checks how setRefineFilterOptions copies a link's query parameters into a DeepLink's refine
 * options: business type, channels, sort, payment methods, category and campaign id. The parse
 * helper returns the same DeepLink it was given. A test can therefore preset fields and see which
 * of them the call leaves alone.
 */
package com.renretix.deeplinks.helpers

import android.net.Uri
import android.os.Bundle
import com.renretix.models.models.deeplinks.DeepLink
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HelperMethodsTest {

    /** Each test's application starts Koin again. */
    @After
    fun stopTheAppsKoin() = stopKoin()

    /** The deeplinker activities get the link's query parameters as string extras. */
    private fun parse(link: String, deepLink: DeepLink = DeepLink()): DeepLink {
        val uri = Uri.parse(link)
        // Each query parameter becomes a string extra under its own name. A repeated key keeps
        // only the first value that getQueryParameter returns.
        val extras = Bundle().apply { uri.queryParameterNames.forEach { putString(it, uri.getQueryParameter(it)) } }
        HelperMethods().setRefineFilterOptions(uri.queryParameterNames, deepLink, extras)
        return deepLink
    }

    @Test
    fun theFilterLinkSetsEachRefineOptionFromItsQueryParameter() {
        // "pizza,sushi," gives two channels with the empty item dropped, and two channels leave
        // the slug null. sb=az becomes "default", and campaign_id 42 becomes the Long 42.
        val deepLink = parse("https://www.shopa.example/restaurantes/montevideo/pizza-delivery" +
            "?bt=restaurant&channels=pizza,sushi,&sb=az&paymentMethods=1,2&categories=pizza&campaign_id=42")

        assertEquals("restaurant", deepLink.businessType)
        assertArrayEquals(arrayOf("pizza", "sushi"), deepLink.channels)
        assertNull(deepLink.channelSlugName)
        assertEquals("default", deepLink.sortingOption)
        assertArrayEquals(arrayOf("1", "2"), deepLink.paymentMethods)
        assertEquals("pizza", deepLink.foodCategory)
        assertEquals(42L, deepLink.campaignId)
    }

    @Test
    fun aSingleChannelIsAlsoTheSlugAndAbsentKeysKeepTheirValues() {
        // A campaign id that is not a number gives null. Sort and category are absent from the
        // link, so they keep their preset values.
        val deepLink = parse("shopa://restaurantes/montevideo/x?channels=vegan&campaign_id=abc",
            DeepLink().apply { sortingOption = "rating"; foodCategory = "sushi" })

        assertEquals("vegan", deepLink.channelSlugName)
        assertArrayEquals(arrayOf("vegan"), deepLink.channels)
        assertNull(deepLink.campaignId)
        assertEquals("rating", deepLink.sortingOption)
        assertEquals("sushi", deepLink.foodCategory)
    }
}
