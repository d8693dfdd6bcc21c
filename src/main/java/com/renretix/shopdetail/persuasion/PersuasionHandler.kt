/*
 * Decides whether a shop detail screen shows a persuasion section, and which one.
 * getPersuasionSectionViewModel reads a PersuasionMessage from the message flag and checks the
 * shop against it. If that check passes, it records the A/B flag and builds a model only when both
 * flags are enabled. Last, it increments a load counter kept in the shared CurrentState. The check
 * reads the counter before this call increments it, so the order of these steps decides which
 * visit can show the message.
 */
package com.renretix.shopdetail.persuasion

import com.renretix.models.fwf.FwfResult
import com.renretix.models.models.Session
import com.renretix.models.models.pesuasion.PersuasionMessage
import com.renretix.models.models.shopping.CurrentState
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.utils.BusinessType
import com.renretix.shopdetail.ShopDetailContextWrapper
import com.renretix.shopdetail.cells.persuasion.PersuasionSectionViewModel
import javax.inject.Inject

/**
 * Handler persuasion messages.
 */
class PersuasionHandler @Inject constructor(
    val shopDetailContextWrapper: ShopDetailContextWrapper,
    val session: Session
){

    /**
     * The precondition tests equality, not a minimum. Once a qualifying load pushes the counter
     * past 1, later loads no longer show the message.
     */
    private val MIN_QUANTITY_SHOP_DETIAL_LOADED = 1
    /**
     * Literal token that getMessage replaces with the shop name in each message text.
     */
    private val SHOP_NAME = "[SHOP_NAME]"

    /**
     * Returns null when the flag yields no message, the precondition fails or either flag is
     * disabled. Tracking still fires when the precondition passes but the flags are off.
     */
    fun getPersuasionSectionViewModel(shop: Shop, currentState: CurrentState): PersuasionSectionViewModel? {
        var persuasionSectionViewModel: PersuasionSectionViewModel? = null

        getPersuasionMessage(currentState.fwfPersuasionMessage).let { persuasionMessage ->

            if (getPrecondition(shop, currentState, persuasionMessage)) {

                // Add tracking event.
                trackingFlag(currentState.fwfPersuasionMessageAbTest)

                if (conditionFlags(currentState)) {
                    persuasionSectionViewModel = getModel(shop, persuasionMessage)
                }
            }

            // This runs after the precondition in every case. Example: the counter is 1, so the
            // message may show, and this call raises it to 2, so the next qualifying load fails
            // the check.
            incrementShopDetailLoadedQuantity(shop.businessType, currentState, shop, persuasionMessage)
        }

        return persuasionSectionViewModel
    }

    /**
     * Checks precondition for show persuasion message.
     *
     * 1) Fetch every "shop detail" if shop is "RESTAURANT", is not "CLOSED", is not part of "JOKER subscription" and meet the "minimum with performance score".
     * 2) Only when the "shop detail" has been loaded exactly MIN_QUANTITY_SHOP_DETIAL_LOADED times.
     *
     * @return true if should show the persuasion message.
     */
    private fun getPrecondition(shop: Shop, currentState: CurrentState, persuasionMessage: PersuasionMessage?): Boolean {
        // A null message always makes this false, so no section is shown and no tracking happens.
        return persuasionMessage?.let {
            isRestaurant(shop.businessType) && !shop.isClosed && !session.isJokerAvailable &&
                    getQuantityShopDetailLoadedPrecondition(currentState) &&
                    isRatingScore(shop.generalScore, it.minScore)
        } ?: false
    }

    private fun isRestaurant(businessType: BusinessType?): Boolean {
        return businessType == BusinessType.RESTAURANT
    }

    private fun getQuantityShopDetailLoadedPrecondition(currentState: CurrentState): Boolean {
        return currentState.quantityShopDetailLoaded == MIN_QUANTITY_SHOP_DETIAL_LOADED
    }

    private fun incrementShopDetailLoadedQuantity(
        businessType: BusinessType?,
        currentState: CurrentState,
        shop: Shop,
        persuasionMessage: PersuasionMessage?
    ) {
        // These are the precondition's checks without the counter test. Only qualifying shops
        // advance the counter, and a null message never does.
        if (isRestaurant(businessType) && !shop.isClosed && !session.isJokerAvailable &&
            persuasionMessage?.let { isRatingScore(shop.generalScore, it.minScore) } == true
        ) {
            currentState.addQuantityShopDetailLoaded()
        }
    }

    private fun isRatingScore(shopScore: Double, minRatingScore: Double): Boolean {
        return shopScore >= minRatingScore
    }

    /**
     * Checks that both persuasion feature flags are enabled.
     *
     * @return true if the A/B test flag and the persuasion message flag are enabled.
     */
    private fun conditionFlags(currentState: CurrentState): Boolean {
        return currentState.fwfPersuasionMessageAbTest?.isEnabled == true &&
                currentState.fwfPersuasionMessage?.isEnabled == true
    }

    private fun getPersuasionMessage(
        flag: FwfResult?
    ): PersuasionMessage? {
        return flag?.let { PersuasionMessage.getPersuasionMessage(it) }
    }

    private fun getModel(
        shop: Shop,
        persuasionMessage: PersuasionMessage?
    ): PersuasionSectionViewModel? {
        persuasionMessage?.let {
            // Ties go to FOOD first, then SPEED. Example: food 4.0, speed 4.5, service 4.5 fails
            // the first test and matches the SPEED branch.
            if(shop.food >= shop.speed && shop.food >= shop.service){
                return PersuasionSectionViewModel(
                    PersuasionType.FOOD,
                    getMessage(it.foodMessage, shop.name)
                )
            }

            if(shop.speed >= shop.food && shop.speed >= shop.service){
                return PersuasionSectionViewModel(
                    PersuasionType.SPEED,
                    getMessage(it.speedMessage, shop.name)
                )
            }

            if(shop.service >= shop.food && shop.service >= shop.speed){
                return PersuasionSectionViewModel(
                    PersuasionType.SERVICE,
                    getMessage(it.serviceMessage, shop.name)
                )
            }

            // Reached only if all three comparisons are false, as happens when a score is NaN.
            return PersuasionSectionViewModel(
                PersuasionType.FOOD,
                getMessage(it.foodMessage, shop.name)
            )
        }

        return null
    }

    /**
     * Create message with shop_name.
     *
     * @param simpleMessage simple message
     * @param shopName shop name
     *
     * @return message with shop_name
     */
    private fun getMessage(
        simpleMessage: String,
        shopName: String
    ): String {
        // Replaces every occurrence of the token, and the text is unchanged if the token is
        // absent.
        return simpleMessage.replace(SHOP_NAME, shopName)
    }

    /**
     * Called with the A/B test flag, not the message flag, and does nothing when that flag is
     * null.
     */
    private fun trackingFlag(flag: FwfResult?) {
        flag?.let {
            shopDetailContextWrapper.trackFwfResult(it)
        }
    }
}
