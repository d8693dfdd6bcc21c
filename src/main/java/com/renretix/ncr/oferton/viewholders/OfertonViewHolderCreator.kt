/*
 * Inflates the campaign card layout and wraps it in a campaign view holder, which also gets the
 * injected image loader and the view model.
 */
package com.renretix.ncr.oferton.viewholders

import android.view.ViewGroup

import com.renretix.R
import com.renretix.baseui.deprecated.pager.PagedViewHolder
import com.renretix.baseui.utils.ui.LayoutInflaterHelper
import com.renretix.ncr.oferton.uimodels.OfertonUIModel
import com.renretix.ncr.oferton.viewmodel.OfertonViewModel
import com.renretix.utils.imageloader.ImageLoader

import javax.inject.Inject

class OfertonViewHolderCreator @Inject constructor(
        val layoutInflaterHelper: LayoutInflaterHelper,
        val imageLoader: ImageLoader) {

    /**
     * The view model may be null and is passed to the holder unchanged.
     */
    fun createCampaignCell(parent: ViewGroup, ofertonViewModel: OfertonViewModel?): PagedViewHolder<OfertonUIModel> {
        val itemView = layoutInflaterHelper.inflate(R.layout.card_oferton_campaign, parent, false)
        return OfertonCampaignViewHolder(itemView, imageLoader, ofertonViewModel)
    }

}
