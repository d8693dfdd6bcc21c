/*
 * Shows a vertical list of alliance restaurants backed by a SubscribedAllianceViewModel that is
 * fetched with the host activity present, and swaps to an empty-state text and icon when the view
 * model reports no content. The view model drives navigation through numeric NavigationEvent
 * codes. This fragment turns those codes into dialogs through PreOrderDialogManager or into a
 * shop-detail screen through ShopDetailFlows. A finished pre-order dialog reports back through
 * onFinishPreOrderDialog, which hands the shop to the view model. initViewModel must run before
 * onCreateView, because the lateinit view model is read there and would throw if unset.
 */
package com.renretix.loyalties.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renretix.R
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.views.BaseMVVMFragment
import com.renretix.commons.flows.shopping.ShopDetailFlows
import com.renretix.databinding.FragmentDiscountsAllianceDetailBinding
import com.renretix.extensions.ContextUtils
import com.renretix.loyalties.viewmodels.SubscribedAllianceViewModel
import com.renretix.loyalties.viewmodels.SubscribedAllianceViewModel.ChannelNavigationEvent
import com.renretix.models.enums.ShopDetailEnumOrigin
import com.renretix.models.models.shopping.Shop
import com.renretix.shoplist.dialogs.PreOrderDialogManager
import javax.inject.Inject
import org.koin.android.ext.android.inject

class DiscountsAllianceDetailFragment : BaseMVVMFragment<FragmentDiscountsAllianceDetailBinding>(), PreOrderDialogManager.PreOrderDialogListener {
    /**
     * Filled by initializeInjector through the activity's UI component; if there is no activity or
     * no component, it stays unset and any use throws.
     */
    @Inject
    lateinit var preOrderDialogManager: PreOrderDialogManager
    private lateinit var viewModel: SubscribedAllianceViewModel
    private val shopDetailFlows: ShopDetailFlows by inject()

    override fun getLayout(): Int {
        return R.layout.fragment_discounts_alliance_detail
    }

    private fun showPreOrderAdviceDialog(navigationEvent: ChannelNavigationEvent) {
        // Passes this fragment as the listener, so the dialog's result comes back through
        // onFinishPreOrderDialog.
        preOrderDialogManager.loadDialog(fragmentManager, navigationEvent.shop, navigationEvent.vertical, this)
    }

    private fun showShopDetail(navigationEvent: ChannelNavigationEvent, isPickUp: Boolean = false) {
        // Returns silently while detached, so the requireActivity call below cannot throw.
        if (activity == null) {
            return
        }

        val activity: FragmentActivity = requireActivity()

        startShopDetailActivity(activity, navigationEvent, isPickUp)
    }

    private fun showShopDetailPickUp(navigationEvent: ChannelNavigationEvent) {
        showShopDetail(navigationEvent, true)
    }

    private fun startShopDetailActivity(activity: Activity, navigationEvent: ChannelNavigationEvent, isPickUp : Boolean = false) {
        shopDetailFlows.startShopDetail(
            context = activity,
            shop = navigationEvent.shop,
            requestCode = 8) {
             // Tags the launch with the subscription-program origin and the pick-up flag; for
             // example, code 4 arrives here with isPickUp true.
             withOrigin(ShopDetailEnumOrigin.SUBSCRIPTION_PROGRAM.value)
                 .withPickUp(isPickUp)
        }
    }

    override fun initViewModel() {
        activity?.let {
            // Returns on success; a missing activity or a null view model falls through to the
            // exception below.
            getViewModel(SubscribedAllianceViewModel::class.java, true)?.let { viewModel ->
                this.viewModel = viewModel
                return
            }
        }
        throw Exception(getString(R.string.invalid_activity))
    }

    override fun initializeInjector() {
        activity?.let { (ContextUtils.getUiComponent(it))?.inject(this) }
    }

    override fun navigation(it: NavigationEvent<*>) {
        // 1: pick-up point, 2: pre-order advice, 3: shop detail, 4: shop detail with pick-up
        when (it.code) {
            // Each branch casts data to ChannelNavigationEvent, so other data types throw
            // ClassCastException, while codes outside 1 to 4 are ignored.
            1 -> showPickUpPointDialog(it.data as ChannelNavigationEvent)
            2 -> showPreOrderAdviceDialog(it.data as ChannelNavigationEvent)
            3 -> showShopDetail(it.data as ChannelNavigationEvent)
            4 -> showShopDetailPickUp(it.data as ChannelNavigationEvent)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.restaurantsRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.viewModel = viewModel
        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed; true means
        // empty, which hides the list and shows the text and icon, and false reverses that.
        viewModel.restaurantSectionVisibility.observe(viewLifecycleOwner, Observer<Boolean> { contentIsEmpty ->
            if (contentIsEmpty) {
                binding.restaurantsRecycler.visibility = View.GONE
                binding.emptyAllianceText.visibility = View.VISIBLE
                binding.emptyAllianceIcon.visibility = View.VISIBLE
            } else {
                binding.restaurantsRecycler.visibility = View.VISIBLE
                binding.emptyAllianceText.visibility = View.GONE
                binding.emptyAllianceIcon.visibility = View.GONE
            }
        }
        )
        // Sets up the adapter and then requests the restaurants, and both run again on every view
        // creation.
        viewModel.initAdapter()
        viewModel.getChannelsRestaurants()
        return binding.root
    }

    override fun onFinishPreOrderDialog(shop: Shop) {
        viewModel.onFinishPreOrderDialog(shop)
    }

    fun showPickUpPointDialog(navigationEvent: ChannelNavigationEvent) {
        preOrderDialogManager.loadDialog(
            childFragmentManager,
            navigationEvent.shop,
            navigationEvent.vertical,
            this,
            true
        )
    }

    companion object {

        @JvmStatic
        fun newInstance(): DiscountsAllianceDetailFragment {
            val fragment = DiscountsAllianceDetailFragment()
            // The arguments bundle is attached but empty, because the fragment reads all its data
            // from the shared view model.
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
