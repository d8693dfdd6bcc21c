/*
 * Lets the user pick one delivery time from a list and hands the choice back to the caller as an
 * activity result. onCreate copies the intent extras into the view model, sets up binding, list,
 * toolbar and select button, subscribes to the view model's LiveData, and only then asks it to
 * load items. Tapping a row records a tentative choice and enables the button. Pressing the button
 * asks the view model to confirm, and its selectedItem emission ends the screen with RESULT_OK.
 * The toolbar close returns RESULT_CANCELED, and the full-slot dialog returns
 * RESULT_NO_DELIVERY_TIME_AVAILABLE.
 */
package com.renretix.checkout.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renretix.baseui.components.divider.ItemDividerHelper
import com.renretix.baseui.components.views.CustomPrimaryToolbar
import com.renretix.baseui.views.BaseInitializedActivity
import com.renretix.baseui.views.BaseMVVMActivity
import com.renretix.checkout.R
import com.renretix.checkout.businesslogic.tracking.CheckoutEvent
import com.renretix.checkout.businesslogic.viewmodels.DeliveryTimeDataVo
import com.renretix.checkout.businesslogic.viewmodels.DeliveryTimeViewModel
import com.renretix.checkout.databinding.ActivityDeliveryTimeBinding
import com.renretix.checkout.view.adapter.DeliveryTimeOptionAdapter
import com.renretix.checkout.view.extensions.ErrorPreOrderTimeSlotFullDialogInteraction
import com.renretix.models.models.shopping.DeliveryDate
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.KoinComponent

class DeliveryTimeActivity : BaseMVVMActivity(), CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick, ErrorPreOrderTimeSlotFullDialogInteraction, KoinComponent {

    private lateinit var binding: ActivityDeliveryTimeBinding
    private lateinit var adapter: DeliveryTimeOptionAdapter<DeliveryDate>
    private val viewModel: DeliveryTimeViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the flag is already in place while the base class
        // initializes.
        BaseInitializedActivity.useLightMode = true
        super.onCreate(savedInstanceState)
        // Extras go into the view model first, so the checkout event, preselected time and
        // open-later flag are set before any loading starts.
        initUiAttr(intent)
        // This assigns the lateinit binding, so it must run before the calls below that read
        // binding.
        initDataBinding(viewModel)
        initRecyclerView(binding.container.recyclerElement)
        initToolbar(binding.customToolbarPrimary)
        initButtonSelect(binding)
        setObservable(viewModel)
        // Loading runs last, after the observers are attached, so the first emission reaches
        // setDeliveryTimes.
        getData(viewModel)
    }

    private fun getData(model: DeliveryTimeViewModel) {
        model.getDeliveryTimeItems()
    }

    /**
     * Drawable and enabled state change together, so the button never looks active while it
     * ignores taps, or the reverse.
     */
    private fun enableButtonSelect(enable: Boolean) {
        binding.buttonsContainer.buttonSelect.setBackgroundResource(if (enable) R.drawable.checkout_rounded_button_red else R.drawable.checkout_rounded_button_disabled)
        binding.buttonsContainer.buttonSelect.setEnabled(enable)
    }

    /**
     * The button starts disabled and only becomes active after a row tap or after loaded data
     * reports a selected position.
     */
    private fun initButtonSelect(binding: ActivityDeliveryTimeBinding) {
        binding.setShowButtonSelect(true)
        enableButtonSelect(false)
        binding.setTextButtonSelect(getString(R.string.text_button_select))
        binding.setOnClickButtonSelect(View.OnClickListener {
            val selectedItem = adapter.getSelectedItem()
            viewModel.updateDeliveryTime(selectedItem)
        })
    }

    private fun initDataBinding(model: DeliveryTimeViewModel) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_delivery_time)
        binding.setLifecycleOwner(this)
        binding.setViewModel(model)
    }

    private fun initRecyclerView(recyclerElement: RecyclerView) {
        val context = recyclerElement.context
        // A row tap only stores the item's data as the tentative choice. Nothing is returned to
        // the caller until the select button is pressed.
        adapter = DeliveryTimeOptionAdapter { item ->
            viewModel.updateSelectedDeliveryTime(item.data)
            enableButtonSelect(true)
        }
        recyclerElement.layoutManager = LinearLayoutManager(context)
        val padding = context.resources.getDimensionPixelSize(R.dimen.dimen_48dp)
        recyclerElement.addItemDecoration(
            ItemDividerHelper(context, padding, false)
        )
        recyclerElement.adapter = adapter
    }

    private fun initToolbar(toolbar: CustomPrimaryToolbar) {
        toolbar.setTitle(getString(R.string.text_title_delivery_time))
        toolbar.setNavigationClickListener(this)
        toolbar.setNavigationIcon(R.drawable.close_icon_black)
    }

    /**
     * Each extra is applied only when present. A missing open-later extra leaves the view model's
     * own value untouched.
     */
    private fun initUiAttr(intent: Intent?) {
        if (intent != null) {
            if (intent.hasExtra(EXT_CHECKOUT_EVENT)) {
                viewModel.checkoutEvent = intent.getParcelableExtra(EXT_CHECKOUT_EVENT)
            }
            if (intent.hasExtra(EXT_SELECTED_DELIVERY_TIME)) {
                viewModel.updateSelectedDeliveryTime(intent.getParcelableExtra(EXT_SELECTED_DELIVERY_TIME))
            }
            if (intent.hasExtra(EXT_OPEN_LATER)) {
                viewModel.openLater = intent.getBooleanExtra(EXT_OPEN_LATER, false)
            }
        }
    }

    /**
     * Every exit goes through here, including onResult, so each one plays the slide-out-up
     * animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_change, R.anim.slide_out_up)
    }

    /**
     * Called with no arguments, this cancels and returns an empty Intent. With a selection, the
     * date goes back under the same key used in the start intent, next to the bucket flag.
     * setResult must come before finish.
     */
    private fun onResult(resultCode: Int = Activity.RESULT_CANCELED, selected: DeliveryDate? = null, checkDeliveryByBucket: Boolean = true) {
        if (selected == null) {
            setResult(resultCode, Intent())
        } else {
            val result = Intent().apply {
                putExtra(EXT_SELECTED_DELIVERY_TIME, selected)
                putExtra(EXT_CHECK_DELIVERY_BY_BUCKET, checkDeliveryByBucket)
            }
            setResult(resultCode, result)
        }
        finish()
    }

    override fun onNavigationIconClick() {
        onResult()
    }

    /**
     * Any exception from scrolling is printed and swallowed, so a bad position does not stop the
     * list from showing.
     */
    private fun scrollToPosition(position: Int) {
        try {
            binding.container.recyclerElement.scrollToPosition(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The button is enabled only when the list is non-empty and a position is marked selected. An
     * empty list therefore keeps it disabled even with a flagged position.
     */
    private fun setDeliveryTimes(uiDeliveryTimes: DeliveryTimeDataVo) {
        adapter.setData(uiDeliveryTimes.preOrderTimes, uiDeliveryTimes.selectedPosition)
        scrollToPosition(uiDeliveryTimes.selectedPosition)
        enableButtonSelect(uiDeliveryTimes.preOrderTimes.isNotEmpty() && uiDeliveryTimes.isSelectedPosition)
    }

    private fun setObservable(viewModel: DeliveryTimeViewModel) {
        viewModel.items.observe(this, Observer { setDeliveryTimes(it) })
        viewModel.showError.observe(this, Observer {
            viewModel.showError(this, binding.buttonsContainer.root, R.string.error_text_preorder)
        })
        // Confirmation from the view model closes the screen with RESULT_OK, carrying the chosen
        // date and its checkLimitByBucket flag.
        viewModel.selectedItem.observe(this, Observer {
            onResult(Activity.RESULT_OK, it.data, it.checkLimitByBucket)
        })
        viewModel.available.observe(this, Observer {
            // Only a false value opens the error dialog. A true value is ignored.
            if (!it) {
                viewModel.showErrorModel(this, this@DeliveryTimeActivity.supportFragmentManager)
            }
        })
    }

    /**
     * The dialog action returns the custom code with an empty Intent and no date.
     */
    override fun onDialogAction() {
        onResult(RESULT_NO_DELIVERY_TIME_AVAILABLE)
    }

    companion object {
        private const val EXT_SELECTED_DELIVERY_TIME = "ext_selected_delivery_time"
        private const val EXT_CHECKOUT_EVENT = "ext_checkout_event"
        private const val EXT_OPEN_LATER = "ext_open_later"
        private const val EXT_CHECK_DELIVERY_BY_BUCKET = "ext_check_limit_by_bucket"
        const val RESULT_NO_DELIVERY_TIME_AVAILABLE = 400

        /**
         * JvmOverloads generates Java overloads for the defaulted parameters. The checkout event
         * is always put, even when null, so initUiAttr's hasExtra check passes and assigns
         * whatever was stored.
         */
        @JvmStatic
        @JvmOverloads
        fun getStartIntent(context: Context, selected: DeliveryDate, checkOutEvent: CheckoutEvent? = null, openLater: Boolean = false): Intent {
            return Intent(context, DeliveryTimeActivity::class.java).apply {
                putExtra(EXT_SELECTED_DELIVERY_TIME, selected)
                putExtra(EXT_OPEN_LATER, openLater)
                putExtra(EXT_CHECKOUT_EVENT, checkOutEvent)
            }
        }
    }
}
