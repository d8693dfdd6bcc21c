/*
 * A list row for the WebPay payment option. Binding stores the view model, syncs the radio button
 * to the model's selection and loads the WebPay image. Tapping the row checks it and passes the
 * holder and model to the click listener. When the wallet is enabled, it then also turns off and
 * unchecks the wallet widget. The viewModel field starts null, so before the first bindView a tap
 * only checks the radio button.
 */
package com.renretix.paymentmethods.paymentmethodlist.viewholders

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton

import butterknife.BindView

import com.renretix.R
import com.renretix.models.payments.repositories.PaymentStateRepository
import com.renretix.paymentmethods.WalletWidgetInteractor
import com.renretix.paymentmethods.paymentmethodlist.PaymentMethodItemClickListener
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.BasePaymentMethodListVM
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.WebPayVM
import com.renretix.utils.imageloader.ImageLoader
import com.renretix.utils.imageloader.ImageLoaderUtils

import org.koin.core.KoinComponent
import org.koin.core.inject

class WebPayVH(
    var context: Context,
    itemView: View,
    private val paymentMethodItemClickListener: PaymentMethodItemClickListener?,
    var imageLoader: ImageLoader
) : BasePaymentMethodVH<WebPayVM>(itemView), View.OnClickListener, KoinComponent {

    @BindView(R.id.imageLoaderLinearLayout)
    lateinit var imageView: ImageView

    @BindView(com.mobmedianet.appetito24.R.id.rbPaymentOptionSelected)
    lateinit var rbPaymentOptionSelected: RadioButton

    val paymentStateRepository by inject<PaymentStateRepository>()

    val walletWidgetInteractor: WalletWidgetInteractor by inject()

    /**
     * Set after the first load, so rebinding this holder never reloads the image. loadWebPayImage
     * takes no model, so every WebPay row shows the same image.
     */
    private var isWebPayImageLoaded: Boolean = false
    private var viewModel: WebPayVM? = null

    init {
        itemView.setOnClickListener(this)
    }

    /**
     * The radio button is checked even with no model bound. The listener call and the wallet
     * change also need a non-null listener.
     */
    override fun onClick(v: View) {
        setSelected(true)
        viewModel?.let { viewModel ->
            paymentMethodItemClickListener?.let { listener ->
                listener.onWebPayClicked(this, viewModel)
                changeWalletWidgetEnable()
            }
        }
    }

    /**
     * Keeps the radio button and the model's flag in step. Before the first bind only the radio
     * button changes.
     */
    override fun setSelected(isSelected: Boolean) {
        rbPaymentOptionSelected.isChecked = isSelected
        viewModel?.isSelected = isSelected
    }

    override fun bindView(
        viewModel: WebPayVM,
        basePaymentMethodListVM: BasePaymentMethodListVM
    ) {
        this.viewModel = viewModel
        // Restores the model's own state, so a recycled holder does not keep the previous row's
        // check.
        setSelected(viewModel.isSelected)
        if (!isWebPayImageLoaded) {
            ImageLoaderUtils.loadWebPayImage(
                imageLoader,
                imageView
            )
            isWebPayImageLoaded = true
        }
    }

    private fun changeWalletWidgetEnable() {
        // The null parent check skips rows that are detached from the list.
        if (paymentStateRepository.paymentState.paymentWalletData.walletEnabled && itemView.parent != null) {
            walletWidgetInteractor.enableWalletOption(false)
            // uncheckWalletWidgetSwitch
            walletWidgetInteractor.setSwitchCheck(false)
        }
    }
}
