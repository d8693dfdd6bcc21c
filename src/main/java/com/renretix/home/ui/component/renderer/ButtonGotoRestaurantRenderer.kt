/*
 * Shows a "go to restaurant" button for ButtonGotoRestaurantViewModel items. bind fills in the
 * label and click action only when the model enables the button and the count is positive, and
 * then calls the optional onBindItem hook if an FwfResult has been set.
 */
package com.renretix.home.ui.component.renderer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import com.renretix.home.R
import com.renretix.home.databinding.LayoutButtonGotoRestaurantBinding
import com.renretix.models.extensions.empty
import com.renretix.models.fwf.FwfResult

class ButtonGotoRestaurantRenderer(
    private var fwfResult: FwfResult? = null,
) : ViewRenderer<ButtonGotoRestaurantViewModel, View>(
    ButtonGotoRestaurantViewModel::class
) {
    /**
     * Holds the view from the latest create() call. setViewHeight goes through it; bind uses
     * the view argument.
     */
    private var _binding: LayoutButtonGotoRestaurantBinding? = null
    /**
     * Called from bind only when fwfResult is non-null.
     */
    private var onBindItem: ((context: Context, fwfResult: FwfResult, text: String?) -> Unit)? =
        null

    /**
     * The count is passed as a string into the format resource.
     */
    private fun getText(context: Context, countRestaurant: Int): String {
        return context.getString(R.string.text_button_goto_restaurant, "$countRestaurant")
    }

    /**
     * Overwrites _binding on every create; the adapter, not the inflater, attaches the view.
     */
    override fun create(parent: ViewGroup) =
        LayoutButtonGotoRestaurantBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .run {
                _binding = this
                root
            }

    fun onBindItem(bindItem: (context: Context, fwfResult: FwfResult, text: String?) -> Unit) {
        onBindItem = bindItem
    }

    private var onButtonClicked: () -> Unit = {}

    fun onClick(onClick: () -> Unit) {
        onButtonClicked = onClick
    }

    fun setShowButtonGotoRestaurant(fwfResult: FwfResult?) {
        this.fwfResult = fwfResult
    }

    /**
     * Affects only the most recently created view and does nothing before the first create.
     */
    fun setViewHeight(height: Int) {
        _binding?.run {
            root.layoutParams.height = height
        }
    }

    /**
     * If either check fails, nothing is changed, so a recycled view keeps what an earlier bind
     * set.
     */
    override fun bind(view: View, model: ButtonGotoRestaurantViewModel, position: Int) {
        if (model.showButtonGotoRestaurant && model.countRestaurant > 0) {
            // The view passed here comes from create, which inflated it from this data-binding
            // layout.
            val binding = DataBindingUtil.bind<LayoutButtonGotoRestaurantBinding>(view)!!
            binding.text = getText(view.context, model.countRestaurant)
            binding.visible = model.showButtonGotoRestaurant
            binding.buttonGoto.setOnClickListener { onButtonClicked() }

            // The elvis return leaves bind without calling the hook when no FwfResult has been
            // set.
            onBindItem?.invoke(
                view.context,
                fwfResult ?: return,
                String.empty()
            )
        }
    }
}
