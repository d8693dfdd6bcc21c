/*
 * Shows the user's coupons in a view-model-driven fragment and sends coupon actions on to other
 * activities. initViewModel subscribes to four view model streams. Coupon data fills the adapter,
 * tooltip data becomes a timed tooltip, a state string picks which of three panels is visible, and
 * a loading value toggles a progress dialog. onViewCreated builds the adapter before requesting
 * the list, and refreshCoupons depends on that adapter already existing. A coupon code from the
 * fragment arguments or from the add-coupon result is handed to the view model.
 */
package com.renretix.vouchers.delivery.mycoupons

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.renretix.baseui.components.tooltip.Tooltip
import com.renretix.baseui.views.BaseMVVMFragment
import com.renretix.models.extensions.empty
import com.renretix.vouchers.R
import com.renretix.vouchers.databinding.FragmentCheckoutCouponsBinding
import com.renretix.vouchers.delivery.addcoupon.AddCouponActivity
import com.renretix.vouchers.delivery.coupon.list.CouponClickListener
import com.renretix.vouchers.delivery.details.CouponDetailsActivity
import com.renretix.vouchers.domain.model.Coupon
import com.renretix.vouchers.domain.model.TooltipData
import com.renretix.vouchers.domain.model.UserCoupons

import kotlinx.android.synthetic.main.fragment_my_coupons.view.*

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * View implementation for MyCoupons list.
 */
open class MyCouponsFragment : BaseMVVMFragment<FragmentCheckoutCouponsBinding>(), CouponClickListener {

    protected open val vm: CouponsStateViewModel by viewModel()
    protected lateinit var myCouponsAdapter: MyCouponsAdapter

    override fun initializeInjector() {}

    override fun getLayout() = R.layout.fragment_my_coupons

    override fun initViewModel() {
        vm.userCoupons.observe(this, Observer { refreshCoupons(it) })
        vm.tooltipMessage.observe(this, Observer { reserveSuccessful(it) })
        vm.state.observe(this, Observer { handleState(it) })
        vm.loadingVisibility.observe(this, Observer { showLoading(it) })

        // A missing or empty "couponCode" argument does nothing; a non-empty one is reserved
        // through the view model each time this method runs.
        arguments?.let { bundle ->
            val couponCode = bundle.getString("couponCode", String.empty())
            if (couponCode.isNotEmpty()) {
                vm.reserve(couponCode)
            }
        }
    }

    protected open fun handleState(state: String) {
        // Each branch shows exactly one panel and makes the other two INVISIBLE, so they keep
        // their layout space. Any other state string leaves visibility unchanged.
        when (state) {
            "COUPON_LIST" -> {
                requireView().retryScreen.visibility = View.INVISIBLE
                requireView().containerCouponList.visibility = View.VISIBLE
                requireView().unavailableScreen.visibility = View.INVISIBLE
            }
            "GO_TO_RETRY_SCREEN" -> {
                requireView().retryScreen.visibility = View.VISIBLE
                requireView().containerCouponList.visibility = View.INVISIBLE
                requireView().unavailableScreen.visibility = View.INVISIBLE
            }
            "UNAVAILABLE_SERVICE" -> {
                requireView().retryScreen.visibility = View.INVISIBLE
                requireView().containerCouponList.visibility = View.INVISIBLE
                requireView().unavailableScreen.visibility = View.VISIBLE
            }
        }
    }

    private fun showLoading(visibility: Int?) {
        // Null or any value other than VISIBLE, such as GONE, dismisses the progress dialog.
        when (visibility) {
            View.VISIBLE -> showProgressDialog()
            else -> cancelProgressDialog()
        }
    }

    private fun reserveSuccessful(tooltipData: TooltipData) {
        // An Int title is treated as a string resource id and a String is used as is. Any other
        // type, including null, falls back to the general coupon error text.
        val title = when (tooltipData.title) {
            is Int -> getString(tooltipData.title)
            is String -> tooltipData.title
            else -> getString(R.string.str_error_coupon_general_error)
        }

        showTooltip(title, tooltipData.color)
    }

    private fun showTooltip(message: String, color: Int) {
        // The tooltip sits above tooltipReference, fades in over 300 ms, and ignores touches, so
        // it only closes when the 7000 ms timer ends. context!! throws if the fragment is not
        // attached.
        Tooltip(context!!)
                .anchor(requireView().tooltipReference, Tooltip.Position.TOP)
                .content(message)
                .animate(Tooltip.Animation.FADE, 300L)
                .dismissAfter(7000L)
                .wrapContent(false)
                .noTip()
                .setColor(color)
                .dismissOnTouch(false)
                .show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRecyclerView()
        setUpActionButtons()

        // Retry reloads the list without passing a coupon code.
        requireView().retryButton.setOnClickListener { vm.updateList() }
        requireView().buttonClose.setOnClickListener { activity?.finish() }

        // The list is requested every time the view is created.
        vm.updateList()
    }

    open fun refreshCoupons(coupons: UserCoupons) {
        myCouponsAdapter.setData(coupons.availableCoupons)
    }

    protected open fun setUpActionButtons() {
        requireView().buttonAddCoupon.setOnClickListener {
            val myIntent = Intent(activity, AddCouponActivity::class.java)
            // Request code 101 is the only code that onActivityResult handles.
            activity?.startActivityForResult(myIntent, ADD_COUPON_REQUEST_CODE)
        }
    }

    protected open fun setUpRecyclerView() {
        // This fragment is passed as the click listener, so tapping a row calls onClicked.
        myCouponsAdapter = MyCouponsAdapter(listener = this)
        requireView().recyclerViewCoupon.apply {
            adapter = myCouponsAdapter
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful add-coupon result is handled. It must carry a "COUPON_VALUE" extra,
        // which is passed to updateList so the list reloads with that code.
        if (requestCode == ADD_COUPON_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val couponCode = data?.getStringExtra("COUPON_VALUE")
            vm.updateList(couponCode!!)
        }
    }

    override fun onClicked(coupon: Coupon) {
        val intent = Intent(activity, CouponDetailsActivity::class.java)
        // The details screen receives the tapped coupon under the "COUPON_INFO" key.
        intent.putExtra("COUPON_INFO", coupon)
        activity?.startActivity(intent)
    }

    companion object {
        private const val ADD_COUPON_REQUEST_CODE = 101
    }
}
