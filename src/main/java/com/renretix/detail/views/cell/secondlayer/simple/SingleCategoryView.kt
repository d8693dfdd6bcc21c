/*
 * Shows one category row from a SingleSectionUiModel through a data-binding layout. bind stores
 * the model, sets the title and its text style, and fills a product-count label that is shown only
 * when the count is above zero. The click listener reads the stored model at tap time, so a tap
 * before any bind does nothing. setViewModel only keeps the view model and the lifecycle owner in
 * fields.
 */
package com.renretix.detail.views.cell.secondlayer.simple

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner

import com.renretix.baseui.components.adapters.FrameLayoutDataBinding
import com.renretix.detail.R
import com.renretix.detail.businesslogic.viewmodel.SectionViewModel
import com.renretix.detail.databinding.ItemSecondLayerSimpleSectionBinding
import com.renretix.detail.entities.ui.SingleSectionUiModel
import com.renretix.detail.views.viewmodel.ViewModelProvider

class SingleCategoryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayoutDataBinding<SingleSectionUiModel, SingleSectionUiModel, ItemSecondLayerSimpleSectionBinding>(
        context, attrs, defStyleAttr
    ),
    ViewModelProvider<SectionViewModel> {

    private var viewModel: SectionViewModel? = null
    private var lifecycleOwner: LifecycleOwner? = null
    private var currentModel: SingleSectionUiModel? = null

    init {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        defaultConfiguration()
    }

    override fun inflateLayout(): ItemSecondLayerSimpleSectionBinding =
        ItemSecondLayerSimpleSectionBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The listener looks up currentModel when tapped, so binding a new model needs no new
     * listener.
     */
    override fun setOnClick(onClickAction: (SingleSectionUiModel) -> Unit) {
        binding.onClick = View.OnClickListener {
            currentModel?.let(onClickAction)
        }
    }

    override fun setViewModel(viewModel: SectionViewModel, lifecycleOwner: LifecycleOwner) {
        this.viewModel = viewModel
        this.lifecycleOwner = lifecycleOwner
    }

    @SuppressLint("StringFormatMatches")
    override fun bind(model: SingleSectionUiModel) {
        currentModel = model
        binding.title = model.name
        // The one-argument setTextAppearance exists only from API 23 (M); older versions need the
        // overload that takes a Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.textTitle.setTextAppearance(R.style.StyleTextTitleCategory_Simple)
        } else {
            binding.textTitle.setTextAppearance(context, R.style.StyleTextTitleCategory_Simple)
        }
        val quantity = model.totalProducts
        // A count of zero hides the label, but the label text is still built for 0 on the next
        // lines.
        binding.showQuantityProducts = quantity > 0
        binding.quantityProducts = getLabelQuantity(
            context,
            quantity
        )
        // Pushes the bound values to the views now instead of waiting for the next frame.
        binding.executePendingBindings()
    }
}
