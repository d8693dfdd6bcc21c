/*
 * Shows a list of program subscriptions as data-bound rows, each inflated from
 * account_alliance_item. setAdapterAlliancesList replaces the whole list at once. Each bind hands
 * that row's subscription to the one view model shared by the adapter and all its holders. It then
 * loads the program banner into the row's image.
 */
package com.renretix.loyalties.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.renretix.R
import com.renretix.databinding.AccountAllianceItemBinding
import com.renretix.loyalties.viewmodels.AccountAlliancesViewModel
import com.renretix.models.results.ProgramSubscriptionResult
import com.renretix.utils.imageloader.ImageLoader

import kotlinx.android.synthetic.main.account_alliance_item.view.*

class AlliancesListAdapter(val viewModel: AccountAlliancesViewModel) : RecyclerView.Adapter<AlliancesListAdapter.ViewHolder>() {
    // Starts empty, so the count is zero until a list is set, and it is only ever replaced, never
    // appended to.
    private var alliancesList: MutableList<ProgramSubscriptionResult> = mutableListOf()

    override fun getItemCount(): Int = alliancesList.size

    fun setAdapterAlliancesList(alliancesList: List<ProgramSubscriptionResult>) {
        // The cast keeps the caller's list object itself rather than a copy, and
        // notifyDataSetChanged then rebinds every visible row.
        this.alliancesList = alliancesList as MutableList<ProgramSubscriptionResult>
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val accountAlliance = alliancesList[position]
        // Rows with no program or no banner URL are still bound, with an empty URL and no image.
        holder.bind(accountAlliance, position, accountAlliance.program?.urlBanner ?: "")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.account_alliance_item,
                parent,
                false
        )
        // Every holder gets the same adapter-wide view model, not one of its own.
        return ViewHolder(binding as AccountAllianceItemBinding, viewModel)
    }

    class ViewHolder(private val binding: AccountAllianceItemBinding, val viewModel: AccountAlliancesViewModel) : RecyclerView.ViewHolder(binding.root) {

        fun bind(accountAlliance: ProgramSubscriptionResult, position: Int, url: String) {
            // The shared view model gets this row's subscription right before
            // executePendingBindings, so the layout reads it while it still holds this row.
            viewModel.bind(accountAlliance)
            binding.viewModel = viewModel
            // Generated binding variable ids: position and viewModel
            binding.setVariable(108, position)
            binding.setVariable(6, viewModel)
            binding.executePendingBindings()
            with(itemView) {
                // Clearing the drawable on an empty URL keeps a recycled row from still showing
                // the previous row's banner.
                if (url.isEmpty()) {
                    account_alliance_image.setImageDrawable(null)
                } else {
                    ImageLoader(context).load(url).into(account_alliance_image)
                }
            }
        }
    }
}
