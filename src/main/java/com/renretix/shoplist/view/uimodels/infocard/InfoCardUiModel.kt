package com.renretix.shoplist.view.uimodels.infocard

import com.renretix.baseui.deprecated.pager.PagedViewModel

/**
 * Complete UI model for displaying a shop information card.
 *
 * This model aggregates all components of a shop info card:
 * - Status flags (open, closed, etc.)
 * - Basic shop identification
 * - Header section
 * - Content section
 * - Footer section
 *
 * @property isOpen Whether the shop is currently open
 * @property willOpenLater Whether the shop will open later
 * @property isClosed Whether the shop is closed
 * @property isClosedForDemand Whether the shop is closed for demand
 * @property realPosition Shop's position in the list
 * @property variableShippingFee Whether the shop has variable shipping fees
 * @property shopId Unique identifier for the shop
 * @property origin Origin context
 * @property header Header section data
 * @property content Content section data
 * @property footer Footer section data
 * @property isWithLogistics Whether the shop uses logistics
 */
class InfoCardUiModel (
    val isOpen: Boolean,
    val willOpenLater: Boolean,
    val isClosed: Boolean,
    val isClosedForDemand: Boolean,
    val origin: String,
    val header: HeaderUiModel,
    val content: ContentUiModel,
    val footer: FooterUiModel,
    val realPosition: Int,
    val variableShippingFee: Boolean,
    val shopId: Long,
    val isWithLogistics: Boolean
) : PagedViewModel() {
    /**
     * Null until a caller assigns it after construction; unlike the other fields it is not part of
     * the constructor.
     */
    var touchedZone: String? = null

    /**
     * View type codes returned by getViewType; each row kind needs a distinct value.
     */
    companion object {
        const val SHOP = 1
        const val FAV_SEPARATOR = 2
    }

    /**
     * Every info card reports SHOP, whatever its open, closed or favorite state.
     */
    override fun getViewType(): Int {
        return SHOP
    }
}
