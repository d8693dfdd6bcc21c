/*
 * Shows an empty-state panel (an icon, a title and one of two buttons) whose content is picked by
 * an EmptyType, read from the type_empty XML attribute at construction and changeable later. Each
 * constructor calls init, which records the type and inflates the binding; every other method uses
 * that binding, so none may run before init. reloadForEmptyEnum redraws the icon, title and button
 * text from the type, while the chain and vertical reloads set the type to ZRP and fill in
 * templated labels. Click listeners go to whichever button matches the type at the moment
 * setCustomViewEvent is called, so set the type first.
 */
package com.renretix.home.ui.component.empty

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.renretix.home.R
import com.renretix.home.databinding.LayoutEmptyRestaurantListBinding

class EmptySearchView : FrameLayout {

    interface OnRetryAction {
        fun onRetry()
    }

    /**
     * The id is the integer stored in the type_empty XML attribute; fromId maps it back, so 2
     * gives ZRP, and an id with no match, such as 7, falls back to NO_RESULT_HOME.
     */
    enum class EmptyType(internal var id: Int) {
        NO_RESULT_HOME(0),
        ERROR(1),
        ZRP(2),
        SEARCH_ZRP(3);

        companion object {
            internal fun fromId(id: Int) = values().find { it.id == id } ?: NO_RESULT_HOME
        }
    }

    private lateinit var _binding: LayoutEmptyRestaurantListBinding

    /**
     * Null only until init finishes; each when below sends null, like ERROR, to its else branch.
     */
    private var customEmptyEnum: EmptyType? = null

    private fun configureButtonVisible() {
        // Only ZRP sets the flag true; every other type, including ERROR, clears it.
        _binding.zrpButtonVisible = customEmptyEnum == EmptyType.ZRP
    }

    /**
     * Used by the chain and vertical reloads; these sizes differ from the ones configureUI picks,
     * so the last reload called decides the icon size.
     */
    private fun configureEmptyIconDimensions() {
        val iconLayoutParams = _binding.emptyIcon.layoutParams as MarginLayoutParams
        iconLayoutParams.width = resources.getDimensionPixelSize(R.dimen.width_empty_icon)
        iconLayoutParams.height = resources.getDimensionPixelSize(R.dimen.height_empty_icon)
        iconLayoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.margin_25dp)
    }

    /**
     * Layout params are edited in place here, and reloadForEmptyEnum then calls requestLayout so
     * the new size takes effect.
     */
    private fun configureUI() {
        val iconLayoutParams = _binding.emptyIcon.layoutParams as MarginLayoutParams
        if (customEmptyEnum == EmptyType.SEARCH_ZRP) {
            iconLayoutParams.width = resources.getDimensionPixelSize(R.dimen.width_empty_zrp_result_list)
            iconLayoutParams.height = resources.getDimensionPixelSize(R.dimen.height_empty_zrp_result_list)
        } else {
            iconLayoutParams.width = resources.getDimensionPixelSize(R.dimen.default_width_empty__result_list)
            iconLayoutParams.height = resources.getDimensionPixelSize(R.dimen.default_height_empty__result_list)
        }
        iconLayoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.margin_20dp)
        showIconAsLogo(false)
        _binding.emptyIcon.setImageDrawable(getIconForSelectedEmptyType())
        _binding.titleText = getTitleForSelectedEmptyType()
        configureButtonVisible()
        // Both buttons get the same label; which one shows follows the zrpButtonVisible flag set
        // just above.
        _binding.buttonExitEmptyView.text =  getButtonTitleForSelectedEmptyType()
        _binding.buttonZrpEmptyView.text = getButtonTitleForSelectedEmptyType()
    }

    private fun getButtonTitleForSelectedEmptyType(): String {
        // NO_RESULT_HOME and SEARCH_ZRP share the home button text; ERROR and null fall to the
        // connection error label.
        return context.getString(  when (customEmptyEnum) {
            EmptyType.NO_RESULT_HOME, EmptyType.SEARCH_ZRP -> R.string.text_no_restaurants_view_button_text_for_home
            EmptyType.ZRP -> R.string.text_zrp_button_text
            else -> R.string.text_connection_error_button_title
        })
    }

    private fun getIconForSelectedEmptyType(): Drawable? {
        return ContextCompat.getDrawable(context, customEmptyEnum.let {
            when (it) {
                EmptyType.NO_RESULT_HOME -> R.drawable.empty_restaurant_icon
                EmptyType.ZRP -> R.drawable.ic_zrp_by_location
                EmptyType.SEARCH_ZRP -> R.drawable.ic_not_search_result
                else -> R.drawable.ic_connection_error_icon
            }
        })

    }

    private fun getTitleForSelectedEmptyType(): String {
        val result: String = customEmptyEnum.let {
            when (it) {
                EmptyType.NO_RESULT_HOME -> context.getString(R.string.text_no_results_view_title)
                EmptyType.ZRP -> context.getString(R.string.text_zrp_location_view_title)
                EmptyType.SEARCH_ZRP -> context.getString(R.string.text_search_no_results_text)
                else -> context.getString(R.string.text_connection_error_view_title)
            }
        }
        return result
    }

    private fun init(attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.EmptySearchView, 0, 0)
        // Without the attribute the type is NO_RESULT_HOME; with it, the int goes through fromId,
        // so a value of 0 also gives NO_RESULT_HOME.
        customEmptyEnum = if (typedArray.hasValue(R.styleable.EmptySearchView_type_empty)) {
            EmptyType.fromId(typedArray.getInt(
                    R.styleable.EmptySearchView_type_empty, 0))
        } else {
            EmptyType.NO_RESULT_HOME
        }
        // The TypedArray is recycled once read; the binding is inflated only after that, and
        // nothing in init applies the type to the views, so the panel keeps the layout's own
        // content until a reload method runs.
        typedArray.recycle()
        setUpView()
    }

    private fun setLabels(value: String, @StringRes titleTemplate: Int, @StringRes buttonLabel: Int) {
        // titleTemplate must take one format argument, filled by value; for the vertical reload
        // that value is the name in lower case.
        _binding.titleText = context.getString(titleTemplate, value)
        _binding.buttonZrpEmptyView.setText(buttonLabel)
    }

    private fun setUpView() {
        // attachToParent true adds the inflated layout as this FrameLayout's child.
        _binding = LayoutEmptyRestaurantListBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun showIconAsLogo(showLogo: Boolean) {
        _binding.showLogo = showLogo
    }

    /**
     * Shows the logo variant of the icon; the title and button text are set directly and then
     * again by setLabels with the same resource ids and name.
     */
    fun reloadForChainZRP(chainName: String) {
        customEmptyEnum = EmptyType.ZRP
        showIconAsLogo(true)
        _binding.titleText = resources.getString(R.string.text_no_chain_results_view_title, chainName)
        _binding.buttonZrpEmptyView.setText(R.string.text_no_chain_results_view_button)
        setLabels(chainName, R.string.text_no_chain_results_view_title, R.string.text_no_chain_results_view_button)
        configureButtonVisible()
        configureEmptyIconDimensions()
    }

    fun reloadForEmptyEnum(customEmptyEnum: EmptyType) {
        this.customEmptyEnum = customEmptyEnum
        configureUI()
        invalidate()
        requestLayout()
    }

    /**
     * Unlike the chain reload, the logo is hidden and the button uses the home button text.
     */
    fun reloadForVerticalZRP(verticalName: String) {
        customEmptyEnum = EmptyType.ZRP
        configureButtonVisible()
        showIconAsLogo(false)
        setLabels(verticalName.toLowerCase(), R.string.text_no_vertical_results_view_title, R.string.text_no_restaurants_view_button_text_for_home)
        configureEmptyIconDimensions()
    }

    /**
     * Wraps the callback in a click listener, so both overloads end at the same button choice.
     */
    fun setCustomViewEvent(onRetryAction: OnRetryAction) {
        setCustomViewEvent(View.OnClickListener { onRetryAction.onRetry() })
    }

    /**
     * The listener goes to the ZRP button only when the type is ZRP at call time; a later reload
     * that changes the type does not move it.
     */
    fun setCustomViewEvent(listener: OnClickListener) {
        val btn = if (customEmptyEnum == EmptyType.ZRP) {
            _binding.buttonZrpEmptyView
        } else {
            _binding.buttonExitEmptyView
        }
        btn.setOnClickListener(listener)
    }

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }
}
