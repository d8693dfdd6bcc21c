/*
 * Converts the donation service's response DTOs into the module's entity types. The campaign
 * mapper calls the option mapper for each nested option, and null text fields fall back to
 * String.empty().
 */
package com.renretix.donation.extensions

import com.renretix.donation.entities.DonationCampaign
import com.renretix.donation.entities.DonationCampaignSummary
import com.renretix.donation.entities.DonationConfirmation
import com.renretix.donation.entities.DonationOption
import com.renretix.donation.services.dtos.DonationCampaignResponse
import com.renretix.donation.services.dtos.DonationCampaignSummaryResponse
import com.renretix.donation.services.dtos.DonationOptionResponse
import com.renretix.donation.services.dtos.DonationResponse
import com.renretix.models.extensions.empty

/**
 * Every text field except footerCaption gets a default. A null option list stays null rather than
 * becoming empty, so callers must still handle a null donationOptions.
 */
internal fun DonationCampaignResponse.toDonationCampaignEntity(): DonationCampaign =
    DonationCampaign(
        campaignId = campaignId,
        headerTitle = headerTitle ?: String.empty(),
        headerImage = headerImage ?: String.empty(),
        providerName = providerName ?: String.empty(),
        providerLogo = providerLogo ?: String.empty(),
        headerSubtitle = headerSubtitle ?: String.empty(),
        body = body ?: String.empty(),
        optionsTitle = optionsTitle ?: String.empty(),
        donationOptions = donationOptionResponses?.map { it.toDonationOptionEntity() },
        footerImage = footerImage ?: String.empty(),
        footerCaption = footerCaption
    )

/**
 * Unlike the other mappers, this applies no defaults: it copies the four fields straight from the
 * nested confirmation object.
 */
internal fun DonationResponse.toDonationConfirmation(): DonationConfirmation =
    DonationConfirmation(
        title = confirmation.title,
        body = confirmation.body,
        icon = confirmation.icon,
        backgroundColor = confirmation.backgroundColor
    )

/**
 * All six fields fall back to String.empty() when null.
 */
internal fun DonationCampaignSummaryResponse.toDonationEntity(): DonationCampaignSummary =
    DonationCampaignSummary(
        name = name ?: String.empty(),
        provider = provider ?: String.empty(),
        title = title ?: String.empty(),
        action = action ?: String.empty(),
        logo = logo ?: String.empty(),
        icon = icon ?: String.empty()
    )

/**
 * A missing amount becomes 0.0, so it looks the same as an explicit zero amount.
 */
internal fun DonationOptionResponse.toDonationOptionEntity(): DonationOption =
    DonationOption(
        amount = amount ?: 0.0,
        description = description ?: String.empty(),
        stringAmount = stringAmount ?: String.empty()
    )
