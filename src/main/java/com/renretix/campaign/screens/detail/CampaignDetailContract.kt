/*
 * Splits a campaign detail screen into a passive view with a render and a hide call for each
 * section (header, disclaimer, items, tyc) and a presenter that receives the whole Details once
 * through init.
 */
package com.renretix.campaign.screens.detail

import com.renretix.campaign.models.Details

/**
 * Contract between [CampaignDetailActivity] and [CampaignDetailPresenter].
 */
interface CampaignDetailContract {
    interface View {
        fun renderHeader(header: Details.Header)
        fun hideHeader()
        fun renderDisclaimer(disclaimer: String)
        fun hideDisclaimer()
        fun renderItems(items: List<Details.Item>)
        fun hideItems()
        fun renderTyc(tyc: String, showSeparator: Boolean)
        fun hideTyc()
    }

    interface Presenter {
        fun init(campaignDetails: Details)
    }
}
