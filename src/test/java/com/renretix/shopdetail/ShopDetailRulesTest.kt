package com.renretix.shopdetail

import com.google.gson.Gson
import com.renretix.models.models.shopping.Shop
import com.renretix.shopdetail.api.ShopMenuPagingManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the shop's screens rest on. */
class ShopDetailRulesTest {

    private fun shop(json: String): Shop = Gson().fromJson(json, Shop::class.java)

    @Test
    fun aShopTakesPreordersWhenItOpensLaterOrIsClosedIsPickUpOnlyOrDeliversInHours() {
        // The shop JSON as the backend sends it: the delivery type as a string, resolved on first use.
        assertFalse(shop("""{"opened": 1, "deliveryType": "DELIVERY", "deliveryTime": "35 - 50 min"}""").isPreorderAvailable)
        assertTrue(shop("""{"opened": 2, "deliveryType": "DELIVERY", "deliveryTime": "35 - 50 min"}""").isPreorderAvailable)
        assertTrue(shop("""{"opened": 5, "deliveryType": "DELIVERY", "deliveryTime": "35 - 50 min"}""").isPreorderAvailable)
        assertTrue(shop("""{"opened": 1, "deliveryType": "PICK_UP", "deliveryTime": "35 - 50 min"}""").isPreorderAvailable)
        assertTrue(shop("""{"opened": 1, "deliveryType": "ALL", "deliveryTime": "2 - 3 horas"}""").isPreorderAvailable)
    }

    @Test
    fun theMenuPagesTwentySectionsAtATimeUntilTheTotal() {
        val paging = ShopMenuPagingManager().apply { setTotalItems(45) }
        val offsets = generateSequence { paging.offset.takeIf { paging.hasMorePages() }?.also { paging.incrementPageNumber() } }.toList()
        assertEquals(listOf(0, 20, 40), offsets)
        // After a reset the first page is asked again; once it is in, the list shows its first page.
        paging.resetPageNumber()
        assertEquals(0, paging.offset)
        paging.incrementPageNumber()
        assertTrue(paging.isShowingFirstPage)
    }
}
