/*
 * Shows the benefits of a subscribed alliance in a list and sends the view model's navigation
 * events to pre-order dialogs or to the shop detail screen. initViewModel must set viewModel
 * before onCreateView reads it, or the lateinit access throws. onCreateView binds the view model,
 * switches between the list and an empty state, and then starts both data requests through
 * initView. Completed pre-order dialogs call back into this fragment, which passes the chosen shop
 * on to the view model.
 */
package com.renretix.loyalties.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.renretix.R
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.views.BaseMVVMFragment
import com.renretix.commons.flows.shopping.ShopDetailFlows
import com.renretix.databinding.FragmentBenefitsAllianceDetailBinding
import com.renretix.extensions.ContextUtils
import com.renretix.loyalties.viewmodels.SubscribedAllianceViewModel
import com.renretix.models.enums.ShopDetailEnumOrigin
import com.renretix.models.models.shopping.Shop
import com.renretix.shoplist.dialogs.PreOrderDialogManager
import javax.inject.Inject
import org.koin.android.ext.android.getKoin

public class BenefitsAllianceDetailFragment : BaseMVVMFragment<FragmentBenefitsAllianceDetailBinding>(), PreOrderDialogManager.PreOrderDialogListener {

    private lateinit var viewModel: SubscribedAllianceViewModel

    @Inject
    lateinit var preOrderDialogManager: PreOrderDialogManager

    /**
     * Taken from the Koin root scope only on first use, so the lookup waits until the first shop
     * detail navigation.
     */
    private val shopDetailFlows: ShopDetailFlows by lazy {
        getKoin().rootScope.get()
    }

    /**
     * Codes 1 to 4 open the pick-up dialog, the pre-order advice dialog, shop detail, or shop
     * detail with pick-up, and other codes are ignored. Each case casts data to
     * ChannelNavigationEvent, so any other payload throws ClassCastException.
     */
    override fun navigation(it: NavigationEvent<*>) {
        val code = it.code
        when (code) {
            1 -> {
                showPickUpPointDialog(it.data as SubscribedAllianceViewModel.ChannelNavigationEvent)
            }
            2 -> {
                showPreOrderAdviceDialog(it.data as SubscribedAllianceViewModel.ChannelNavigationEvent)
            }
            3 -> {
                showShopDetail(it.data as SubscribedAllianceViewModel.ChannelNavigationEvent)
            }
            4 -> {
                showShopDetailPickUp(it.data as SubscribedAllianceViewModel.ChannelNavigationEvent)
            }
        }
    }

    /**
     * Uses the fragmentManager that hosts this fragment, while the pick-up dialog below uses
     * childFragmentManager and passes true as an extra argument.
     */
    private fun showPreOrderAdviceDialog(event: SubscribedAllianceViewModel.ChannelNavigationEvent) {
        preOrderDialogManager.loadDialog(fragmentManager, event.shop, event.vertical, this)
    }

    fun showPickUpPointDialog(navigationEvent: SubscribedAllianceViewModel.ChannelNavigationEvent) {
        preOrderDialogManager.loadDialog(childFragmentManager, navigationEvent.shop, navigationEvent.vertical, this, true)
    }

    /**
     * Returns without doing anything when the fragment is detached, because requireActivity would
     * throw then.
     */
    private fun showShopDetail(event: SubscribedAllianceViewModel.ChannelNavigationEvent, isPickUp: Boolean = false) {
        if(activity == null){
            return
        }
        startShopDetailActivity(requireActivity(), event, isPickUp)
    }

    private fun showShopDetailPickUp(event: SubscribedAllianceViewModel.ChannelNavigationEvent) {
        showShopDetail(event, true)
    }

    /**
     * Both adapters are set up before rendererAdapter is attached to the list and before the
     * pending orders and channel restaurants are requested.
     */
    private fun initView() {
        viewModel.initPendingAdapter()
        viewModel.initAdapter()

        binding.benefitsContent.layoutManager = LinearLayoutManager(context)
        binding.benefitsContent.adapter = viewModel.rendererAdapter
        viewModel.getPendingBenefitsOrders()
        viewModel.getChannelsRestaurants()
    }

    override fun getLayout(): Int = R.layout.fragment_benefits_alliance_detail

    override fun initViewModel() {
        if (activity != null) {
            val model = getViewModel(SubscribedAllianceViewModel::class.java, true)
            if (model != null) {
                viewModel = model
                return
            }
        }
        // Reached when there is no activity or getViewModel returns null.
        throw Exception(getString(R.string.invalid_activity))
    }

    override fun initializeInjector() {
        // If there is no activity or no UI component, injection is skipped and
        // preOrderDialogManager stays uninitialized, so navigation codes 1 and 2 would then throw.
        activity?.let {
            ContextUtils.getUiComponent(it)?.inject(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.viewModel = viewModel
        // A value of true hides the list and shows the empty text and icon, and false does the
        // reverse. The observer is bound to the view lifecycle, so it stops when the view is
        // destroyed.
        viewModel.restaurantSectionVisibility.observe(viewLifecycleOwner, Observer { isEmpty ->
            if (isEmpty) {
                binding.benefitsContent.visibility = View.GONE
                binding.emptyAllianceText.visibility = View.VISIBLE
                binding.emptyAllianceIcon.visibility = View.VISIBLE
            } else {
                binding.benefitsContent.visibility = View.VISIBLE
                binding.emptyAllianceText.visibility = View.GONE
                binding.emptyAllianceIcon.visibility = View.GONE
            }
        })

        initView()
        return binding.root
    }

    override fun onFinishPreOrderDialog(shop: Shop) {
        viewModel.onFinishPreOrderDialog(shop)
    }

    companion object {

        @JvmStatic
        fun newInstance() = BenefitsAllianceDetailFragment().apply {
            arguments = Bundle()
        }
    }

    private fun startShopDetailActivity(context: Activity, event: SubscribedAllianceViewModel.ChannelNavigationEvent, isPickUp: Boolean = false) {
        // The origin is always the subscription program, and isPickUp is passed through unchanged.
        shopDetailFlows.startShopDetail(context, event.shop, 8) {
            withOrigin(ShopDetailEnumOrigin.SUBSCRIPTION_PROGRAM.value).withPickUp(isPickUp)
        }
    }


}
