/*
 * Holds one campaign record read from JSON. Gson maps snake_case keys onto camelCase properties
 * through @SerializedName, while unannotated properties such as iins and initiative_ids use their
 * own names as keys.
 */
package com.renretix.payment.businesslogic.entities.campaigndiscount

import com.google.gson.annotations.SerializedName
import com.renretix.payment.businesslogic.entities.Cart
import com.renretix.payment.businesslogic.entities.Delivery

/**
 * Nullable types mark the fields that may be absent: order, the id lists, the timestamps and the
 * creator and editor ids. List elements are nullable too, so code that reads these lists has to
 * handle null ids. Gson builds the object without running this constructor, so a missing key for a
 * non-null field such as cost can still leave null in it.
 */
data class BinCampaignResult(
    val cart: Cart,
    val cost: Cost,
    val delivery: Delivery,
    val description: String,
    val expired: Boolean,
    val id: Int,
    val iins: List<Int>,
    val initiative_ids: List<Int>,
    val live: Boolean,
    val name: String,
    val order: Order?,
    val priority: Int,
    val status: String,
    @SerializedName("city_ids")
    val cityIds: List<Long?>?,
    @SerializedName("country_code")
    val countryCode: String,
    @SerializedName("country_id")
    val countryId: Int,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("currency_code")
    val currencyCode: String,
    @SerializedName("excluded_user_group_ids")
    val excluded_user_group_ids: List<Long?>?,
    @SerializedName("excluded_partner_group_ids")
    val excludedPartnerGroupIds: List<Long?>?,
    @SerializedName("included_user_group_ids")
    val includedUserGroupIds: List<Long?>?,
    @SerializedName("included_partner_group_ids")
    val includedPartnerGroupIds: List<Long?>?,
    @SerializedName("issuer_id")
    val issuerId: Int,
    @SerializedName("payment_method_ids")
    val paymentMethodIds: List<Long?>?,
    @SerializedName("time_frame")
    val timeFrame: TimeFrame,
    @SerializedName("updated_amounts")
    val updatedAmounts: UpdatedAmounts,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("user_creator_id")
    val userCreatorId: Long?,
    @SerializedName("user_editor_id")
    val userEditorId: Long?
)
