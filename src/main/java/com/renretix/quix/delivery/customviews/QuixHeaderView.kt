/*
 * Shows an offer header whose title and description depend on two things: whether a voucher
 * campaign is present and whether a user name is known. The layout is inflated at construction.
 * init then observes the view model's configuration for the hosting activity's lifecycle and
 * triggers the load. Each emitted ResolveHeader picks the voucher or plain branch, which formats
 * the title from string resources and sets the matching subtitle.
 */
package com.renretix.quix.delivery.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.renretix.baseui.extensions.getActivity
import com.renretix.commons.util.extensions.toFormatted
import com.renretix.quix.R
import com.renretix.quix.domain.entities.VoucherCampaign
import kotlinx.android.synthetic.main.quix_header_view.view.offer_description
import kotlinx.android.synthetic.main.quix_header_view.view.offer_title
import org.koin.core.KoinComponent

class QuixHeaderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : ConstraintLayout(context, attributeSet), KoinComponent {

    /**
     * Fetched from Koin's root scope on first access, which happens in init, not at construction.
     */
    private val headerViewModel: QuixHeaderViewModel by lazy {
        getKoin().rootScope.get(QuixHeaderViewModel::class, null, null)
    }

    init {
        // Attaches the layout to this view so the synthetic offer_title and offer_description
        // lookups resolve against it.
        LayoutInflater.from(context).inflate(R.layout.quix_header_view, this, true)
    }

    private fun resolveHeaderWithVoucher(config: HeadTitleConfig) {
        offer_title.text = resolveTitleWithVoucher(config)
        offer_description.text = context.resources.getString(R.string.quix_subtitle_header_with_voucher)
    }

    private fun resolveHeaderWithoutVoucher(config: HeadTitleConfig) {
        offer_title.text = resolveSimpleTitle(config)
        offer_description.text = context.resources.getString(R.string.quix_simple_subtitle_header)
    }

    private fun resolveSimpleTitle(config: HeadTitleConfig) =
        if (config.userName != null) {
            // A known name fills the resource's format placeholder; a null name selects the
            // variant that needs no arguments.
            context.resources.getString(R.string.quix_simple_title_header_with_user_name).format(config.userName)
        } else {
            context.resources.getString(R.string.quix_simple_title_header_without_user_name)
        }

    private fun resolveTitleWithVoucher(config: HeadTitleConfig): String {
        // Currency comes first, then one space, then the amount formatted with pattern ##.##; the
        // result fills the price placeholder of either voucher string.
        val voucherPrice = config.currency + " " + config.voucherAmount.toFormatted("##.##")
        return if (config.userName != null) {
            context.resources.getString(R.string.quix_title_header_with_voucher_and_user_name).format(config.userName, voucherPrice)
        } else {
            context.resources.getString(R.string.quix_title_header_with_voucher_without_user_name).format(voucherPrice)
        }
    }

    fun init(voucherCampaign: VoucherCampaign?) {
        // The cast throws if the activity found from this context is not a LifecycleOwner;
        // observation stops when that owner is destroyed.
        with(context.getActivity() as LifecycleOwner) {
            headerViewModel.titleConfiguration.observe(
                this,
                Observer { header ->
                    when (header) {
                        is QuixHeaderViewModel.ResolveHeader.TitleWithoutVoucher -> resolveHeaderWithoutVoucher(header.headTitleConfig)
                        is QuixHeaderViewModel.ResolveHeader.TitleWithVoucher -> resolveHeaderWithVoucher(header.headTitleConfig)
                    }
                },
            )
            // The observer is registered before the load, so the asynchronously posted result
            // reaches it.
            headerViewModel.loadTitleConfiguration(voucherCampaign)
        }
    }
}
