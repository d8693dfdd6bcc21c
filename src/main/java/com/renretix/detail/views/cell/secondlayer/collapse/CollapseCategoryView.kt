/*
 * A data-bound cell for a parent category: it inflates the item layout into itself, shows the
 * model's name as a title and prepares a vertical list for child rows. Construction sets the
 * layout parameters and runs defaultConfiguration, which sets up the children RecyclerView. bind
 * writes the title and restyles it on each call. setViewModel only stores what the renderer passes
 * in.
 */
package com.renretix.detail.views.cell.secondlayer.collapse

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renretix.baseui.components.adapters.FrameLayoutDataBinding
import com.renretix.baseui.components.divider.ItemDividerHelper
import com.renretix.detail.R
import com.renretix.detail.businesslogic.viewmodel.SectionViewModel
import com.renretix.detail.databinding.ItemSecondLayerParentCategoryBinding
import com.renretix.detail.entities.ui.SectionUiModel
import com.renretix.detail.views.viewmodel.ViewModelProvider

class CollapseCategoryView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayoutDataBinding<SectionUiModel, SectionUiModel, ItemSecondLayerParentCategoryBinding>(context, attrs, defStyleAttr),
    ViewModelProvider<SectionViewModel> {

    private lateinit var lifecycleOwner: LifecycleOwner
    private lateinit var viewModel: SectionViewModel

    init {
        // The cell fills the parent's width and wraps its height, so it grows with its title and
        // child list.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        defaultConfiguration()
    }

    override fun setOnClick(onClickAction: (SectionUiModel) -> Unit) {
        // Expand clicks are ignored; onClickAction is not used here.
        binding.onExpand = View.OnClickListener {

        }
    }

    override fun bind(model: SectionUiModel) {
        binding.title = model.name

        // The single-argument setTextAppearance exists only from API 23 (M). Older releases need
        // the Context overload, which applies the same style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.textTitle.setTextAppearance(R.style.StyleTextTitleCategory_Simple)
        } else {
            binding.textTitle.setTextAppearance(context, R.style.StyleTextTitleCategory_Simple)
        }

        // Flushes the title binding now instead of on the next frame, so the cell is measured with
        // its text already set.
        binding.executePendingBindings()
    }

    override fun inflateLayout(): ItemSecondLayerParentCategoryBinding {
        // Passing true attaches the inflated layout to this FrameLayout as its child.
        return ItemSecondLayerParentCategoryBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun setViewModel(viewModel: SectionViewModel, lifecycleOwner: LifecycleOwner) {
        this.viewModel = viewModel
        this.lifecycleOwner = lifecycleOwner
    }

    private fun initRecyclerView(recyclerView: RecyclerView) {
        val context = recyclerView.context
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Each call adds another decoration, so configuring the same RecyclerView twice would draw
        // duplicate dividers.
        recyclerView.addItemDecoration(ItemDividerHelper(context))
    }

    override fun defaultConfiguration() {
        super.defaultConfiguration()
        with(binding) {
            initRecyclerView(recyclerViewChildren)
        }
    }
}
