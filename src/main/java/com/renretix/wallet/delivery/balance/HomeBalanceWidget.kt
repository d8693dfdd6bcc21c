package com.renretix.wallet.delivery.balance

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.renretix.baseui.extensions.setVisible
import com.renretix.commons.util.extensions.toFormatted
import com.renretix.wallet.infrastructure.services.RequestState

/**
 * The wallet balance on the home search header. init() binds it to the balance view model and
 * asks for the balance; the amount shows once loaded and is hidden while loading or after an error.
 */
class HomeBalanceWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val balanceText = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(balanceText)
    }

    fun init(viewModel: BalanceViewModel) {
        val owner = context as? LifecycleOwner ?: return
        viewModel.walletBalance.observe(owner) {
            balanceText.text = it.availableBalance.toFormatted(FORMAT, DECIMAL_SEPARATOR, THOUSANDS_SEPARATOR)
        }
        viewModel.widgetRequestState.observe(owner) {
            balanceText.setVisible(it == RequestState.Loaded)
        }
        viewModel.loadBalance()
    }

    companion object {
        private const val FORMAT = "$##.##"
        private const val DECIMAL_SEPARATOR: Char = ','
        private const val THOUSANDS_SEPARATOR: Char = ','
    }
}
