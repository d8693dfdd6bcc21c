/*
 * Drives an expandable category row whose child sections are shown in a nested RecyclerView
 * through an injected renderer adapter with collapse and simple renderers. initViewModel has to
 * run before the row is used: it gives both renderers their view model support, wires their child
 * clicks into itemClick and attaches the adapter to the nested list. Tapping the header calls the
 * bound callback with fetch true when the item has no sections yet, and shows loading until bind
 * delivers sections. Expansion state comes back from the ExpandableLayout through
 * onExpansionUpdate, which resets loading and the arrow indicator and refreshes every binding.
 */
package com.renretix.detail.views.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renretix.baseui.components.divider.ItemDividerHelper
import com.renretix.baseui.components.expandablelayout.ExpandableLayout
import com.renretix.baseui.components.rendereradapter.RendererAdapter
import com.renretix.baseui.extensions.setVisible
import com.renretix.detail.R
import com.renretix.detail.databinding.ItemSecondLayerParentCategoryBinding
import com.renretix.detail.entities.ui.BaseCategoryUiModel
import com.renretix.detail.entities.ui.BaseSectionUiModel
import com.renretix.detail.entities.ui.CategoryUiModel
import com.renretix.detail.entities.ui.SingleCategoryUiModel
import com.renretix.detail.views.cell.secondlayer.collapse.CollapseCategoryRender
import com.renretix.detail.views.cell.secondlayer.simple.BaseCategoryRender
import com.renretix.detail.views.cell.secondlayer.simple.SingleCategoryRender
import com.renretix.detail.views.viewmodel.ViewModelInject
import com.renretix.detail.views.viewmodel.ViewModelProvidersSupport
import org.koin.core.inject

class CollapseCategoryItemViewHolder(
    private val binding: ItemSecondLayerParentCategoryBinding,
    itemClick: SecondLayerItemOnClick<BaseCategoryUiModel>
) : SecondLayerItemViewHolder<CategoryUiModel, BaseCategoryUiModel>(itemClick, binding),
    ExpandableLayout.OnExpansionUpdateListener,
    ViewModelInject<ViewModelProvidersSupport> {

    private val rendererAdapter: RendererAdapter by inject()
    private val collapseCategoryRender: CollapseCategoryRender by inject()
    private val simpleCategoryRender: SingleCategoryRender by inject()

    init {
        // Registered at construction, so expansion changes reach onExpansionUpdate from the first
        // bind onward.
        setOnExpansionUpdateListener()
    }

    private fun changeImageIndicator(imageIndicator: ImageView, expanded: Boolean) {
        imageIndicator.setImageResource(if (expanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down)
    }

    private fun getOnClickAction(item: CategoryUiModel, onClick: (item: CategoryUiModel, fetch: Boolean) -> Unit): View.OnClickListener {
        // The item is captured at bind time but its sections are checked when the tap happens, so
        // a category whose sections arrived after binding opens without a new fetch.
        return View.OnClickListener {
            if (item.sections.isEmpty()) {
                binding.loading = true
                onClick.invoke(item, true)
            } else {
                binding.loading = false
                onClick.invoke(item, false)
            }
        }
    }

    private fun initRecyclerView(recyclerViewChildren: RecyclerView?) {
        // Each call adds both renderers again; initViewModel is its only caller here.
        rendererAdapter.run {
            addRenderer(collapseCategoryRender)
            addRenderer(simpleCategoryRender)
        }
        // A null list leaves the adapter unattached, though the renderers are still registered.
        recyclerViewChildren?.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(ItemDividerHelper(context))
            adapter = rendererAdapter
        }
    }

    private fun notifyExpanded(isExpanded: Boolean) {
        // Every call clears loading and shows the arrow instead of the spinner, whichever way the
        // row moved.
        binding.apply {
            expand = isExpanded
            setImageIndicator(isExpanded)
            loading = false
            loadingIndicator.setVisible(false)
            imageCollapseIndicator.setVisible(true)
        }
    }

    private fun setImageIndicator(isExpanded: Boolean) {
        changeImageIndicator(binding.imageCollapseIndicator, isExpanded)
    }

    /**
     * The menuId comes from the renderer's current model; the age check comes from the clicked item.
     * The cast throws if that model is null or not a BaseSectionUiModel.
     */
    private fun <M : BaseSectionUiModel, V : View> setOnClickChild(render: BaseCategoryRender<M, V>) {
        render.setOnClick {
            val model = render.model as BaseSectionUiModel
            // Each child tap builds a fresh SingleCategoryUiModel from the clicked child and sends
            // it either to age validation or straight to onShow, depending on the child's
            // requiresAgeCheck.
            SingleCategoryUiModel(it.id, it.name, it.requiresAgeCheck).apply {
                menuId = model.menuId
                if (it.requiresAgeCheck) {
                    itemClick.onAgeValidationRequired(this)
                } else {
                    itemClick.onShow(this)
                }
            }
        }
    }

    private fun setOnClickListener(item: CategoryUiModel, onClick: (item: CategoryUiModel, fetch: Boolean) -> Unit) {
        binding.onExpand = getOnClickAction(item, onClick)
    }

    private fun setOnExpansionUpdateListener() {
        binding.expandableLayout.setOnExpansionUpdateListener(this)
    }

    fun setRecycledViewPool(recycledViewPool: RecyclerView.RecycledViewPool) {
        // Sharing one pool across rows lets nested child views be reused between categories.
        binding.recyclerViewChildren.setRecycledViewPool(recycledViewPool)
    }

    override fun onExpansionUpdate(expansionFraction: Float, state: Int) {
        // state 3 is the fully expanded state
        notifyExpanded(state == 3)
        // notifyChange invalidates every bound property so the layout picks up the expand and
        // loading values just set.
        binding.notifyChange()
    }

    override fun initViewModel(viewModelSupport: ViewModelProvidersSupport) {
        collapseCategoryRender.apply {
            initViewModel(viewModelSupport)
            setOnClickChild(this)
        }
        simpleCategoryRender.apply {
            initViewModel(viewModelSupport)
            setOnClickChild(this)
        }
        initRecyclerView(binding.recyclerViewChildren)
    }

    override fun onCollapse(item: CategoryUiModel) {
        binding.expandableLayout.collapse()
        notifyExpanded(false)
    }

    override fun onExpand(item: CategoryUiModel) {
        // A category with no sections is not opened and is collapsed instead, for example while
        // its fetch has not yet returned.
        if (item.sections.isEmpty()) {
            onCollapse(item)
        } else {
            binding.expandableLayout.expand()
            notifyExpanded(true)
        }
    }

    override fun bind(item: CategoryUiModel) {
        binding.title = item.name
        item.sections.let {
            rendererAdapter.setItems(it)
            // Loading is cleared once sections exist, or when the item itself was flagged loading;
            // for example, empty sections with item.loading false leave binding.loading as the
            // header tap set it.
            if (it.isNotEmpty() || item.loading) {
                item.loading = false
                binding.loading = false
            }
        }
    }

    override fun bind(item: CategoryUiModel, onClick: (item: CategoryUiModel, fetch: Boolean) -> Unit) {
        setOnClickListener(item, onClick)
        // The header listener is set before super.bind, and executePendingBindings then applies
        // the new values immediately instead of on the next frame.
        super.bind(item, onClick)
        binding.executePendingBindings()
    }

    companion object {
        fun from(
            parent: ViewGroup,
            itemClick: SecondLayerItemOnClick<BaseCategoryUiModel>
        ): CollapseCategoryItemViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ItemSecondLayerParentCategoryBinding.inflate(layoutInflater, parent, false)
            return CollapseCategoryItemViewHolder(binding, itemClick)
        }
    }
}
