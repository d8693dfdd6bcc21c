/*
 * Copies refine-filter values from a deep link's query parameters into a DeepLink.
 * setRefineFilterOptions is the only public entry, and it runs six private setters in turn. Each
 * setter first checks the set of query parameter names and, only when its key is present, reads
 * the value from the Bundle and writes it to the DeepLink. Fields whose key is absent are left
 * unchanged. The name set and the Bundle are expected to describe the same link.
 */
package com.renretix.deeplinks.helpers

import android.os.Bundle
import com.renretix.models.extensions.empty
import com.renretix.models.models.deeplinks.DeepLink

class HelperMethods {

    private fun hasParameterName(queryParameterNames: Set<String>, parameterName: String): Boolean {
        return queryParameterNames.contains(parameterName)
    }

    private fun setBusinessType(queryParameterNames: Set<String>, deepLink: DeepLink, parameters: Bundle) {
        return if (hasParameterName(queryParameterNames, "bt")) {
            deepLink.businessType = parameters.getString("bt")
        } else Unit
    }

    private fun setCampaign(queryParameterNames: Set<String>, deepLink: DeepLink, parameters: Bundle) {
        return if (hasParameterName(queryParameterNames, "campaign_id")) {
            // A non-numeric or missing value still overwrites campaignId, with null: "123" becomes
            // 123L, but "abc" becomes null.
            deepLink.campaignId = parameters.getString("campaign_id")?.toLongOrNull()
        } else Unit
    }

    private fun setChannels(queryParameterNames: Set<String>, deepLink: DeepLink, parameters: Bundle) {
        return if (hasParameterName(queryParameterNames, "channels")) {
            // An absent value falls back to an empty string. Splitting on commas and then dropping
            // trailing empty strings turns "a,b," into ["a","b"], and turns "" into an empty
            // array.
            val newChannels = parameters.getString("channels", String.empty()).split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // The slug is set only when exactly one channel is given: "pizza" sets channelSlugName
            // to "pizza". With two or more channels the slug keeps its previous value.
            if (newChannels.size == 1) {
                deepLink.channelSlugName = newChannels[0]
            }
            deepLink.channels = newChannels
        } else Unit
    }

    private fun setFoodCategory(queryParameterNames: Set<String>, deepLink: DeepLink, parameters: Bundle) {
        return if (hasParameterName(queryParameterNames, "categories")) {
            deepLink.foodCategory = parameters.getString("categories")
        } else Unit
    }

    private fun setPaymentMethods(queryParameterNames: Set<String>, deepLink: DeepLink, parameters: Bundle) {
        return if (hasParameterName(queryParameterNames, "paymentMethods")) {
            // The value is split the same way as channels: "1,2," gives ["1","2"].
            val newPaymentMethodsIds = parameters.getString("paymentMethods")!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            deepLink.paymentMethods = newPaymentMethodsIds
        } else Unit
    }

    private fun setSorting(queryParameterNames: Set<String>, deepLink: DeepLink, parameters: Bundle) {
        val SORT_DEFAULT = "default"
        val SORT_DEFAULT_LEGACY = "az"
        return if (hasParameterName(queryParameterNames, "sb")) {
            val newSortingOption = parameters.getString("sb")
            // The legacy value "az" is stored as "default". Any other value, including null, is
            // stored as it is.
            deepLink.sortingOption = if (newSortingOption == SORT_DEFAULT_LEGACY) SORT_DEFAULT else newSortingOption
        } else Unit
    }

    /**
     * Applies every refine-filter parameter found in queryParameterNames onto deepLink, in place.
     */
    fun setRefineFilterOptions(queryParameterNames: Set<String>, deepLink: DeepLink, parameters: Bundle) {
        setBusinessType(queryParameterNames, deepLink, parameters)
        setChannels(queryParameterNames, deepLink, parameters)
        setSorting(queryParameterNames, deepLink, parameters)
        setPaymentMethods(queryParameterNames, deepLink, parameters)
        setFoodCategory(queryParameterNames, deepLink, parameters)
        setCampaign(queryParameterNames, deepLink, parameters)
    }
}
