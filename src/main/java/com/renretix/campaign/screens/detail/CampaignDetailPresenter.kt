/*
 * Pushes each optional section of a campaign's Details to the view, rendering a section that is
 * present and hiding one that is null. The view is held weakly, so every call is skipped once it
 * has been collected.
 */
package com.renretix.campaign.screens.detail

import com.renretix.campaign.models.Details
import com.renretix.models.extensions.notNull

import java.lang.ref.WeakReference

class CampaignDetailPresenter(view: CampaignDetailContract.View) : CampaignDetailContract.Presenter {
    private val mView: WeakReference<CampaignDetailContract.View> = WeakReference(view)

    override fun init(campaignDetails: Details) {
        campaignDetails.header?.let {
            mView.get()?.renderHeader(it)
        } ?: mView.get()?.hideHeader()

        campaignDetails.disclaimer?.let {
            mView.get()?.renderDisclaimer(it)
        } ?: mView.get()?.hideDisclaimer()

        campaignDetails.items?.let {
            mView.get()?.renderItems(it)
        } ?: mView.get()?.hideItems()

        campaignDetails.tyc?.let {
            mView.get()?.renderTyc(it, shouldShowTycSeparator(campaignDetails))
        } ?: mView.get()?.hideTyc()
    }

    /**
     * Decides whether the terms section gets a separator: it is true when notNull holds for any of
     * header, disclaimer or items.
     */
    private fun shouldShowTycSeparator(details: Details): Boolean {
        return details.header.notNull() || details.disclaimer.notNull() || details.items.notNull()
    }
}
