/*
 * Deprecated extension helpers on GetCartResult read the brand campaign code and message,
 * returning an empty string wherever the safe-call chain yields null; JvmName names the
 * Java-facing class.
 */
@file:JvmName("GetCartResultKt")

package com.renretix.models.results

@Deprecated(replaceWith = ReplaceWith("cart service model"),
        message = "only legacy code")
fun GetCartResult.safeBrandCampaignDiscountCode(): String {
    return brandCampaignInformation?.code ?: ""
}

@Deprecated(replaceWith = ReplaceWith("cart service model"),
        message = "only legacy code")
fun GetCartResult.safeBrandCampaignDiscountMessage(): String {
    return brandCampaignInformation?.message ?: ""
}
