/*
 * Shows the user's favourite shops in a pull-to-refresh list, loading them through
 * FavoritesViewModel with the origin the screen was opened from. The view model reports each load
 * as a result, and the activity reacts: on success it shows the list, on an empty result it shows
 * an empty-state view, and on failure it shows a retry dialog that reloads with the same origin.
 * Taps on a favourite icon go to AddFavoriteViewModel. Navigation events from the view model open
 * a pre-order dialog or go straight to shop detail.
 */
package com.renretix.favorites

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renretix.R
import com.renretix.activities.customviews.emptyview.EmptyView
import com.renretix.activities.dialogs.RetriableErrorDialog
import com.renretix.activities.dialogs.RetriableErrorDialogListener
import com.renretix.baseui.components.views.CustomPrimaryToolbar
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.baseui.views.BaseMVVMActivity
import com.renretix.command.ShopNavigationEvent
import com.renretix.commons.flows.shopping.ShopDetailFlows
import com.renretix.databinding.UserFavoritesBinding
import com.renretix.extensions.ContextUtils
import com.renretix.models.enums.ShopDetailEnumOrigin
import com.renretix.models.models.shopping.Shop
import com.renretix.presenters.base.ErrorDialogConfiguration
import com.renretix.presenters.base.Retriable
import com.renretix.shoplist.dialogs.PreOrderDialogManager
import kotlin.jvm.JvmStatic
import org.koin.android.ext.android.getKoin

class FavoritesActivity : BaseMVVMActivity(), CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {

    private lateinit var binding: UserFavoritesBinding
    private lateinit var favoriteViewModel: FavoritesViewModel
    private lateinit var updateViewModel: AddFavoriteViewModel
    private lateinit var origin: String
    /**
     * Created when the activity is constructed, so the same dialog instance is reused for every
     * failed load; its retry and accept callbacks are attached in initViewModel.
     */
    private val retriableDialog: RetriableErrorDialog = RetriableErrorDialog.newInstance(ErrorDialogConfiguration.NETWORK_ERROR)
    /**
     * Fetched from the Koin root scope only on first use, which happens in navigation when a shop
     * detail screen is opened.
     */
    private val shopDetailFlows: ShopDetailFlows by lazy {
        getKoin().rootScope.get<ShopDetailFlows>()
    }

    companion object {

        const val MY_DATA_ORIGIN = "my_data"
        const val SIDE_MENU_ORIGIN = "sidemenu"

        @JvmStatic
        fun getIntent(activity: Activity, origin: String = SIDE_MENU_ORIGIN): Intent =
            Intent(activity, FavoritesActivity::class.java).putExtra("origin", origin)
    }

    override fun initViewModel() {
        favoriteViewModel = getViewModel(FavoritesViewModel::class.java)
        updateViewModel = getViewModel(AddFavoriteViewModel::class.java)
        // Retry reloads with the stored origin, and accepting the dialog closes the screen
        // instead.
        retriableDialog.setRetriable(object : Retriable {
            override fun retry() {
                favoriteViewModel.load(origin)
            }
        })
        retriableDialog.setListener(object : RetriableErrorDialogListener {
            override fun onClickAcceptButton() {
                onBackPressed()
            }
        })
    }

    override fun initializeInjector() {
        ContextUtils.getUiComponent(this).inject(this)
    }

    private fun initSwipeToRefresh(b: SwipeRefreshLayout) {
        b.setColorSchemeResources(R.color.red, R.color.red, R.color.red, R.color.red)
        // The spinner is turned off at once rather than when loading ends, so a pull only starts a
        // reload and gives no progress feedback.
        b.setOnRefreshListener { if (b.isRefreshing) b.isRefreshing = false; favoriteViewModel.load(origin) }
    }

    private fun loadObservers() {
        favoriteViewModel.apply {
            // Results other than FAIL, SUCCESS and EMPTY are ignored.
            errorVisibility.observe(this@FavoritesActivity, Observer {
                when (it.result) {
                    BaseViewModel.RESULT.FAIL -> onErrorDialog()
                    BaseViewModel.RESULT.SUCCESS -> onSuccessResult()
                    BaseViewModel.RESULT.EMPTY -> onErrorResult()
                    else -> Unit
                }
            })
            // Favourite toggles in the list are handled by the update view model, not by the one
            // that loads the list.
            adapter.favouriteClickedListener = updateViewModel
        }

        binding.customPrimaryToolbar.setNavigationClickListener(this)
    }

    private fun loadOrigin(savedInstanceState: Bundle?) {
        // A saved "origin" string wins over the launch intent's extra.
        origin = savedInstanceState?.getString("origin") ?: intent.getStringExtra("origin")
    }

    private fun onErrorDialog() {
        retriableDialog.show(supportFragmentManager, RetriableErrorDialog::class.java.simpleName)
    }

    private fun onErrorResult() {
        binding.swipeRefreshLayout.visibility = View.GONE
        // Disabling the layout stops pull-to-refresh while the empty view covers the screen;
        // onSuccessResult turns it back on.
        binding.swipeRefreshLayout.isEnabled = false

        // The empty view is attached to the layout's root, and its action opens the shop list.
        EmptyView(this, binding.root as ViewGroup)
            .icon(R.drawable.favorites_empty)
            .action(R.string.see_shops)
            .title(R.string.favorites_none_favorites_yet)
            .description(R.string.favorites_none_favorites_yet2)
            .listener {
                favoriteViewModel.navigationUtils.gotoShopListReload(this@FavoritesActivity)
            }.show()
    }

    private fun onSuccessResult() {
        binding.swipeRefreshLayout.visibility = View.VISIBLE
        binding.swipeRefreshLayout.isEnabled = true

        // Checking visibility first means a success that follows no failure leaves the dialog
        // alone.
        if (retriableDialog.isVisible) {
            retriableDialog.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.user_favorites)

        binding.favoritesRecycler.layoutManager = LinearLayoutManager(this,
            LinearLayoutManager.VERTICAL, false)

        initSwipeToRefresh(binding.swipeRefreshLayout)

        // This reads favoriteViewModel, so initViewModel must already have run, or the lateinit
        // access throws. Observers are attached before the load below so that its first result is
        // handled.
        loadObservers()

        binding.viewModel = favoriteViewModel

        // The origin must be set before the load, because load takes it as an argument.
        loadOrigin(savedInstanceState)

        favoriteViewModel.load(origin)
    }

    override fun navigation(it: NavigationEvent<*>) {
        // Each handled code expects a ShopNavigationEvent as data, and the cast throws for any
        // other type. Codes not listed here are ignored.
        when (it.code) {
            // pre-order dialog, then shop detail
            1 -> {
                val shopCommonInfoVO = it.data as ShopNavigationEvent
                favoriteViewModel.preOrderDialogManager.loadDialog(supportFragmentManager,
                    shopCommonInfoVO.shop, object : PreOrderDialogManager.PreOrderDialogListener {

                        override fun onFinishPreOrderDialog(shop: Shop) {
                            shopDetailFlows.startShopDetail(this@FavoritesActivity, shop, 8) {
                                // After the pre-order dialog, shop detail opens with the
                                // MY_ACCOUNT origin, while code 2 uses MY_FAVORITE.
                                withOrigin(ShopDetailEnumOrigin.MY_ACCOUNT.value)
                            }
                        }
                    })
            }
            // shop detail directly
            2 -> {
                val shopCommonInfoVO = it.data as ShopNavigationEvent
                shopDetailFlows.startShopDetail(this, shopCommonInfoVO.shop, 8) {
                    withOrigin(ShopDetailEnumOrigin.MY_FAVORITE.value)
                }
            }
            // pre-order dialog for pickup, then shop detail
            3 -> {
                val shopCommonInfoVO = it.data as ShopNavigationEvent
                // Differs from code 1 only by passing true to loadDialog and adding
                // withPickUp(true) when shop detail opens.
                favoriteViewModel.preOrderDialogManager.loadDialog(supportFragmentManager, shopCommonInfoVO.shop, true,
                    object : PreOrderDialogManager.PreOrderDialogListener {
                        override fun onFinishPreOrderDialog(shop: Shop) {
                            shopDetailFlows.startShopDetail(this@FavoritesActivity, shop, 8) {
                                withPickUp(true).withOrigin(ShopDetailEnumOrigin.MY_ACCOUNT.value)
                            }
                        }
                    }
                )
            }
            // service unavailable
            503 -> {
                favoriteViewModel.navigationUtils.gotoUnavailableServicePage(this)
            }
        }
    }

    override fun onNavigationIconClick() {
        // The toolbar's navigation icon acts the same as the system back button.
        onBackPressed()
    }
}
