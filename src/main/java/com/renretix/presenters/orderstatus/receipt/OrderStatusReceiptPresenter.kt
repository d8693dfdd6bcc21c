/*
 * Loads and shows an order's receipt after the feature flags are read, and can add an optional
 * rider tip and a loyalty-benefit note. initPresenter stores the order data and calls start, which
 * shows loading and reads three flags. When the flags are done, getReceipt loads the tip if tips
 * are enabled, then schedules the receipt task and, for confirmed orders, the benefits lookup. The
 * task reports back through onReceiptSuccess or onError, which update the view only while one is
 * attached.
 */
package com.renretix.presenters.orderstatus.receipt

import com.renretix.R
import com.renretix.baseui.deprecated.presenter.BasePresenter
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.commons.util.functions.multiTask
import com.renretix.converters.orderstatus.receipt.OrderStatusReceiptConverter
import com.renretix.funwithflags.Features
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.handlers.gtmtracking.orderstatus.OrderStatusTrackingWrapper
import com.renretix.loyalties.presenters.LoyaltyPrograms
import com.renretix.models.models.Session
import com.renretix.models.models.orderstatus.OrderStatusReceipt
import com.renretix.presenters.base.ErrorDialogConfiguration
import com.renretix.presenters.base.Retriable
import com.renretix.presenters.orderstatus.receipt.callback.OrderStatusReceiptTaskCallback
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.repositories.AlliancesRepository
import com.renretix.tips.businesslogic.entities.OrderTip
import com.renretix.tips.businesslogic.entities.TipsFwfFeatures
import com.renretix.tips.services.repositories.TipsRepository
import java.util.Locale
import javax.inject.Inject
import org.koin.core.KoinComponent
import org.koin.core.inject

class OrderStatusReceiptPresenter @Inject
constructor(session: Session,
            taskScheduler: TaskScheduler,
            private val converter: OrderStatusReceiptConverter,
            private val trackingWrapper: OrderStatusTrackingWrapper,
            private val fwfExecutor: FwfExecutor) : BasePresenter(session, taskScheduler), OrderStatusReceiptInterface.Presenter<OrderStatusReceiptInterface.View>, OrderStatusReceiptTaskCallback,
                                                    KoinComponent {
    private val tipsRepository: TipsRepository by inject()
    private val orderStatusReceiptTask: OrderStatusReceiptTask by inject()
    private val allianceRepository: AlliancesRepository by inject()
    // Default value used when tips are off or getTip returns null, so onLoadRiderTip always
    // receives a value.
    private var riderTip = OrderTip()
    private var view: OrderStatusReceiptInterface.View? = null
    private var orderId: Long? = null
    private var orderStatusReceipt: OrderStatusReceipt? = null
    private var orderStatus: String? = null
    private var shopName: String? = null
    private var businessType: String? = null
    private var orderDate: String? = null
    // Each flag stays false until start's feature callbacks set it, so getReceipt and
    // onReceiptSuccess must run only after the flags are read.
    private var flagTipsOrderReceipt: Boolean = false
    private var flagPaymentBreakdown: Boolean = false
    private var flagCashbackDetail: Boolean = false


    // True only when the id of that loyalty program equals the literal string; the check does not
    // depend on the order.
    private fun checkFlagEnabled(): Boolean = LoyaltyPrograms.AEROLINEAS_ARGENTINAS.id == "AEROLINEAS_ARGENTINAS"

    private fun executeGetSubscriptionTask() {
        if (checkFlagEnabled()) {
            // Shows the note only when the lookup succeeds; the benefit name is lowercased with
            // the device's default locale.
            allianceRepository.getBenefitsGenerated(orderId.toNotNullable(), { (success, benefit) ->
                if (success) {
                    view?.let {
                        it.showCustomViewNote(R.string.loyalty_miles_generated_with, benefit.benefit, benefit.benefitName.toLowerCase(Locale.getDefault()), benefit.programName)
                    }
                }
            }, null, null)
        }
    }

    // The task is added to taskScheduler, so dropView's clear also covers it, and results come
    // back through this presenter's callbacks.
    private fun executeOrderStatusReceiptTask(orderId: Long) {
        taskScheduler.add(orderStatusReceiptTask.execute(
                OrderStatusReceiptTask.RequestValue(orderId, session.returnCountryId()), this))
    }

    // Only these three status strings count; null or any other status, for example "CANCELLED",
    // skips the benefits lookup.
    private fun orderConfirmed(orderStatus: String?): Boolean =
        orderStatus == "CONFIRMED" || orderStatus == "DISPATCHED" ||
                orderStatus == "ARRIVED"

    // Detaching the view first makes the view?. calls in any later callback do nothing.
    override fun dropView() {
        view = null
        taskScheduler.clear()
    }

    override fun getReceipt(orderId: Long) {
        multiTask {
            task {
                // If the tips flag is off, riderTip keeps its current value and the receipt still
                // loads.
                if(flagTipsOrderReceipt) {
                    tipsRepository.getTip(orderId.toNotNullable())?.let { riderTip = it }
                }
            }
            // Runs after the tip task, so onReceiptSuccess can read the tip that was just fetched.
            onFinishExecution {
                executeOrderStatusReceiptTask(orderId)
                if (orderConfirmed(orderStatus)) {
                    executeGetSubscriptionTask()
                }
            }
        }
    }

    // The stored fields must be set before start, because its after block reads orderId and the
    // receipt callbacks read the other values.
    override fun initPresenter(view: OrderStatusReceiptInterface.View, orderId: Long, orderStatus: String, shopName: String, businessType: String, orderDate: String) {
        this.orderId = orderId
        this.orderStatus = orderStatus
        this.shopName = shopName
        this.businessType = businessType
        this.orderDate = orderDate
        start(view)
    }

    override fun onClickBack() {
        // orderStatusReceipt is still null if back is pressed before the receipt arrives.
        trackingWrapper.sendEventOrderDetailsClosed(orderStatusReceipt)
        view?.onClickBack()
    }

    // Loading is hidden before the error is shown, and the retriable command is passed on so the
    // view can start a retry.
    override fun onError(error: ErrorDialogConfiguration, retriableCommand: Retriable) {
        view?.let {
            it.hideLoading()
            it.onError(error, retriableCommand)
        }
    }

    override fun onPreRetry() {
        view?.showLoading()
    }

    override fun onReceiptSuccess(responseValue: OrderStatusReceipt) {
        trackingWrapper.sendEventOrderDetailsLoaded(responseValue, session.currencySymbol, shopName, businessType, orderDate)
        // Kept so onClickBack can send it with the closed event.
        orderStatusReceipt = responseValue
        view?.let {
            it.onLoadReceiptItems(responseValue.details)
            it.onLoadReceiptTickets(converter.getReceiptTickets(responseValue.totalDetails))
            it.onLoadRiderTip(riderTip.hasTip, riderTip.amount)
            // The footer gets both display flags, which were set in start before the receipt was
            // requested.
            it.onLoadFooterinfo(converter.getFooterInfo(responseValue), flagPaymentBreakdown, flagCashbackDetail)
        }
    }

    override fun processUnavailableError() {
    }

    override fun start(view: OrderStatusReceiptInterface.View?) {
        this.view = view
        view?.showLoading()
        // Evaluate the feature flags first, then load the receipt
        fwfExecutor.getFeatures(true){
            get(TipsFwfFeatures.TIPS_ORDER_RECEIPT.feature, TipsFwfFeatures.TIPS_ORDER_RECEIPT.default) {
                flagTipsOrderReceipt = it.isEnabled
            }
            get(Features.ANDROID_ORDER_DETAIL_PAYMENT_BREAKDOWN.value, false) {
                flagPaymentBreakdown = it.isEnabled
            }
            get(Features.ANDROID_ORDER_DETAIL_CASHBACK.value, false) {
                flagCashbackDetail = it.isEnabled
            }
            // Runs after the get callbacks, so getReceipt sees all three flags.
            after {
                getReceipt(orderId.toNotNullable())
            }
        }
    }
}
