/*
 * A filter button that inflates its layout into itself from every constructor, then shows either a
 * filter icon or a count of selected refine options. Callers set the label and the count, and the
 * icon and the count are never visible at the same time.
 */
package com.renretix.shoplist.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.renretix.shoplist.databinding.LayoutFilterButtonShoplistBinding

class FilterButtonView : FrameLayout {
    private var viewBinding: LayoutFilterButtonShoplistBinding? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    private fun init() {
        // Passing true attaches the inflated layout as this view's child.
        viewBinding = LayoutFilterButtonShoplistBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun showNoOptionSelected() {
        viewBinding?.filterButtonFilterIcon?.visibility = View.VISIBLE
        viewBinding?.filterButtonSelectedQuantity?.visibility = View.GONE
    }

    private fun showRefineSelected(selectedRefineOptions: Int) {
        viewBinding?.filterButtonSelectedQuantity?.visibility = View.VISIBLE
        viewBinding?.filterButtonFilterIcon?.visibility = View.GONE
        viewBinding?.filterButtonSelectedQuantity?.text = selectedRefineOptions.toString()
    }

    fun setButtonText(label: String) {
        viewBinding?.textFilterLabel?.text = label
    }

    /**
     * Zero shows the icon; any other value, such as 3 (or a negative number), hides the icon and
     * shows that number as text.
     */
    fun setSelectedQuantity(quantity: Int) {
        if (quantity == 0) {
            showNoOptionSelected()
        } else {
            showRefineSelected(quantity)
        }
    }
}
