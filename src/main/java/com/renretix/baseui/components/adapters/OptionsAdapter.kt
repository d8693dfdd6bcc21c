package com.renretix.baseui.components.adapters

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/**
 * Adapter to display any selectable options that can implements [OptionUiModel]
 * @property onItemClick will be triggered after selected an item
 */
open class OptionsAdapter<O : OptionUiModel> constructor(
    private val onItemClick: (O) -> Unit = { }
) : SelectableAdapter<O, BaseOptionItemViewHolder<O, ViewDataBinding>>() {

    override fun onBindViewHolder(holder: BaseOptionItemViewHolder<O, ViewDataBinding>, position: Int) {
        // The position is captured at bind time and used when the click fires.
        holder.bind(getItemOnSelected(position)) {
            // Selection is recorded before the caller's onItemClick runs.
            setSelectedPosition(position, false)
            onItemClick(it)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseOptionItemViewHolder<O, ViewDataBinding> {
        // viewType is ignored. Every row uses OptionItemViewHolder, which this unchecked cast
        // relies on.
        return OptionItemViewHolder.from<O>(parent) as BaseOptionItemViewHolder<O, ViewDataBinding>
    }
}
