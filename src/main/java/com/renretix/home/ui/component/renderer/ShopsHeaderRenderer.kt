/*
 * Renders the header above a list of shops: create inflates the binding, and bind chooses a search
 * header or an open-shops header from the model, then shows or hides the title and the view-all
 * control. The binding and the vertical model live in fields, so create must run before bind, and
 * verticalTextManager must be set before binding a model whose vertical is null.
 */
package com.renretix.home.ui.component.renderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.home.R
import com.renretix.home.databinding.HomeSeparatorOpenShopsBinding
import com.renretix.home.extension.hide
import com.renretix.home.extension.show
import com.renretix.home.repository.VerticalTextManager
import com.renretix.home.ui.vo.VerticalUIModel

class ShopsHeaderRenderer :
    ViewRenderer<ShopsHeaderViewModel, View>(ShopsHeaderViewModel::class) {

    /**
     * Assigned only in create; any read before create throws because the property is lateinit.
     */
    private lateinit var _binding: HomeSeparatorOpenShopsBinding
    private var verticalUIModel: VerticalUIModel? = null
    var fwfFilterCombination: Boolean = false
    lateinit var verticalTextManager: VerticalTextManager

    override fun create(parent: ViewGroup): View {
        _binding = HomeSeparatorOpenShopsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return _binding.root
    }

    override fun bind(view: View, model: ShopsHeaderViewModel, position: Int) {
        // Replaced on every bind; a null vertical falls back to a model built from
        // verticalTextManager.
        verticalUIModel = model.vertical ?: VerticalUIModel(null, verticalTextManager)
        if (model.isSearch) {
            loadSearchHeader(view, model)
        } else {
            loadOpenShopsHeader(view, model)
        }
    }

    private fun loadSearchHeader(view: View, model: ShopsHeaderViewModel) {
        _binding.cuisinesViewAll.hide()
        _binding.setTitle(verticalUIModel?.getFoundShopsText(model.quantity))
        _binding.homeSeparatorTitle.show()
    }

    private fun loadOpenShopsHeader(view: View, model: ShopsHeaderViewModel) {
        // The button branch applies only while the flag is off; with the flag on, a quantity of 3
        // goes to the next branch and gets the Abtest text.
        if (model.shouldShowButton && !fwfFilterCombination) {
            _binding.cuisinesViewAll.show()
            _binding.homeSeparatorTitle.show()
            _binding.setOnChangeAction { }
            _binding.setTitle(
                view.context.getString(
                    R.string.text_results_cuisines_title,
                    model.categoryName,
                    model.quantity
                )
            )
        } else if (model.quantity > 0) {
            _binding.cuisinesViewAll.hide()
            _binding.setTitle(getTitleText(model.quantity))
            _binding.homeSeparatorTitle.show()
        } else {
            // A quantity of zero or less hides both the title and the view-all control.
            _binding.cuisinesViewAll.hide()
            _binding.homeSeparatorTitle.hide()
        }
    }

    private fun getTitleText(quantity: Int): String? {
        return if (fwfFilterCombination) {
            verticalUIModel?.getOpenShopsTextAbtest(quantity)
        } else {
            verticalUIModel?.getOpenShopsText(quantity)
        }
    }
}
