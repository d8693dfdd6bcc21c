/*
 * A selectable payment-method chip: it inflates its layout when constructed, is bound to one
 * PaymentMethodForRefine through init, and flips its state on click. The selected flag lives in a
 * private field that the overridden isSelected and setSelected expose, and the private
 * setSelected() repaints from it. Each click also writes the new flag back into the bound model,
 * which is how a parent that reads the model list learns the user's choice.
 */
package com.renretix.home.ui.component.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.home.R
import com.renretix.home.databinding.FilterPaymentMethodButtonBinding
import com.renretix.models.models.filter.shops.PaymentMethodForRefine
import com.renretix.home.module.peyautils.capitalizeFirstOnly
import com.renretix.home.module.peyautils.removeSpaces
import org.koin.core.KoinComponent

class FilterPaymentMethodButton : LinearLayout, KoinComponent {

    private lateinit var _binding: FilterPaymentMethodButtonBinding

    private val fontsUtil: FontsUtil by lazy {
        getKoin().rootScope.get()
    }

    private var paymentMethodForRefine: PaymentMethodForRefine? = null
    /**
     * This field stands in for the View's selected state, because the overrides below read and
     * write only this field.
     */
    private var isSelected = false

    private var selectedTextColor: Int = 0
    private var notSelectedTextColor: Int = 0

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * Every constructor calls this, and both colors are read once here, so a repaint only swaps
     * the cached ints.
     */
    private fun initView() {
        _binding = FilterPaymentMethodButtonBinding.inflate(
            LayoutInflater.from(context), this/* root */, true /* attachToRoot*/
        )
        fontsUtil.setTypefaceRegular(_binding.tvFilterPaymentMethodName)
        selectedTextColor = ContextCompat.getColor(context, R.color.white)
        notSelectedTextColor = ContextCompat.getColor(context, R.color.primary)
    }

    fun init(paymentMethodForRefine: PaymentMethodForRefine?, isOnlinePayment: Boolean) {
        this.paymentMethodForRefine = paymentMethodForRefine
        // With a null model, the name, tag and flag keep their earlier values, but the current
        // flag is still painted and the click listener is still attached.
        paymentMethodForRefine?.let {
            _binding.paymentMethodName = paymentMethodForRefine.descriptionES
            val newTAG = paymentMethodForRefine.descriptionES.removeSpaces().capitalizeFirstOnly()
            // The tag is the online or delivery prefix followed by the description after
            // removeSpaces and capitalizeFirstOnly, so buttons from the two groups get different
            // tags.
            tag = if (isOnlinePayment) TAG_PREFIX_ONLINE + newTAG else TAG_PREFIX_OFFLINE + newTAG
            isSelected = paymentMethodForRefine.isSelected
        }
        setSelected()
        _binding.onClick = View.OnClickListener {
            onLayoutClick()
        }
    }



    override fun isSelected(): Boolean {
        return isSelected
    }

    /**
     * The button repaints before it updates the model, and the model write is what the parent's
     * getSelectedPaymentMethods later filters on.
     */
    fun onLayoutClick() {
        isSelected = !isSelected
        setSelected()
        paymentMethodForRefine!!.isSelected = isSelected
    }

    /**
     * Unlike a click, this repaints the button without touching the bound model.
     */
    override fun setSelected(selected: Boolean) {
        isSelected = selected
        setSelected()
    }

    private fun setSelected() {
        val (background, textColor) = if (isSelected) {
            Pair(R.drawable.bg_filter_payment_method_button_selected, selectedTextColor)
        } else {
            Pair(R.drawable.bg_filter_payment_method_button_not_selected, notSelectedTextColor)
        }
        _binding.llFilterPaymentMethodButtonMain.setBackgroundResource(background)
        _binding.tvFilterPaymentMethodName.setTextColor(textColor)
    }

    companion object {
        private const val TAG_PREFIX_ONLINE = "btnOnlinePayment"
        private const val TAG_PREFIX_OFFLINE = "btnDeliveryPayment"
    }
}
