/*
 * Price label that shows either a plain price or a discounted price next to the struck-through
 * original. Both constructors inject fontsUtil from the context's UI component before inflating
 * the layout. An XML flag chooses whether the original price sits below the main price or to its
 * right. loadValues picks the mode and styles the main price and that secondary view to match.
 */
package com.renretix.activities.customviews.customviewpricewithdiscount

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renretix.R
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.extensions.ContextUtils
import com.renretix.utils.DoubleHelper
import javax.inject.Inject

class CustomViewPriceWithDiscount : LinearLayout {
    @Inject
    lateinit var fontsUtil: FontsUtil
    /**
     * Set only from XML by the two-argument constructor; a later change affects which view
     * getTextView returns on the next loadValues call.
     */
    var showBottom = false

    constructor(context: Context?) : super(context) {

        ContextUtils.getUiComponent(getContext()).inject(this)

        View.inflate(getContext(), R.layout.layout_custom_view_price_with_discount, this)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

        ContextUtils.getUiComponent(getContext()).inject(this)

        View.inflate(getContext(), R.layout.layout_custom_view_price_with_discount, this)
        initAttributes(attrs)
    }

    private fun getStringPrice(currency: String?, value: Double): String {
        // The currency is prepended with no separator between it and the number.
        return currency + DoubleHelper.getDoubleWithTwoDecimalsString(value)
    }

    private fun getTextView(): TextView {
        return if (showBottom) findViewById(R.id.textViewPriceBottom) else findViewById(R.id.textViewPriceRight)
    }

    private fun initAttributes(attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomViewPriceWithDiscount, 0, 0)
        try {
            showBottom = typedArray.getBoolean(showBottomIndex, false)
        } finally {
            typedArray.recycle()
        }
    }

    fun loadValues(currency: String, price: Double, discount: Double = 0.0, applyDiscount: Boolean = false) {
        // discount is the price to show, not an amount taken off. For example, price 20.0 and
        // discount 15.0 show the 15.0 value in bold turquoise with the 20.0 value struck through.
        // A discount of zero or less, or applyDiscount false, falls to the plain branch.
        if (applyDiscount && discount > 0) {
            val textViewPriceDiscount = getTextView()

            val textViewPrice = findViewById<TextView>(R.id.textViewPrice)
            textViewPrice.text = getStringPrice(currency, discount)
            textViewPrice.setTextColor(ContextCompat.getColor(textViewPrice.context, R.color.turquoise_text))
            textViewPrice.typeface = fontsUtil.bold

            // Using or keeps the view's existing paint flags and adds strike-through.
            textViewPriceDiscount.setPaintFlags(textViewPriceDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
            textViewPriceDiscount.text = getStringPrice(currency, price)
            textViewPriceDiscount.visibility = VISIBLE
        } else {
            val textViewPrice = findViewById<TextView>(R.id.textViewPrice)
            textViewPrice.text = getStringPrice(currency, price)
            textViewPrice.setTextColor(ContextCompat.getColor(textViewPrice.context, R.color.primary))
            textViewPrice.typeface = fontsUtil.regular

            // Only the view chosen by showBottom is hidden; the other secondary view keeps the
            // visibility set in the layout.
            getTextView().visibility = GONE
        }
    }

    private companion object {
        private const val showBottomIndex = 0
    }
}
