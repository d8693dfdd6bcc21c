/*
 * List adapter for classic partner cards that leaves update calculation to ListAdapter's diff
 * callback. On each bind it writes the item's current position into the model and sizes the card
 * by whether it is the only item. It then binds the card with the click callback.
 */
package com.renretix.launcher.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.renretix.launcher.view.adapter.diff.ClassicPartnerItemUiModelDiff
import com.renretix.launcher.view.adapter.viewholder.ClassicsPartnersViewHolder
import com.renretix.launcher.view.uimodels.ClassicPartnerItemUiModel

/**
 * Classic partners of a swim lane; a single partner fills the whole width.
 */
class ClassicsPartnersAdapter(private val onClick: (ClassicPartnerItemUiModel) -> Unit) :
    ListAdapter<ClassicPartnerItemUiModel, ClassicsPartnersViewHolder>(ClassicPartnerItemUiModelDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassicsPartnersViewHolder =
        ClassicsPartnersViewHolder.from(parent)

    override fun onBindViewHolder(holder: ClassicsPartnersViewHolder, position: Int) {
        val item = getItem(position).also { it.position = position }
        holder.applyWidthByScreen(itemCount == 1)
        holder.bind(item, onClick)
    }
}
