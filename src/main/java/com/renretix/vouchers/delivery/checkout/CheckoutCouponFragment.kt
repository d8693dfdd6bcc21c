/*
 * Shows the coupon picker used during checkout, reusing the base coupon screen with checkout
 * adapters, a coupon code field and a separate list of unavailable coupons. The view model drives
 * it: initViewModel observes the selected coupon, the current action, inline errors and the
 * unavailable-list flag, then asks for the flags. Row taps, the toolbar action and the validate
 * and apply buttons all report back to the view model. The origin argument is handed to the view
 * model before super.onViewCreated runs, and a "CLOSE_SCREEN" state finishes the host activity.
 */
package com.renretix.vouchers.delivery.checkout

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.renretix.baseui.components.views.CustomPrimaryToolbar
import com.renretix.baseui.components.views.edittext.LabeledEditText
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.baseui.utils.KeyboardUtils
import com.renretix.vouchers.R
import com.renretix.vouchers.delivery.mycoupons.CouponsStateViewModel
import com.renretix.vouchers.delivery.mycoupons.MyCouponsAdapter
import com.renretix.vouchers.delivery.mycoupons.MyCouponsFragment
import com.renretix.vouchers.domain.model.Coupon
import com.renretix.vouchers.domain.model.UserCoupons
import kotlinx.android.synthetic.main.fragment_checkout_coupons.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class CheckoutCouponFragment : MyCouponsFragment(), CustomPrimaryToolbar.CustomPrimaryToolbarActionButtonClick {
    companion object {
        /**
         * A null origin is stored as "checkout", so onViewCreated always finds the argument when
         * the fragment comes from here.
         */
        fun getInstance(origin: String?): CheckoutCouponFragment {
            return CheckoutCouponFragment().apply {
                arguments = Bundle().apply {
                    putString("origin", origin ?: "checkout")
                }
            }
        }
    }

    /**
     * Koin supplies the checkout view model, and because vm is overridden, the base fragment's
     * calls on vm reach this instance too.
     */
    override val vm: CheckoutCouponsStateViewModel by viewModel()

    /**
     * Assigned in setUpRecyclerView, so that setup must run before refreshCoupons reads it.
     */
    private lateinit var unavailableAdapter: MyCouponsAdapter

    override fun getLayout(): Int =
            R.layout.fragment_checkout_coupons

    override fun handleState(state: String) {
        when (state) {
            "CLOSE_SCREEN" -> {
                activity?.finish()
            }
            else -> super.handleState(state)
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        vm.selectedCoupon.observe(this, Observer { selectCoupon(it) })
        vm.activeAction.observe(this, Observer { updateAction(it) })
        vm.inlineErrorMessage.observe(this, Observer { showInlineError(it) })
        vm.showUnavailableCoupons.observe(this, Observer { showUnavailable(it) })
        vm.loadFlags()
    }

    /**
     * The toolbar action button clears the current selection instead of navigating.
     */
    override fun onActionButtonClick() {
        vm.deselectCoupon()
    }

    override fun onClicked(coupon: Coupon) {
        vm.selectCoupon(coupon)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The non-null assertion throws if the fragment was created without arguments, for example
        // not through getInstance.
        vm.setOrigin(arguments!!.getString("origin", "checkout"))
        super.onViewCreated(view, savedInstanceState)
        // The toolbar belongs to the host activity, not this layout; if it is absent, no listener
        // is set.
        activity?.findViewById<CustomPrimaryToolbar>(R.id.toolbar)?.let {
            it.setActionButtonClickListener(this)
        }
        buttonClose.setText(R.string.str_unavailable_coupons_continue_checkout)
        textViewSubHeader.setVisible(false)
        textViewUnavailableDescription.setText(R.string.str_unavailable_coupons_description)
        setUpCouponTextField()
    }

    override fun refreshCoupons(coupons: UserCoupons) {
        // The empty placeholder shows when the available list is null or has no items.
        viewEmptyAvailableCoupons.setVisible(coupons.availableCoupons.isNullOrEmpty())
        myCouponsAdapter.setData(coupons.availableCoupons)
        unavailableAdapter.setData(coupons.unavailableCoupons)
        // Re-applies the unavailable visibility after new data, because the title depends on the
        // adapter's item count; the assertion expects the flag to already hold a value.
        showUnavailable(vm.showUnavailableCoupons.value!!)
    }

    /**
     * Both buttons send the same current text; updateAction decides which of the two is visible.
     */
    override fun setUpActionButtons() {
        buttonAddCoupon.setOnClickListener {
            vm.actionButtonClicked(editTextCouponCode.text)
        }
        buttonApply.setOnClickListener {
            vm.actionButtonClicked(editTextCouponCode.text)
        }
    }

    override fun setUpRecyclerView() {
        myCouponsAdapter = CheckoutCouponsAdapter(listener = this)
        recyclerViewCoupon.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerViewCoupon.adapter = myCouponsAdapter

        unavailableAdapter = UnavailableCheckoutCouponsAdapter()
        recyclerViewCouponUnavailable.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerViewCouponUnavailable.adapter = unavailableAdapter
    }

    /**
     * Runs on a zero error id or on the clear icon. Clearing the text fires onTextChanged with
     * empty text, which disables the add button again and clears any error. Focus moves to the
     * container before the keyboard is hidden, so the field does not keep focus.
     */
    private fun resetState() {
        vm.userEditingFinished()
        buttonAddCoupon.isEnabled = false
        editTextCouponCode.setText("")
        containerView.requestFocus()
        KeyboardUtils.hideKeyboard(editTextCouponCode.editText)
    }

    private fun selectCoupon(coupon: Coupon?) {
        myCouponsAdapter.selectCoupon(coupon)

    }

    private fun setUpCouponTextField() {
        // The input type asks the keyboard for capitals and no suggestions. The AllCaps filter
        // upper-cases whatever is entered anyway, including pasted text.
        editTextCouponCode.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        editTextCouponCode.setLabeledEditTextListener(pressClearListener)
        editTextCouponCode.setOnFocusChangeListener(textFocusListener)
        editTextCouponCode.setFilters(arrayOf(InputFilter.AllCaps()))
        editTextCouponCode.addTextChangedListener(textWatcher)
    }

    // A resource id of 0 means there is no error to show.
    private fun showInlineError(resourceId: Int) {
        if (resourceId != 0) {
            // Stops the field's loading state and focuses it, so the error appears on the field
            // the user is editing.
            editTextCouponCode.setIsLoading(false)
            editTextCouponCode.requestFocus()
            editTextCouponCode.setErrorMessage(getString(resourceId))
        } else {
            resetState()
        }
    }

    private fun showUnavailable(showUnavailable: Boolean) {
        if (showUnavailable) {
            // With the adapter set but empty, the title and its description are hidden while the
            // list itself is still made visible.
            textViewUnavailableTitle.setVisible(recyclerViewCouponUnavailable.adapter == null || recyclerViewCouponUnavailable.adapter?.itemCount != 0)
            recyclerViewCouponUnavailable.setVisible()
        } else {
            textViewUnavailableTitle.setGone()
            recyclerViewCouponUnavailable.setGone()
        }
        // The description copies the title's visibility, so the two always appear or disappear
        // together.
        textViewUnavailableDescription.visibility = textViewUnavailableTitle.visibility
    }

    private fun updateAction(action: CouponsStateViewModel.Action) {
        when (action) {
            // The add button starts disabled; the text watcher enables it once the code length is
            // between 3 and 60.
            CouponsStateViewModel.Action.VALIDATE -> {
                buttonApply.visibility = View.GONE
                buttonAddCoupon.visibility = View.VISIBLE
                buttonAddCoupon.isEnabled = false
                buttonAddCoupon.setText(R.string.str_validate_button)
            }
            CouponsStateViewModel.Action.APPLY -> {
                buttonAddCoupon.visibility = View.GONE
                containerView.requestFocus()
                KeyboardUtils.hideKeyboard(editTextCouponCode.editText)
                buttonApply.visibility = View.VISIBLE
                // The enabled state is read once, from the selection at the moment the action
                // switches to APPLY.
                buttonApply.isEnabled = vm.selectedCoupon.value != null
            }
            CouponsStateViewModel.Action.NONE -> Unit
        }
    }

    /**
     * Each access builds a new listener object; setUpCouponTextField reads it once.
     */
    private val pressClearListener: LabeledEditText.LabeledEditTextListener
        get() = object : LabeledEditText.LabeledEditTextListener {
            override fun onPressClear() {
                resetState()
            }
        }
    private val textWatcher: TextWatcher
        get() = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // required by TextWatcher but not necessary
            }

            override fun afterTextChanged(s: Editable) {
                // required by TextWatcher but not necessary
            }

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                // For example, "AB" (2 characters) keeps the button disabled, "ABC" enables it,
                // and 61 characters disable it again.
                buttonAddCoupon.isEnabled = text.length in 3..60
                if (text.isEmpty()) {
                    editTextCouponCode.clearError()
                }
            }
        }

    /**
     * Gaining focus notifies the view model twice, once that editing started and once that the
     * field was clicked; losing focus does nothing.
     */
    private val textFocusListener: View.OnFocusChangeListener
        get() = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                vm.userEditingStarted()
                vm.editTextCouponClicked()
            }
        }
}
