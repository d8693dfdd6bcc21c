package com.renretix.shoplist.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.renretix.shoplist.databinding.LayoutTextCusinesBinding

/**
 * The cuisine part of the vendor information view.
 */
class CuisinesRowView : LinearLayout {
    constructor(context: Context) : super(context){
        initComponent()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initComponent()
    }

    /**
     * Cleans the references and set the visibility status to the view.
     */
    private fun cleanView(tags: List<String>) {
        // An empty list hides the row with GONE so it takes no space. Old rows are removed so
        // repeated calls don't stack them.
        visibility = if (tags.isNotEmpty()) View.VISIBLE else View.GONE
        removeAllViews()
    }

    /**
     * Sets the necessary design and layout for the component.
     */
    private fun initComponent() {
        orientation = HORIZONTAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Sets the cuisine list of the vendor to the view.
     *
     * @param cuisines The cuisine list that will be shown.
     */
    fun setCuisines(cuisines: List<String>) {
        cleanView(cuisines)
        cuisines.forEachIndexed { index, s ->
            LayoutTextCusinesBinding.inflate(
                LayoutInflater.from(context),
                this,
                false
            ).also {
                it.textCuisineName.text = s
                // Separators only go between names. With three cuisines, the first two rows show
                // the dot and the last does not.
                it.textDotSeparator.isVisible = index != cuisines.lastIndex
                // The row was inflated without attaching, so it is added here exactly once, in
                // list order.
                addView(it.root)
            }
        }
    }
}
