/*
 * Round sort-option button with an icon and a title, drawn either as selected or as not selected.
 * init binds it to a SortOptionViewModel and a click listener. The private setSelected() then
 * redraws the background and icon tint from the isSelected field. onLayoutClick can only turn the
 * button on and then notify the listener. Turning it off has to come from outside through
 * setSelected(false), which lets a group keep a single selected option.
 */
package com.renretix.home.ui.component.sortbutton

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.home.R
import com.renretix.home.databinding.FilterOrderButtonBinding
import com.renretix.home.ui.component.SortOptionViewModel

import org.koin.core.Koin
import org.koin.core.KoinComponent
import org.koin.core.inject

class FilterSortButton : LinearLayout, KoinComponent {

    private lateinit var _binding: FilterOrderButtonBinding
    var sortOptionViewModel: SortOptionViewModel? = null
        private set
    /**
     * Holds the selection state that the overridden isSelected() reports. The View superclass's
     * own selected flag is not used for it.
     */
    private var isSelected = false

    @DrawableRes
    private var drawableRes: Int = 0

    @ColorInt
    private var selectedColor: Int = 0

    @ColorInt
    private var notSelectedColor: Int = 0

    private var filterSortButtonClickListener: FilterSortButtonClickListener? = null
    /**
     * Resolved through Koin on first access, during initView, so the Koin container must be
     * started before this view is built.
     */
    private val fontsUtil by inject<FontsUtil>()

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Every constructor calls this, so the binding exists before init or setSelected can use it.
     */
    private fun initView() {
        _binding = FilterOrderButtonBinding.inflate(LayoutInflater.from(context), this, true)
        fontsUtil.setTypefaceRegular(_binding.tvFilterOrderTitle)
    }

    /**
     * Call this before the button is shown. The colors and icon resource start at 0 until it runs.
     * Selected means a white icon on the selected background; not selected means a red icon on the
     * other background.
     */
    fun init(sortOptionViewModel: SortOptionViewModel, filterSortButtonClickListener: FilterSortButtonClickListener) {
        this.filterSortButtonClickListener = filterSortButtonClickListener
        this.sortOptionViewModel = sortOptionViewModel
        drawableRes = sortOptionViewModel.icon
        isSelected = sortOptionViewModel.sortingOption.isSelected
        selectedColor = ContextCompat.getColor(context, R.color.white)
        notSelectedColor = ContextCompat.getColor(context, R.color.red)
        _binding.tvFilterOrderTitle.text = context.getText(sortOptionViewModel.label)
        setSelected()
    }

    override fun isSelected(): Boolean {
        return isSelected
    }

    /**
     * A click on a button that is already selected does nothing and does not notify the listener.
     * Otherwise the state flips to true, the button is redrawn, and the listener receives this
     * button.
     */
    fun onLayoutClick() {
        if (!isSelected) {
            isSelected = !isSelected
            setSelected()
            if (filterSortButtonClickListener != null) {
                filterSortButtonClickListener?.onFilterSortButtonClick(this)
            }
        }
    }

    /**
     * Overrides View.setSelected without calling super, so only this class's field and drawing
     * change.
     */
    override fun setSelected(selected: Boolean) {
        this.isSelected = selected
        setSelected()
    }

    /**
     * Example: when isSelected is true, the pair is the selected background plus selectedColor
     * (white), and the icon is tinted white.
     */
    private fun setSelected() {
        val selectedProperties = when (isSelected) {
            true -> Pair(
                R.drawable.bg_filters_order_button_selected,
                selectedColor
            )
            else -> Pair(
                R.drawable.bg_filters_order_button_not_selected,
                notSelectedColor
            )
        }
        val icon = ContextCompat.getDrawable(context, drawableRes)?.apply {
            // SRC_ATOP keeps the icon's shape and paints its opaque pixels in the chosen color.
            setColorFilter(selectedProperties.second, PorterDuff.Mode.SRC_ATOP)
        }

        _binding.apply {
            llFilterOrderCircleHolder.background =
                ContextCompat.getDrawable(context, selectedProperties.first)
            ivFilterOrderIcon.setImageDrawable(icon)
        }
    }
}
