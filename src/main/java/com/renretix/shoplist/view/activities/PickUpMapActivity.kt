/*
 * Hosts a map screen for choosing a pickup point. A static start call records which intent extras
 * are required and launches the activity. onCreate then builds a PickUpMapArgument from those
 * extras and passes it to PickUpMapViewModel. The activity observes two view model streams: a
 * selected pickup point opens the shop detail flow, and UI events drive the progress dialog, the
 * title, a tooltip message and closing. The required-extras list is companion state shared by all
 * instances, so it holds whatever the most recent start overload wrote; launching the activity
 * another way reuses that list as it stands.
 */
package com.renretix.shoplist.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import com.renretix.baseui.components.mvvm.ViewModelAccessor
import com.renretix.baseui.components.tooltip.Tooltip
import com.renretix.baseui.components.tooltip.TooltipView
import com.renretix.baseui.utils.ui.StatusBarUtil
import com.renretix.baseui.views.BaseInitializedActivity
import com.renretix.commons.flows.shopping.ShopDetailFlows
import com.renretix.shoplist.R
import com.renretix.shoplist.businesslogic.viewmodels.PickUpMapViewModel
import com.renretix.shoplist.databinding.ActivityPickUpMapBinding
import com.renretix.shoplist.extensions.asUiModel
import com.renretix.shoplist.view.activities.arg.PickUpMapArgument
import com.renretix.shoplist.view.uimodels.PickUpMapUiEvent
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

class PickUpMapActivity : BaseInitializedActivity(), ViewModelAccessor {

    /**
     * Resolved lazily from the Koin root scope, so the lookup first happens when a pickup point is
     * selected.
     */
    private val shopDetailFlows: ShopDetailFlows by lazy { getKoin().rootScope.get() }

    private val viewModel by viewModel<PickUpMapViewModel>()

    private lateinit var binding: ActivityPickUpMapBinding

    private var tooltip: TooltipView? = null

    companion object {
        private const val TOOLTIP_DISMISS = 0L
        private const val TOOLTIP_DURATION = 300L
        private const val DURATION_NOTE = 500L
        private const val ORIGIN_PICKUP_MAP = "pickup"

        /**
         * Each start overload clears and refills this list before launching, and init passes it to
         * the argument builder as the set of extras that must be present.
         */
        private val requiredArgument = mutableListOf<String>()

        // Replaces the extras that PickUpMapArgument must find in the launching intent
        private fun addArgument(vararg value: String) {
            requiredArgument.apply {
                clear()
                addAll(value)
            }
        }

        fun start(context: Context, businessType: String) {
            addArgument("extra_business_type")
            val intent = Intent(context, PickUpMapActivity::class.java)
                .apply {
                    putExtra("extra_business_type", businessType)
                }
            context.startActivity(intent)
        }

        /**
         * Deep-link overload: all four extras become required, with the coordinates stored as
         * Double extras.
         */
        fun start(context: Context, businessType: String, deepLinkUrl: String, lat: Double, lng: Double) {
            addArgument("extra_business_type", "extra_deep_link", "extra_lat", "extra_lng")
            val intent = Intent(context, PickUpMapActivity::class.java)
                .apply {
                    putExtra("extra_business_type", businessType)
                    putExtra("extra_deep_link", deepLinkUrl)
                    putExtra("extra_lat", lat)
                    putExtra("extra_lng", lng)
                }
            context.startActivity(intent)
        }
    }

    override val lifecycleOwner: LifecycleOwner
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.setStatusBarLightTextColor(this)
        super.onCreate(savedInstanceState)
        binding = ActivityPickUpMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The action bar, including its showTitle request to the view model, is set up before init
        // registers the event observers.
        setUpActionBar(binding.pickupToolbar)
        init(intent)
    }

    private fun init(intent: Intent?) {
        // If any listed extra is absent, the builder throws ArgumentRequired and the activity
        // finishes without observing or initializing the view model. For example, if the deep-link
        // overload set the list but an intent carries only extra_business_type, the missing
        // extra_deep_link causes the activity to close.
        try {
            val pickUpMapArgument = PickUpMapArgument.Builder(intent?.extras)
                .setRequiredArgument(requiredArgument)
                .build()
            registerObservable(viewModel)
            viewModel.init(pickUpMapArgument.asUiModel())
        } catch (argumentRequired: PickUpMapArgument.ArgumentRequired) {
            finish()
        }
    }

    private fun registerObservable(viewModel: PickUpMapViewModel) {
        // Every selection opens shop detail for that point's id and business type, marked as a
        // pickup and tagged with the "pickup" origin.
        viewModel.pickUpPointSelected.observe { pickUpPoint ->
            shopDetailFlows.startShopDetail(this, pickUpPoint.id, pickUpPoint.businessType) {
                withPickUp(true)
                    .withOrigin(ORIGIN_PICKUP_MAP)
            }
        }
        // A Navigate event is handled like a back press, and event types not matched here are
        // ignored.
        viewModel.pickUpMapUiEvent.observe { pickUpMapUiEvent ->
            when (pickUpMapUiEvent) {
                is PickUpMapUiEvent.Loading -> showLoadingIndicator(pickUpMapUiEvent.visible)
                is PickUpMapUiEvent.Title -> setTitle(pickUpMapUiEvent.titleMap)
                is PickUpMapUiEvent.OnlinePayment -> showToast(pickUpMapUiEvent.message)
                is PickUpMapUiEvent.Navigate -> onBackPressed()
                else -> Unit
            }
        }
    }

    private fun setUpActionBar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        viewModel.showTitle()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_nav_close)
    }

    private fun showLoadingIndicator(loading: Boolean) {
        if (loading) showProgressDialog() else cancelProgressDialog()
    }

    private fun showToast(content: String, @ColorRes color: Int = R.color.blue) {
        // Only one tooltip is shown at a time, so messages that arrive while it is visible are
        // dropped. onDismiss resets the field so the next message can be shown.
        if (tooltip == null)
            tooltip = Tooltip(this)
                .anchor(binding.pickupToolbar, Tooltip.Position.BOTTOM)
                .content(content)
                .setColor(color)
                .animate(Tooltip.Animation.FADE, TOOLTIP_DURATION)
                .animateOut(Tooltip.Animation.FADE, DURATION_NOTE)
                .dismissAfter(TOOLTIP_DISMISS)
                .dismissOnTouch(false)
                .applyPaddingOnTip(true)
                .noTip()
                .closeButton(true)
                .onDismiss { tooltip = null }
                .show()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The home item is the close icon set in setUpActionBar. Instead of finishing here, the
        // request goes to the view model, and a Navigate event from it triggers onBackPressed.
        return if (item?.itemId == android.R.id.home) {
            viewModel.onClosePickUpMap()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
