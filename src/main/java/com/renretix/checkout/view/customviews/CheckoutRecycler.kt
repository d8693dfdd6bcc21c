/*
 * Shows a vertical checkout list by backing this RecyclerView with one renderer-based adapter
 * taken from Koin. On construction, the view sets a linear layout, registers twelve injected
 * renderers with the adapter, and attaches it. Callers then push rows through refreshFields, which
 * hands the whole list to the adapter. Koin must already be started when this view is built,
 * because the injected values are first read during init.
 */
package com.renretix.checkout.view.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renretix.baseui.components.rendereradapter.RendererAdapter
import com.renretix.checkout.view.adapter.CheckoutActionableViewRenderer
import com.renretix.checkout.view.adapter.CheckoutContactLessViewRenderer
import com.renretix.checkout.view.adapter.CheckoutDonationsViewRenderer
import com.renretix.checkout.view.adapter.CheckoutInputViewRenderer
import com.renretix.checkout.view.adapter.CheckoutTermsAndConditionsViewRenderer
import com.renretix.checkout.view.adapter.CheckoutTipsViewRenderer
import com.renretix.checkout.view.adapter.CheckoutTitleViewRenderer
import com.renretix.checkout.view.adapter.PaymentMethodViewRenderer
import com.renretix.orderui.view.adapter.TicketBottomViewRender
import com.renretix.orderui.view.adapter.TicketIconAmountViewRender
import com.renretix.orderui.view.adapter.TicketItemViewRender
import com.renretix.orderui.view.adapter.TicketLottieViewRender
import kotlin.jvm.JvmOverloads
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * JvmOverloads makes the one-, two- and three-argument constructors available to Java callers,
 * including the two-argument form used when inflating from layout XML.
 */
class CheckoutRecycler @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): RecyclerView(context, attrs, defStyle), KoinComponent {

    /**
     * Each by inject() is resolved lazily from Koin on first access, and here that happens inside
     * setUpAdapter.
     */
    private val rendererAdapter: RendererAdapter by inject()
    private val ticketItemViewRender: TicketItemViewRender by inject()
    private val lottieViewRender: TicketLottieViewRender by inject()
    private val bottomViewRender: TicketBottomViewRender by inject()
    private val iconViewRenderer: TicketIconAmountViewRender by inject()
    private val paymentMethodViewRender: PaymentMethodViewRenderer by inject()
    private val checkoutTipsViewRenderer: CheckoutTipsViewRenderer by inject()
    private val checkoutDonationsViewRenderer: CheckoutDonationsViewRenderer by inject()
    private val checkoutTitleViewRenderer: CheckoutTitleViewRenderer by inject()
    private val contactLessViewRenderer: CheckoutContactLessViewRenderer by inject()
    private val actionableViewRenderer: CheckoutActionableViewRenderer by inject()
    private val checkoutInputViewRenderer: CheckoutInputViewRenderer by inject()
    private val termsAndConditionsViewRenderer: CheckoutTermsAndConditionsViewRenderer  by inject()

    /**
     * The init block comes after the delegated properties, so their delegates already exist when
     * setUpAdapter reads them.
     */
    init {
        setUpAdapter()
    }

    private fun setUpAdapter() {
        layoutManager = LinearLayoutManager(context)
        // The renderers are registered before the adapter is assigned, so the list never holds an
        // adapter without them.
        rendererAdapter.addRenderers(
            listOf(
                ticketItemViewRender,
                lottieViewRender,
                bottomViewRender,
                iconViewRenderer,
                paymentMethodViewRender,
                checkoutTipsViewRenderer,
                checkoutDonationsViewRenderer,
                checkoutTitleViewRenderer,
                contactLessViewRenderer,
                actionableViewRenderer,
                checkoutInputViewRenderer,
                termsAndConditionsViewRenderer,
            )
        )
        adapter = rendererAdapter
    }

    /**
     * The list is passed straight to the adapter, and this view keeps no copy of the rows.
     */
    fun refreshFields(items: List<Any>) {
        rendererAdapter.setItems(items)
    }

}
