/*
 * Lists options whose rows have two click targets: clicking the row selects it and reports the
 * item, while clicking its text fires a separate callback and clears any selection. Each bind
 * reads the item through getItemOnSelected, so the current selection flag is stamped onto it
 * first.
 */
package com.renretix.baseui.components.adapters

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.renretix.baseui.components.adapters.viewholder.ItemViewHolder

open class OptionsClickableTextAdapter<O : OptionClickableTextUiModel>(
    private val onItemClick: (O) -> Unit = {},
    private val onTextClicked: () -> Unit = {}
) : SelectableAdapter<O, BaseOptionItemViewHolder<O, ViewDataBinding>>() {

    // Passing false to setSelectedPosition means clicking the already selected row keeps it
    // selected instead of toggling it off.
    override fun onBindViewHolder(holder: BaseOptionItemViewHolder<O, ViewDataBinding>, position: Int) {
        (holder as ItemViewHolder<O>).bind(item = getItemOnSelected(position),
            onClick = {
                setSelectedPosition(position, false)
                onItemClick(it)
            },
            onTextClick = {
                onTextClicked()
                clearSelection()
            })
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseOptionItemViewHolder<O, ViewDataBinding> {
        return OptionClickableTextItemViewHolder.from<O>(parent) as BaseOptionItemViewHolder<O, ViewDataBinding>
    }
}
