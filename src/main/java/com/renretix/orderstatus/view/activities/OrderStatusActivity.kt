/*
 * Shows the status of one order and routes the user away from it. The order id, origin and mock
 * flag are read from the intent in onCreate and again in onNewIntent. They are kept in fields
 * because initDataRequest copies them into the view model before each request. The view model's
 * observed streams drive what the screen shows: fragments placed in fl_order_status through
 * OrderStatusController, dialogs, or navigation through NavigationCommandI. The origin also
 * decides how the screen closes.
 */
package com.renretix.orderstatus.view.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.jaeger.library.StatusBarUtil
import com.renretix.activities.orderstatus.detail.dialog.MarketPlaceHelpDialog
import com.renretix.activities.orderstatus.detail.dialog.MarketPlaceHelpDialogListener
import com.renretix.baseui.components.views.CustomPrimaryToolbar
import com.renretix.baseui.deprecated.navigation.NavigationCommandI
import com.renretix.chat.kotlinextensions.observe
import com.renretix.models.extensions.empty
import com.renretix.orderstatus.R
import com.renretix.orderstatus.businesslogic.handlers.navigation.OrderStatusController
import com.renretix.orderstatus.businesslogic.viewmodels.OrderStatusViewModel
import com.renretix.orderstatus.databinding.OrderStatusOrderStatusActivityLayoutBinding
import com.renretix.orderstatus.extensions.vendorPhone
import com.renretix.orderstatus.services.dtos.DialogData
import com.renretix.orderstatus.services.dtos.WrapperSectionInfoData
import com.renretix.orderstatus.utils.enums.DeliveryType
import com.renretix.orderstatus.utils.enums.OrderStatusOrigin
import com.renretix.orderstatus.utils.helper.OrderStatusViewState
import com.renretix.orderstatus.view.dialogs.DeliveryByDialog
import com.renretix.orderstatus.view.dialogs.ErrorDialog
import com.renretix.orderstatus.view.dialogs.ErrorDialogCallback
import com.renretix.orderstatus.view.fragments.OrderStatusFormFragment
import com.renretix.orderstatus.view.fragments.OrderStatusSheetFragment
import com.renretix.orderstatus.view.fragments.OrderStatusStateFragment
import com.renretix.orderstatus.view.uimodels.Section
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Besides showing the order, the class answers the error dialog (retry or accept), the help dialog
 * (help line or call) and the toolbar's navigation icon.
 */
class OrderStatusActivity : OrderStatusBaseActivity<OrderStatusOrderStatusActivityLayoutBinding>(), ErrorDialogCallback, MarketPlaceHelpDialogListener, CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {

    override val layoutResourceId: Int = R.layout.order_status_order_status_activity_layout

    /**
     * Created on first use, which happens in initViewModel or in onCreate's binding assignment,
     * whichever runs first.
     */
    private val viewModel: OrderStatusViewModel by lazy {
        getViewModel()
    }

    private val orderStatusController: OrderStatusController by lazy {
        getKoin().rootScope.get()
    }

    private val navigationCommandI: NavigationCommandI by lazy {
        getKoin().rootScope.get()
    }

    /**
     * These hold their defaults until the intent is read. Every initDataRequest sends these same
     * stored values again.
     */
    private var isMockMode: Boolean = false
    private var orderId: Long = DEFAULT_ORDER_ID
    private var origin: String = String.empty()

    companion object {
        private const val DEFAULT_ORDER_ID = 0L
        private const val SCHEME = "tel"

        private const val ARG_ORDER_ID = "arg_order_id"
        private const val ARG_ORIGIN = "arg_origin"
        private const val ARG_USE_MOCK_RESPONSE = "arg_use_mock_response"

        // getIntent already puts the three extras and the flag, and the bundle added here writes
        // the same keys with the same values. FLAG_ACTIVITY_NEW_TASK lets a context that is not an
        // activity start the screen.
        fun createAndLaunchInstance(context: Context, orderId: Long, origin: String, useMockResponse: Boolean = false) {
            val intent = getIntent(context, orderId, origin, useMockResponse)
            val bundle = Bundle()
            bundle.putLong(ARG_ORDER_ID, orderId)
            bundle.putString(ARG_ORIGIN, origin)
            bundle.putBoolean(ARG_USE_MOCK_RESPONSE, useMockResponse)
            intent.putExtras(bundle)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        // Use this for callers that start the activity themselves.
        fun getIntent(context: Context, orderId: Long, origin: String, useMockResponse: Boolean = false): Intent =
            Intent(context, OrderStatusActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putLong(ARG_ORDER_ID, orderId)
                bundle.putString(ARG_ORIGIN, origin)
                bundle.putBoolean(ARG_USE_MOCK_RESPONSE, useMockResponse)
                putExtras(bundle)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
    }

    /**
     * Each view model stream is tied to one handler below. The handlers only run while the
     * activity's lifecycle lets the observers deliver.
     */
    override fun initViewModel() {
        super.initViewModel()
        observe(viewModel.showErrorDialog, ::showErrorDialog)
        observe(viewModel.closeScreen, ::closeScreen)
        observe(viewModel.actionData, ::onActionClicked)
        observe(viewModel.sectionHelpClick, ::onHelpClick)
        observe(viewModel.showDeliveryInfoDialog, ::onShowInfoDialog)
        observe(viewModel.orderStatusViewState, ::handleViewState)
    }

    /**
     * A missing order id gives 0 and a missing mock flag gives false. The fields must be filled
     * before initDataRequest, which passes them on to the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?, binding: OrderStatusOrderStatusActivityLayoutBinding) {
        binding.viewModel = viewModel
        orderId = intent.getLongExtra(ARG_ORDER_ID, DEFAULT_ORDER_ID)
        origin = intent.getStringExtra(ARG_ORIGIN)
        isMockMode = intent.getBooleanExtra(ARG_USE_MOCK_RESPONSE, false)
        translucentStatusBarNoTint()
        StatusBarUtil.setLightMode(this)
        initDataRequest()
    }

    /**
     * The toolbar back icon closes the screen the same way the back button does.
     */
    override fun onNavigationIconClick() = closeScreen(true)

    /**
     * Retrying reuses the order id, origin and mock mode already stored in the view model.
     */
    override fun onClickRetryErrorButton() = viewModel.getOrderStatus()

    override fun onClickAcceptErrorButton() {
        navigationCommandI.gotoShopList(this)
        finish()
    }

    /**
     * The orderId, origin and mock flag are read again from the new intent, so the reload shows
     * the order it asks for.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        orderId = this.intent.getLongExtra(ARG_ORDER_ID, DEFAULT_ORDER_ID)
        origin = this.intent.getStringExtra(ARG_ORIGIN)
        isMockMode = this.intent.getBooleanExtra(ARG_USE_MOCK_RESPONSE, false)
        initDataRequest()
    }

    /**
     * This also runs right after the first onCreate, so the refresh follows the request that
     * initDataRequest just started.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshOrderStatus()
    }

    /**
     * closeScreen runs first, so the view model's finish hook and any shop-list navigation happen
     * before super.onBackPressed finishes the activity.
     */
    override fun onBackPressed() {
        closeScreen(true)
        super.onBackPressed()
    }

    private fun handleViewState(orderStatusViewState: OrderStatusViewState) {
        // UpdateOrderStatus reloads everything with the stored parameters. The three Load states
        // swap the content fragment. Any other state is ignored here.
        when (orderStatusViewState) {
            is OrderStatusViewState.UpdateOrderStatus -> initDataRequest()
            is OrderStatusViewState.ClearFragments -> clearFragments()
            is OrderStatusViewState.LoadOrderStatusForm -> loadOrderStatusContent(OrderStatusFormFragment.newInstance())
            is OrderStatusViewState.LoadOrderStatusBottomSheet -> loadOrderStatusContent(OrderStatusSheetFragment.newInstance())
            is OrderStatusViewState.LoadOrderStatusError -> loadOrderStatusContent(OrderStatusStateFragment.newInstance(orderStatusViewState.orderStatusScreenType.screenType))
            else -> Unit
        }
    }

    /**
     * Old fragments are removed first so that stale content does not stay while the new request
     * loads. The parameters are set before getOrderStatus so the request uses them.
     */
    private fun initDataRequest() {
        clearFragments()
        viewModel.origin = origin
        viewModel.orderId = orderId
        viewModel.enableMockMode(isMockMode)
        viewModel.getOrderStatus()
    }

    private fun loadOrderStatusContent(fragment: Fragment) =
        orderStatusController.loadOrderStatusFragment(supportFragmentManager, R.id.fl_order_status, fragment)

    /**
     * Every fragment in the manager is removed, each in its own asynchronous commit. This includes
     * dialogs shown through supportFragmentManager.
     */
    private fun clearFragments() {
        supportFragmentManager.fragments.forEach {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    /**
     * With false nothing happens. When origin matches PUSH, SHOP_LIST or CONFIRMATION, the shop
     * list reloads and this method does not call finish. Any other origin, including an empty one,
     * only finishes.
     */
    private fun closeScreen(shouldCloseScreen: Boolean) {
        if (shouldCloseScreen) {
            viewModel.onFinishOrderStatus()
            when (origin) {
                OrderStatusOrigin.PUSH.origing,
                OrderStatusOrigin.SHOP_LIST.origing,
                OrderStatusOrigin.CONFIRMATION.origing -> {
                    navigationCommandI.gotoShopListReload(this)
                }
                else -> finish()
            }
        }
    }

    private fun onActionClicked(info: WrapperSectionInfoData) {
        // RECEIPT passes the order's details on to the receipt screen. PHONE opens the dialer with
        // the marketplace number filled in, without placing the call. Other actions do nothing.
        when (info.action) {
            Section.Action.RECEIPT -> navigationCommandI.gotoOrderStatusReceipt(
                this,
                info.orderId,
                info.orderState,
                info.shopName,
                info.businessType,
                info.orderDate
            )
            Section.Action.PHONE -> startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts(SCHEME, info.phoneMarketPlace, null)))
            else -> {
            }
        }
        // The slide-in transition is applied after every action, including ones that opened
        // nothing.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_change)
    }

    /** An order the shop delivers itself asks first whether to call the shop or go to the online help. */
    private fun onHelpClick(orderId: Long) {
        // A null response, or any type other than vendor delivery, skips the dialog and goes
        // straight to the help line.
        if (viewModel.orderStatusResponse?.type == DeliveryType.VENDOR_DELIVERY.value) {
            MarketPlaceHelpDialog.newInstance(viewModel.orderStatusResponse?.vendorPhone).also { it.setListener(this) }
                .show(supportFragmentManager, MarketPlaceHelpDialog::class.simpleName)
            return
        }
        onClickHelpLine()
    }

    /**
     * This runs either from the help dialog's listener or directly from onHelpClick. Both paths
     * open the help chat for the stored orderId.
     */
    override fun onClickHelpLine() {
        navigationCommandI.gotoHelpChat(this, orderId, "orderstatus", "alan")
        overridePendingTransition(R.anim.slide_in_up, R.anim.no_change)
    }

    /**
     * Uri.fromParts with the tel scheme builds a tel: URI from the vendor phone, and ACTION_DIAL
     * only fills the dialer.
     */
    override fun onClickCallMarketPlace() = startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts(SCHEME, viewModel.orderStatusResponse?.vendorPhone, null)))

    private fun onShowInfoDialog(dialogData: DialogData) =
        DeliveryByDialog.newInstance(dialogData.title, dialogData.description).show(supportFragmentManager, DeliveryByDialog::class.simpleName)

    /**
     * False does nothing. The dialog cannot be cancelled, so the user has to pick retry or accept.
     * The callback is attached right after show, on the same dialog instance.
     */
    private fun showErrorDialog(showError: Boolean) {
        if (showError) {
            ErrorDialog.newInstance().apply {
                this.isCancelable = false
                show(supportFragmentManager, ErrorDialog::class.simpleName)
                setCallback(this@OrderStatusActivity)
            }
        }
    }
}
