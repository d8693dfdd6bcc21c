/*
 * Holds the mutable fields of a product list tracking event and turns them into the strings and
 * numbers that ProductListEventTrack asks for. Subclasses fix which event is reported. Callers set
 * the public properties, and the overriding getters then read them. List fields are flattened into
 * bracketed or pipe-joined strings, and text results pass through orNoSet.
 */
package com.renretix.productlist.businesslogic.tracking.data

import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.orNoSet
import com.renretix.productlist.businesslogic.tracking.attr.ProductListEvents
import com.renretix.productlist.businesslogic.tracking.data.track.ProductListEventTrack
import kotlin.math.roundToInt

internal abstract class ProductListEvent(
    private val event: ProductListEvents,
    var productIds: List<Long> = emptyList(),
    var productSortingSelected: List<String> = emptyList(),
    var productQuantityShown: Int = 0,
    var productQuantityTotal: Int = 0,
    var productPriceRange: List<Double> = emptyList(),
    var origin: String = String.empty(),
    var channel: String = String.empty(),
    var swimLaneTitle: String = String.empty(),
    var deepLink: String = String.empty()
) : ProductListEventTrack {

    override fun channel(): String = channel.orNoSet()

    override fun deepLink(): String = deepLink.orNoSet()

    override fun eventName() = event.eventName

    override fun origin(): String = origin.orNoSet()

    /**
     * Ids are joined with the default comma-space separator, so ids 1 and 2 give "[1, 2]".
     */
    override fun productIds() = productIds.joinToString(prefix = "[", postfix = "]").orNoSet()

    // Formatted as [min, average, max]
    override fun productPriceRange() =
        if (productPriceRange.isEmpty()) {
            String.empty().orNoSet()
        } else {
            // Min and max are truncated by toInt while the average is rounded, so [10.6, 20.0,
            // 30.9] gives "[10, 21, 30]".
            val max: Int = productPriceRange.max().toNotNullable().toInt()
            val min: Int = productPriceRange.min().toNotNullable().toInt()
            val average: Int = productPriceRange.average().roundToInt()
            listOf(min, average, max).joinToString(prefix = "[", postfix = "]").orNoSet()
        }

    override fun productQuantityShown(): Int = productQuantityShown

    override fun productQuantityTotal(): Int = productQuantityTotal

    /**
     * For example, ["price", "asc"] becomes "price|asc".
     */
    override fun productSortingSelected(): String = productSortingSelected.joinToString(separator = "|").orNoSet()

    override fun swimLaneTitle(): String = swimLaneTitle.orNoSet()
}
