/*
 * Checks that `SilentPushWrapper.getSilentObject` turns a silent push id and its JSON text into
 * that id's payload object. Each handled id gives its own class, and the fields are read from the
 * JSON. An id with no case, or no id, gives a plain `Any`. Both tests share one wrapper instance.
 */
package com.renretix.silentpush

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class SilentPushWrapperTest {

    private val wrapper = SilentPushWrapper()

    @Test
    fun eachKnownIdBuildsItsPayloadClass() {
        // The voucher and confirmation cases also compare a field read from the JSON, so they
        // prove that the text is parsed and not only that the class is chosen.
        val voucher = wrapper.getSilentObject(SilentConstants.SILENT_CHECKOUT_VOUCHER, """{"label":"10% off"}""")
        assertEquals("10% off", (voucher as SilentPushCheckoutVoucher).label)
        val confirmation = wrapper.getSilentObject(SilentConstants.SILENT_CONFIRMATION, """{"title":"Done","deeplink":"app://orders"}""")
        assertEquals("app://orders", (confirmation as SilentPushConfirmation).deeplink)
        // With "{}" only the class is compared, so an empty object must still build each payload.
        assertEquals(SilentPushOrderStatusRefresh::class.java, wrapper.getSilentObject(SilentConstants.SILENT_ORDER_STATUS_REFRESH, "{}").javaClass)
        assertEquals(SilentPushSuggestionSearch::class.java, wrapper.getSilentObject(SilentConstants.SILENT_SUGGESTION_SEARCH, "{}").javaClass)
        assertEquals(SilentPushPromotions::class.java, wrapper.getSilentObject(SilentConstants.SILENT_PROMOTIONS, "{}").javaClass)
    }

    @Test
    fun anIdWithoutACaseOrNoIdGivesAPlainObject() {
        // `assertSame` on the class demands exactly `Any`, not a subclass of it.
        assertSame(Any::class.java, wrapper.getSilentObject(SilentConstants.SILENT_CROSS_SELLING, "{}").javaClass)
        assertSame(Any::class.java, wrapper.getSilentObject(null, "{}").javaClass)
    }
}
