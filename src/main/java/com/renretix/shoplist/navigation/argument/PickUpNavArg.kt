/*
 * Parses a deep-link Uri into the query values bt, pickup and point, plus a shop id from the last
 * path segment. Missing parameters read as empty strings, so the two support checks below decide
 * which screen, if any, the link can open.
 */
package com.renretix.shoplist.navigation.argument

import android.net.Uri
import com.renretix.shoplist.extensions.asLatLng

class PickUpNavArg(private val uri: Uri) {

    val url = uri.toString()
    val businessType: String = safeQuery(BUSINESS_TYPE)
    private val _point: String = safeQuery(POINT)

    private fun safeQuery(key: String): String = uri.getQueryParameter(key) ?: ""

    val pickUp: Boolean
        get() = safeQuery(PICKUP).toBoolean()

    val point: Pair<Double, Double>
        get() = _point.asLatLng()

    // The shop id is the last path segment; 0 when it is missing or not a number.
    val shopId: Long
        get() = try {
            uri.pathSegments?.lastOrNull().orEmpty().toLong()
        } catch (e: NumberFormatException) {
            0
        }

    fun supportMapDeepLink(): Boolean = businessType.isNotBlank()

    /**
     * Needs both a numeric shop id and pickup=true; toBoolean is true only for "true", ignoring
     * case, so "1" or "yes" fail.
     */
    fun supportShopDetailPickUpMode(): Boolean = shopId != 0L && pickUp

    companion object {
        private const val BUSINESS_TYPE = "bt"
        private const val PICKUP = "pickup"
        private const val POINT = "point"
    }
}
