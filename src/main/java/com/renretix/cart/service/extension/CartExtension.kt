/*
 * Converts cart results in both directions between the repository models and the shared results
 * models, copying them field by field. The two public converters map the top-level cart
 * positionally. Items, delivery time and rewards go to private per-type mappers, and item and
 * reward lists pass through toOtherClass. Nullable collections such as items, rewards, discounts,
 * tags, payment info and option groups become empty rather than null. guidsNotAvailable works on
 * its own, filtering items by availability text.
 */
package com.renretix.cart.service.extension

import com.renretix.cart.service.repository.models.CartItemsResult
import com.renretix.cart.service.repository.models.Availability
import com.renretix.cart.service.repository.models.DeliveryTimeResult
import com.renretix.cart.service.repository.models.GetCartResult
import com.renretix.cart.service.repository.models.Reward
import com.renretix.models.extensions.empty
import com.renretix.models.results.BrandCampaignInformation
import com.renretix.models.results.DiscountsResult
import com.renretix.models.results.PaymentMethodResult

internal object CartExtension {

    /**
     * Arguments are positional, so their order must match the target constructor exactly. A null
     * registeredDate becomes an empty string, and deliveryTime is converted without a null check.
     */
    @JvmStatic
    fun GetCartResult.toOldCartResult(): com.renretix.models.results.GetCartResult {
        return com.renretix.models.results.GetCartResult(
            guid,
            address,
            restaurant,
            deliveryZone,
            needsToAdd,
            items.toOtherClass { it.toOldCartItemsResult() },
            getDiscountResult(discounts),
            lat,
            lng,
            minDeliveryAmount,
            menu,
            ttl,
            discount,
            pickUp,
            getPaymentMethodResult(paymentMethod),
            notes,
            tags.orEmpty().toMap(),
            foodAmountNoDiscount,
            foodItemsAmount,
            foodTaxAmount,
            foodAmount,
            shippingAmountNoDiscount,
            shippingTaxAmount,
            shippingAmount,
            total,
            taxes,
            voucher,
            deliveryTime.toOldDeliveryTimeResult(),
            addressPhone,
            useWalletBalance,
            walletBalanceToUse,
            walletBalanceRemaining,
            registeredDate.orEmpty(),
            businessType,
            orderSubtotal,
            productWarning,
            rewards.toOtherClass { it.toOldReward() }
        ).apply {
            // Only this direction fills brandCampaignInformation, from the two safeBrandCampaign
            // calls. toNewCartResult does not carry it over.
            brandCampaignInformation = BrandCampaignInformation(safeBrandCampaignDiscountCode(), safeBrandCampaignDiscountMessage())
        }
    }

    @JvmStatic
    fun com.renretix.models.results.GetCartResult.toNewCartResult(): GetCartResult {
        return GetCartResult(
            guid,
            address,
            restaurant,
            deliveryZone,
            needsToAdd,
            items.toOtherClass { it.toNewCartItemsResult() },
            getDiscountResult(discounts),
            lat,
            lng,
            minDeliveryAmount,
            menu,
            ttl,
            discount,
            pickUp,
            getPaymentMethodResult(paymentMethod),
            notes,
            tags.orEmpty().toMap(),
            foodAmountNoDiscount,
            foodItemsAmount,
            foodTaxAmount,
            foodAmount,
            shippingAmountNoDiscount,
            shippingTaxAmount,
            shippingAmount,
            total,
            taxes,
            voucher,
            deliveryTime.toNewDeliveryTimeResult(),
            addressPhone,
            useWalletBalance,
            walletBalanceToUse,
            walletBalanceRemaining,
            registeredDate.orEmpty(),
            businessType,
            orderSubtotal,
            productWarning,
            rewards.toOtherClass { it.toNewReward() }
        )
    }

    /**
     * Copies the three delivery-time fields unchanged, in the same order in both directions.
     */
    private fun com.renretix.models.results.DeliveryTimeResult.toNewDeliveryTimeResult(): DeliveryTimeResult {
        return DeliveryTimeResult(
            description,
            minMinutes,
            maxMinutes
        )
    }

    private fun DeliveryTimeResult.toOldDeliveryTimeResult() = com.renretix.models.results.DeliveryTimeResult(
        description,
        minMinutes,
        maxMinutes
    )

    /**
     * Both directions use the shared PaymentMethodResult, so this builds a new copy, not a
     * conversion. A null input gives zero id and amount, empty name and notes, and an empty info
     * map. Otherwise paymentInfo is copied into a new map, with null becoming empty.
     */
    private fun getPaymentMethodResult(paymentMethod : PaymentMethodResult?) : PaymentMethodResult {
        return if (paymentMethod == null){
            PaymentMethodResult(
                0,
                String.empty(),
                emptyMap(),
                String.empty(),
                0)
        }
        else{
            PaymentMethodResult(
                paymentMethod.id,
                paymentMethod.name,
                paymentMethod.paymentInfo.orEmpty().toMap(),
                paymentMethod.notes,
                paymentMethod.amount
            )
        }
    }

    /**
     * Builds a fresh ArrayList so the output does not share the source list, and a null input
     * yields an empty list. The element type is the same on both sides.
     */
    private fun getDiscountResult(discounts : ArrayList<DiscountsResult>?) : ArrayList<DiscountsResult>{
        val result= ArrayList<DiscountsResult>()
        discounts?.forEach {
            result.add(it)
        }
        return result
    }

    /**
     * Returns whole items, not just guids. The availability check is an exact comparison with the
     * enum constant name. So with items marked "YES", "NO" and "yes", the last two are returned. A
     * null list returns an empty list.
     */
    @JvmStatic
    fun guidsNotAvailable(items: ArrayList<CartItemsResult>?): List<CartItemsResult> {
        val result = mutableListOf<CartItemsResult>()

        items?.forEach {
            if (Availability.YES.name != it.availability) {
                result.add(it)
            }
        }

        return result
    }

    /**
     * A null receiver maps to an empty ArrayList, and every call returns a new ArrayList holding
     * the transformed elements.
     */
    private fun <A,B> ArrayList<A>?.toOtherClass(transform : (A) -> B) : ArrayList<B>{
        return ArrayList(this.orEmpty().map(transform))
    }

    /**
     * The two item constructors put description in different places: tenth of eleven here, sixth
     * in the shared model. Keep each call aligned with its own constructor.
     */
    private fun com.renretix.models.results.CartItemsResult.toNewCartItemsResult() : CartItemsResult {
        return CartItemsResult(
            guid,
            product,
            name,
            quantity,
            subtotal,
            optionGroups.orEmpty(),
            subtotalNoDiscount,
            notes,
            availability,
            description,
            isDonationProduct
        )
    }

    /**
     * description goes sixth here, before optionGroups. A null optionGroups becomes empty in both
     * directions.
     */
    private fun CartItemsResult.toOldCartItemsResult() : com.renretix.models.results.CartItemsResult {
        return com.renretix.models.results.CartItemsResult(
            guid,
            product,
            name,
            quantity,
            subtotal,
            description,
            optionGroups.orEmpty(),
            subtotalNoDiscount,
            notes,
            availability,
            isDonationProduct
        )
    }

    /**
     * Copies the seven reward fields in the same order that toOldReward uses.
     */
    private fun com.renretix.models.results.Reward.toNewReward() : Reward {
        return Reward(
            amount,
            id,
            name,
            paidBy,
            type,
            value,
            valueType
        )
    }

    private fun Reward.toOldReward() : com.renretix.models.results.Reward {
        return com.renretix.models.results.Reward(
            amount,
            id,
            name,
            paidBy,
            type,
            value,
            valueType
        )
    }
}
