/*
 * Shows a list of Oferton UI models in a paged list, where each row's view type comes from its
 * model. updateList stores the list and the view model together and redraws every row. Until
 * updateList runs, the adapter reports zero items and getItem returns null. onCreateViewHolder and
 * onBindViewHolder both choose their branch by view type: CAMPAIGN rows get a campaign cell made
 * and bound here, and other types are created by the superclass and left unbound here.
 */
package com.renretix.ncr.oferton.adapter

import android.view.ViewGroup
import com.renretix.baseui.deprecated.pager.PagedAdapter
import com.renretix.baseui.deprecated.pager.PagedViewHolder
import com.renretix.ncr.oferton.uimodels.OfertonUIModel
import com.renretix.ncr.oferton.viewholders.OfertonCampaignViewHolder
import com.renretix.ncr.oferton.viewholders.OfertonViewHolderBinder
import com.renretix.ncr.oferton.viewholders.OfertonViewHolderCreator
import com.renretix.ncr.oferton.viewmodel.OfertonViewModel
import javax.inject.Inject

class OfertonAdapter @Inject constructor(
        val viewHolderCreator: OfertonViewHolderCreator,
        val viewHolderBinder: OfertonViewHolderBinder,
) : PagedAdapter<PagedViewHolder<OfertonUIModel>, OfertonUIModel>() {
    /**
     * Count, view type and getItem check isInitialized before reading this list, while
     * onBindViewHolder indexes it directly and relies on a count of zero before updateList.
     */
    private lateinit var ofertonUIModels: MutableList<OfertonUIModel>
    private var ofertonViewModel: OfertonViewModel? = null

    override fun getPagingCell(): Int {
        return 0
    }

    override fun getItemCount(): Int {
        return if (this::ofertonUIModels.isInitialized) ofertonUIModels.size else 0
    }

    /**
     * With no list yet this returns 14 without touching the list; otherwise the model's own
     * getViewType decides which branch creation and binding take.
     */
    override fun getItemViewType(position: Int): Int {
        return if (this::ofertonUIModels.isInitialized) {
            val ofertonUIModel = ofertonUIModels[position]
            ofertonUIModel.getViewType()
        } else 14
    }

    /**
     * Stores the given list reference as it is, and notifyDataSetChanged redraws every row.
     */
    fun updateList(ofertonViewModels: MutableList<OfertonUIModel>, ofertonViewModel: OfertonViewModel) {
        this.ofertonUIModels = ofertonViewModels
        this.ofertonViewModel = ofertonViewModel
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): OfertonUIModel? {
        return if (this::ofertonUIModels.isInitialized) ofertonUIModels[position] else null
    }

    override fun onBindViewHolder(holder: PagedViewHolder<OfertonUIModel>, position: Int) {
        when (getItemViewType(position)) {
            // The cast holds because onCreateViewHolder builds an OfertonCampaignViewHolder for
            // CAMPAIGN.
            ViewType.CAMPAIGN -> viewHolderBinder.bindOfertonCampaing((holder as OfertonCampaignViewHolder), ofertonUIModels[position])
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagedViewHolder<OfertonUIModel> {
        return when (viewType) {
            // Passes the view model stored by the latest updateList, which is null if none has run
            // yet.
            ViewType.CAMPAIGN -> return viewHolderCreator.createCampaignCell(parent, ofertonViewModel)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    object ViewType {
        /** A [OfertonCampaignViewHolder] holding a campaign.  */
        const val CAMPAIGN = 1
    }
}
