/*
 * A titled group of payment-method chips built from a model list. init stores the list and the
 * online flag, then calls hide() when the list is null or empty; otherwise it calls show(), picks
 * the title string and creates one FilterPaymentMethodButton per model. The buttons write their
 * toggles straight into those same model objects, so getSelectedPaymentMethods only filters the
 * stored list, and restoreDefaults resets by clearing flags and rebuilding.
 */
package com.renretix.home.ui.component.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.home.R
import com.renretix.home.databinding.FilterChannelsViewBinding
import com.renretix.home.extension.hide
import com.renretix.home.extension.show
import com.renretix.models.models.filter.shops.PaymentMethodForRefine
import com.renretix.home.module.peyautils.ViewUtils
import org.koin.core.KoinComponent

class FilterPaymentsView : LinearLayout, KoinComponent {

    private lateinit var _binding: FilterChannelsViewBinding

    private val fontsUtil: FontsUtil by lazy {
        getKoin().rootScope.get()
    }

    private var paymentMethodsForRefine: List<PaymentMethodForRefine> = emptyList()

    private var isOnlinePayments: Boolean = false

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
     * This reads isOnlinePayments when it is called, so init must set the flag before loadButtons
     * runs.
     */
    private fun createButton(paymentMethodForRefine: PaymentMethodForRefine) = FilterPaymentMethodButton(context).apply {
        init(paymentMethodForRefine, isOnlinePayments)
    }

    private fun initView() {
        _binding = FilterChannelsViewBinding.inflate(
            LayoutInflater.from(context), this/* root */, true /* attachToRoot*/
        )
        fontsUtil.applyTypeFace(fontsUtil.extraBold, _binding.tvFiltersPaymentModeTitle)
        _binding.showTitle = true
    }

    /**
     * One LayoutParams object, with a right and bottom margin of medium_margin_button, is shared
     * by every added button, and buttons are appended in list order.
     */
    private fun loadButtons() {
        LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            ViewUtils.getDimensionPixelSize(context, R.dimen.medium_margin_button).let {
                setMargins(0, 0, it, it)
            }
        }.also { layoutParams ->
            paymentMethodsForRefine.forEach { paymentMethodForRefine ->
                _binding.fbFilterButtonsContainer.addView(
                    createButton(paymentMethodForRefine), layoutParams
                )
            }
        }
    }

    /**
     * This returns an empty list after init was given null or an empty list, because the stored
     * list falls back to emptyList.
     */
    fun getSelectedPaymentMethods(): List<PaymentMethodForRefine> = paymentMethodsForRefine.filter { it.isSelected }

    fun init(paymentMethodsForRefine: List<PaymentMethodForRefine>?, isOnlinePayments: Boolean) {
        this.paymentMethodsForRefine = paymentMethodsForRefine ?: emptyList()
        this.isOnlinePayments = isOnlinePayments
        // This tests the argument rather than the field, though both are empty in the same cases.
        if (paymentMethodsForRefine.isNullOrEmpty()) {
            hide()
        } else {
            show()
            _binding.title = if (isOnlinePayments) {
                context.getString(R.string.text_checkout_online_payment_selected)
            } else {
                context.getString(R.string.text_dialog_payment_chooser_delivery)
            }
            loadButtons()
        }
    }

    /**
     * Clears the model flags and rebuilds the buttons so they show the cleared state.
     */
    fun restoreDefaults() {
        // Flags are set to false before the rebuild, so each new button reads the cleared state in
        // its init.
        getSelectedPaymentMethods().forEach {
            it.isSelected = false
        }
        _binding.fbFilterButtonsContainer.removeAllViews()
        loadButtons()
    }
}
