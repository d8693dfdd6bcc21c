/*
 * Hosts the user's orders screen: a toolbar, a tab strip bound to a ViewPager of order-list
 * fragments, and an empty-state layout whose button leads to the shop list. The fragments report
 * through the BaseOrdersViewModel's navigation events. The activity keeps two flags for whether
 * the pending and confirmed lists are empty, and it recomputes which views are visible each time
 * one of them changes. An isPush flag, read from the launch intent or the saved state, decides
 * whether back goes to the shop list or simply closes the screen.
 */
package com.renretix.userorders.view.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.renretix.R
import com.renretix.baseui.components.views.CustomPrimaryToolbar
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.views.BaseMVVMActivity
import com.renretix.extensions.ContextUtils
import com.renretix.userorders.view.adapter.UserOrdersAdapter
import com.renretix.userorders.view.fragments.FragmentOrdersConfirmed
import com.renretix.userorders.viewmodels.BaseOrdersViewModel
import kotlinx.android.synthetic.main.new_user_orders_activity.*

/**
 * Screen that manage the users orders.
 */
class OrdersActivity : BaseMVVMActivity(), CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {

    private lateinit var viewModel: BaseOrdersViewModel
    // True when the screen was opened from a push notification; kept across recreation through
    // onSaveInstanceState.
    var isPush: Boolean = false
    var pagerSwipe: Boolean = false
    // Last ViewPager scroll state seen; it starts at -1, so the first state change always sets
    // pagerSwipe to true.
    private var savedPosition: Int = -1
    // Both emptiness flags start false, so the tabs and pager stay visible until a fragment
    // reports an empty list.
    private var confirmedListEmpty: Boolean = false

    private var pendingListEmpty: Boolean = false

    public override fun initializeInjector() {
        val uiComponent = ContextUtils.getUiComponent(this)
        uiComponent.inject(this)
    }

    override fun initViewModel() {
    }

    override fun navigation(it: NavigationEvent<*>) {
    }

    /**
     * Forwards the result to the confirmed orders fragments.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded by hand to every FragmentOrdersConfirmed in the fragment manager;
        // other fragments do not receive them here.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is FragmentOrdersConfirmed) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    companion object {

        const val KEY_PUSH_ORDER_DEEPLINKING: String = "push_order_deeplinking"

        /**
         * Order Intent creator.
         *
         * @param sourceActivity The Activity that launch the feature.
         * @param isPush Flag that indicate if the intent data come from push notification
         *
         * @return The Order intent with the expected data.
         */
        @JvmStatic
        fun getIntent(sourceActivity: Activity, isPush: Boolean): Intent {
            val intent = Intent(sourceActivity, OrdersActivity::class.java)
            intent.putExtra(KEY_PUSH_ORDER_DEEPLINKING, isPush)
            // For a push launch the new task replaces any existing one, so this screen becomes the
            // task root; that is why back is rerouted to the shop list when isPush is set.
            if (isPush) {
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            return intent
        }
    }

    /**
     * Initialize the events about Fragments.
     */
    private fun initFragmentsEvents() {
        viewModel = getViewModel(BaseOrdersViewModel::class.java)
        // The event code selects the reaction, and data is cast to Boolean for the two emptiness
        // events, so those events must carry a Boolean or the cast throws.
        viewModel.navigation.observe(this, Observer {
            when (it.code) {
                34 -> {
                    showNavigationsViews()
                }
                // pending orders list emptiness changed
                37 -> {
                    pendingListEmpty = it.data as Boolean
                    showNavigationsControls()
                }
                // confirmed orders list emptiness changed
                33 -> {
                    confirmedListEmpty = it.data as Boolean
                    showNavigationsControls()
                }
            }
        })
    }

    /**
     * Initialize the view pager.
     */
    private fun initViewPager() {
        user_orders_viewpager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // With ViewPager's scroll states (idle 0, dragging 1, settling 2), the flag is
                // true while the state rises, as in 0 to 1 or 1 to 2, and false on the drop from 2
                // back to idle 0.
                pagerSwipe = savedPosition < state
                savedPosition = state
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }
        })
    }

    public override fun onBackPressed() {
        if (isPush) {
            // A push launch has no screen behind it, so back opens the shop list instead; the exit
            // animation below runs in both cases.
            viewModel.navigationUtils.gotoShopList(this)
        } else {
            super.onBackPressed()
        }
        overridePendingTransition(R.anim.no_change, R.anim.out_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_user_orders_activity)
        custom_primary_toolbar.setNavigationClickListener(this)
        val adapter = UserOrdersAdapter(this, supportFragmentManager)
        user_orders_viewpager.adapter = adapter

        // The adapter is attached first so the tab layout can build its tabs from the pager's
        // pages.
        user_orders_tabs.setupWithViewPager(user_orders_viewpager)

        // On recreation the saved flag wins; on a fresh start the bundle is null, so the intent
        // extra is used, defaulting to false.
        isPush = savedInstanceState?.getBoolean(KEY_PUSH_ORDER_DEEPLINKING) ?: intent.getBooleanExtra(KEY_PUSH_ORDER_DEEPLINKING, false)

        // The button listener reads viewModel only when clicked, so it can be set before
        // initFragmentsEvents assigns viewModel.
        setClickListener()
        initViewPager()
        initFragmentsEvents()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_PUSH_ORDER_DEEPLINKING, isPush)
    }

    override fun onNavigationIconClick() {
        onBackPressed()
    }

    /**
     * Show the order list empty view to shop list.
     */
    fun processEmptyViewToShopList() {
        orders_empty_layout.visibility = View.VISIBLE
    }

    /**
     * Set click listener to empty button.
     */
    fun setClickListener() {
        empty_orders_button.setOnClickListener {
            viewModel.navigationUtils.gotoShopList(this)
        }
    }

    /**
     * Select a tab according to its position.
     *
     * @param originTabOrientation Tab position.
     */
    fun setSeletedTab(originTabOrientation: Int) {
        user_orders_tabs.getTabAt(originTabOrientation)?.select()
    }

    /**
     * Show the tabs, the pager or the empty view according to which lists are empty.
     */
    fun showNavigationsControls() {
        // When only the confirmed list is empty, no branch matches and the tabs and pager keep
        // their current visibility; when only the pending list is empty, the tab at index 1 is
        // selected.
        if (!pendingListEmpty && !confirmedListEmpty) {
            user_orders_tabs.visibility = View.VISIBLE
            user_orders_viewpager.visibility = View.VISIBLE
        } else if (pendingListEmpty && confirmedListEmpty) {
            user_orders_viewpager.visibility = View.GONE
            user_orders_tabs.visibility = View.GONE
            processEmptyViewToShopList()
        } else if (pendingListEmpty && !confirmedListEmpty) {
            user_orders_tabs.visibility = View.VISIBLE
            user_orders_viewpager.visibility = View.VISIBLE
            setSeletedTab(1)
        }
        // The toolbar is shown whichever branch ran.
        custom_primary_toolbar.visibility = View.VISIBLE
    }

    /**
     * Hide the empty view and show the navigation controls.
     */
    fun showNavigationsViews() {
        // The empty layout is hidden here first because showNavigationsControls can show it but
        // never hides it.
        orders_empty_layout.visibility = View.GONE
        showNavigationsControls()
    }
}
