package com.renretix.home.ui.component.cuisines.adapter.viewholder

import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.renretix.baseui.components.adapters.viewholder.ItemViewHolder
import com.renretix.baseui.extensions.load
import com.renretix.home.ui.component.cuisines.CuisineItemUiModel

/**
 * A cuisine of the cuisines carousel; the default and the big item differ only in their layout.
 */
abstract class BaseCuisineItemViewHolder(binding: ViewDataBinding) : ItemViewHolder<CuisineItemUiModel>(binding) {

    protected fun bindItem(item: CuisineItemUiModel, image: ImageView) {
        image.load(item.imageUrl)
        itemView.isSelected = item.isSelected
    }
}
