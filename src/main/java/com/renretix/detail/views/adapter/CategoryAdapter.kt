/*
 * Shows a paged list of categories in which at most one parent category is expanded at a time,
 * tracked through SingleExpandablePagedAdapter. Item rows get type PARENT for a CategoryUiModel
 * and SIMPLE otherwise, while non-item types from the base, such as the loading footer, pass
 * through unchanged. Holders come from viewHolderFactory only once initViewModel has supplied a
 * ViewModelProvidersSupport. Taps leave through itemOnClick: expanding a parent calls onExpand,
 * and its sections come back later through notifyItemUpdate, which opens the row.
 */
package com.renretix.detail.views.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.renretix.baseui.components.paging.adapter.isItem
import com.renretix.baseui.components.paging.adapter.viewholder.NetworkStateItemViewHolder
import com.renretix.baseui.components.paging.adapter.viewholder.PagedItemViewHolder
import com.renretix.baseui.databinding.ItemDefaultLoadingBinding
import com.renretix.detail.entities.ui.BaseCategoryUiModel
import com.renretix.detail.entities.ui.BaseSectionUiModel
import com.renretix.detail.entities.ui.CategoryUiModel
import com.renretix.detail.entities.ui.SingleCategoryUiModel
import com.renretix.detail.views.adapter.viewholder.CollapseCategoryItemViewHolder
import com.renretix.detail.views.adapter.viewholder.SecondLayerItemOnClick
import com.renretix.detail.views.adapter.viewholder.SimpleCategoryItemViewHolder
import com.renretix.detail.views.viewmodel.ViewModelInject
import com.renretix.detail.views.viewmodel.ViewModelProvidersSupport

class CategoryAdapter(
    private val itemOnClick: SecondLayerItemOnClick<BaseCategoryUiModel>
) : SingleExpandablePagedAdapter<BaseCategoryUiModel, ItemDefaultLoadingBinding>(DiffCategoryUiItem), ViewModelInject<ViewModelProvidersSupport> {
    private var viewModelSupport: ViewModelProvidersSupport? = null
    /**
     * Handed to every parent holder on bind, so all parent rows share one pool of recycled views.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position).run {
            if (isItem(this)) {
                if (getItem(position) is CategoryUiModel) PARENT else SIMPLE
            } else {
                this
            }
        }
    }

    override fun initViewModel(viewModelSupport: ViewModelProvidersSupport) {
        this.viewModelSupport = viewModelSupport
    }

    /**
     * Does nothing if the position is out of range or the item there is not a CategoryUiModel.
     * Example: row 2 is expanded and row 5 asks to expand; once its sections arrive, row 5 becomes
     * the expanded one and rows 2 and 5 are both refreshed. If row 5 were already expanded, this
     * call would close it instead.
     */
    fun notifyItemUpdate(position: Int, items: List<BaseSectionUiModel>) {
        if (position in 0 until itemCount) {
            (getItem(position) as? CategoryUiModel)?.apply {
                addSections(items)
                setCollapsedPosition(position)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The loading footer comes after the last item and has no item of its own.
        if (holder is NetworkStateItemViewHolder<*>) return super.onBindViewHolder(holder, position)
        // Sets the item's collapsable flag to true only at the expanded position, so every bind
        // refreshes the flag.
        val item = getItemOnCollapsed(position)
        when (holder) {
            is CollapseCategoryItemViewHolder -> item?.let {
                holder.setRecycledViewPool(recycledViewPool)
                holder.bind(it as CategoryUiModel, { model, visible ->
                    val currentPosition = holder.adapterPosition
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        if (visible) {
                            // The row is only marked as loading here; it becomes the expanded row
                            // when notifyItemUpdate delivers its sections.
                            model.loading = true
                            itemOnClick.onExpand(currentPosition, model)
                        } else {
                            // When this row is the expanded one, the matching position resets the
                            // index to -1 and the row is refreshed.
                            setCollapsedPosition(currentPosition)
                        }
                    }
                })
            }
            is SimpleCategoryItemViewHolder -> item?.let {
                holder.bind(it as SingleCategoryUiModel) { itemCategory ->
                    if (itemCategory.requiresAgeCheck){
                        itemOnClick.onAgeValidationRequired(itemCategory)
                    }else{
                        itemOnClick.onShow(itemCategory)
                    }
                }
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Until initViewModel runs, every view type is created by the base adapter. After that,
        // types the factory does not know also fall back to the base, because the factory returns
        // null for them.
        return viewModelSupport?.let { viewModelProvidersSupport ->
            viewHolderFactory(viewType, parent, viewModelProvidersSupport, itemOnClick)
        } ?: super.onCreateViewHolder(parent, viewType)
    }

    companion object {

        private const val PARENT = 4
        private const val SIMPLE = 5

        fun viewHolderFactory(
            viewType:
            Int,
            parent: ViewGroup,
            viewModelSupport: ViewModelProvidersSupport,
            itemOnClick: SecondLayerItemOnClick<BaseCategoryUiModel>
        ): PagedItemViewHolder<*>? = when (viewType) {
            // The parent holder receives the view model support as soon as it is created.
            PARENT -> CollapseCategoryItemViewHolder.from(parent, itemOnClick).also { it.initViewModel(viewModelSupport) }
            SIMPLE -> SimpleCategoryItemViewHolder.from(parent)
            else -> null
        }
    }

    object DiffCategoryUiItem : DiffUtil.ItemCallback<BaseCategoryUiModel>() {
        override fun areItemsTheSame(oldItem: BaseCategoryUiModel, newItem: BaseCategoryUiModel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: BaseCategoryUiModel, newItem: BaseCategoryUiModel): Boolean {
            // Uses equals on BaseCategoryUiModel, so the refresh decision follows that equals.
            return oldItem == newItem
        }
    }
}
