/*
 * Drives the billing step of a subscription flow by binding the layout to a PlusSubscribeViewModel
 * and redrawing views from its LiveData streams. The view model is lateinit, so initViewModel has
 * to have run before onCreateView hands it to the binding and before initView observes the
 * selected card, the filtered form fields, the required-fields flag and the tooltip trigger.
 * Navigation codes 7 and 8 open a PlusErrorDialog whose button reports back through
 * handleAcceptUIError. A dialog the fragment manager restored after recreation gets its listener
 * reattached in onViewCreated.
 */
package com.renretix.plus.view.fragments

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.renretix.R
import com.renretix.baseui.components.layoutmanager.NpaLinearLayoutManager
import com.renretix.baseui.components.tooltip.Tooltip
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.baseui.utils.KeyboardUtils
import com.renretix.baseui.views.BaseMVVMFragment
import com.renretix.databinding.FragmentBillingInfoBinding
import com.renretix.extensions.ContextUtils
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.isNull
import com.renretix.plus.CreditCardImage
import com.renretix.plus.view.adapters.BillingFormFieldAdapter
import com.renretix.plus.view.dialogs.PlusErrorDialog
import com.renretix.plus.viewmodel.PlusSubscribeViewModel
import com.renretix.utils.imageloader.Callback
import com.renretix.utils.imageloader.ImageLoader
import javax.inject.Inject

/**
 * Fragment for billing info view
 */

class BillingInfoFragment : BaseMVVMFragment<FragmentBillingInfoBinding>() {

    @Inject
    lateinit var imageLoader: ImageLoader
    private lateinit var viewModel: PlusSubscribeViewModel
    /**
     * Keeps onlyCreditCardTooltip from adding a second observer if initView runs again on the same
     * fragment instance; each extra observer would show one more tooltip per emission.
     */
    private var isTooltipObserved = false

    override fun initViewModel() {
        activity?.let {
            // A missing activity and a null view model both end in the same ClassCastException
            // with the invalid_activity message.
            viewModel = getViewModel(PlusSubscribeViewModel::class.java, true)
                ?: throw ClassCastException(getString(R.string.invalid_activity))
        } ?: throw ClassCastException(getString(R.string.invalid_activity))
    }

    override fun initializeInjector() {
        // Injection is skipped when there is no activity or no UI component.
        activity?.let { ContextUtils.getUiComponent(it)?.inject(this) }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_billing_info
    }

    override fun navigation(navigationEvent: NavigationEvent<*>) {
        when (navigationEvent.code) {
            8 -> showConnectionErrorDialog()
            // Code 7 expects its data to be a Pair of a title string and a message string; any
            // other shape fails the casts.
            7 -> (navigationEvent.data as Pair<*, *>).let { showErrorDialog(it.first as String, it.second as String) }
            else -> super.navigation(navigationEvent)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Layout expressions read from this view model, and initView reads selectedCreditCard back
        // through binding.viewModel.
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        (fragmentManager?.findFragmentByTag(PlusErrorDialog::class.java.canonicalName) as? PlusErrorDialog)?.let { d ->
            d.listener = View.OnClickListener {
                viewModel.handleAcceptUIError()
                d.dismiss()
            }
        }
    }

    private fun initView() {
        viewModel.isReBrandPlus().observe(this, Observer {
            // True picks the gradient header and false the plain one; a null value leaves the
            // background unchanged.
            it?.let { binding.billingInfoHeaderLayout.background = resources.getDrawable(if (it) R.drawable.plus_gradient_background else R.drawable.plus_header) }
        })
        binding.billingInfoFormFields.also {
            it.layoutManager = NpaLinearLayoutManager(it.context)
            it.setHasFixedSize(true)
        }
        // A null card shows the add-card prompt and hides the selected-card row, separator and
        // change-card controls; a non-null card reverses every one of those visibilities.
        binding.viewModel?.selectedCreditCard?.observe(this, Observer { card ->
            if (card.isNull()) {
                binding.billingInfoDescriptionText.text = getString(R.string.plus_add_card_description)
                binding.billingInfoAddCardButton.setVisible()
                requireView().findViewById<View>(R.id.billingInfoSelectedCardView).setGone()
                binding.headerLineSeparator.setGone()
                binding.billingInfoChangeCardButton.setGone()
                binding.billingInfoChangeCardSeparator.setGone()

            } else {
                // Marking the card selected and checking the radio button makes the single shown
                // card render as the chosen one.
                card.isSelected = true
                binding.creditCard = card
                binding.billingInfoSelectedCardView.cardSelectedRadioButton.isChecked = true
                imageLoader.load(CreditCardImage.getImageURl(card))
                    .callback(object : Callback {
                        override fun onSuccess() {
                            // The image is made visible only after a successful load; on error it
                            // keeps whatever visibility it already had.
                            binding.billingInfoSelectedCardView.cardImage.setVisible()
                        }

                        override fun onError() {
                            //do nothing
                        }
                    })
                    .into(binding.billingInfoSelectedCardView.cardImage)
                binding.billingInfoDescriptionText.text = getString(R.string.plus_selected_card_description)
                binding.billingInfoAddCardButton.setGone()
                requireView().findViewById<View>(R.id.billingInfoSelectedCardView).setVisible()
                binding.headerLineSeparator.setVisible()
                binding.billingInfoChangeCardButton.setVisible()
                binding.billingInfoChangeCardSeparator.setVisible()
            }
        })
        viewModel.filteredBillingInfo.observe(this, Observer {
            if (it != null) {
                // Each non-null emission builds a new adapter, and an empty list hides the header
                // text; a null emission keeps the previous adapter.
                binding.billingInfoFormFields.adapter = BillingFormFieldAdapter(it, viewModel)
                binding.billingInfoHeaderText.setVisible(!it.isEmpty())
            }
        })

        viewModel.fwfShowOnlyRequiredFields.observe(this, Observer { shouldShowOnlyRequiredFields ->
            shouldShowOnlyRequiredFields?.let {
                // Payment info and terms are shown only when the flag is true and hidden when it
                // is false.
                binding.billingInfoPaymentInfoText.setVisible(it)
                binding.billingInfoTermsAndConditionsLinearLayout.setVisible(it)
            }
        })

        // Show a top border on the confirm button when the scroll content is taller than the scroll view
        binding.billingInfoScrollView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // A negative value means the content is taller than the viewport. A measured
                // height of 800 with a 1000-high child gives -200 and the top border, while 800
                // with 600 gives 200 and the white background. The listener stays attached, so
                // this runs again on every layout pass.
                val shouldShowBorder: Int = binding.billingInfoScrollView.measuredHeight - binding.billingInfoScrollView.getChildAt(0).height
                binding.billingInfoButtonConfirmLayout.background =
                        binding.billingInfoScrollView.resources.getDrawable(if (shouldShowBorder < 0) R.drawable.border_line_top else R.drawable.white)
            }
        })

        setToolbar()
        KeyboardUtils.forceCloseKeyboard(this.context, binding.billingInfoRelativeLayout.windowToken)
        onlyCreditCardTooltip()
    }

    private fun onlyCreditCardTooltip() {
        if (isTooltipObserved) return
        isTooltipObserved = true
        // Every emission builds and shows a new tooltip above the confirm area with a 300 ms fade;
        // touching it does not dismiss it.
        viewModel.onlyCreditCardTooltip.observe(this, Observer {
            Tooltip(binding.root.context)
                .anchor(binding.billingInfoButtonConfirmLayout, Tooltip.Position.TOP)
                .content(resources.getString(R.string.only_credit_cards_message))
                .animate(Tooltip.Animation.FADE, 300L)
                .wrapContent(false)
                .noTip()
                .dismissOnTouch(false)
                .setColor(R.color.error)
                .show()
        })
    }

    private fun setToolbar() {
        binding.billingInfoCustomToolbar.title = String.empty()
        binding.billingInfoCustomToolbar.bringToFront()
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).also {
            it.setSupportActionBar(binding.billingInfoCustomToolbar)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            it.supportActionBar?.setDisplayShowHomeEnabled(true)
        }
        // The icon is tinted white, and alpha 0 on the next line makes the toolbar background
        // fully transparent over the header.
        binding.billingInfoCustomToolbar.navigationIcon?.setColorFilter(resources.getColor(R.color.white), PorterDuff.Mode.SRC_ATOP)
        binding.billingInfoCustomToolbar.background.alpha = 0

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // The up arrow hands back navigation to the view model and consumes the event.
            viewModel.onBackClick()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    private fun showConnectionErrorDialog() {
        showErrorDialog(getString(R.string.plus_error_internal_title), getString(R.string.plus_error_internal_message))
    }

    private fun showErrorDialog(title: String, message: String) {
        val b: PlusErrorDialog = PlusErrorDialog.newInstance(title, message)
        // Because the dialog can't be cancelled, its button is the only way out, so
        // handleAcceptUIError runs before every dismissal.
        b.isCancelable = false
        b.listener = View.OnClickListener {
            viewModel.handleAcceptUIError()
            b.dismiss()
        }

        // The canonical class name is the tag that onViewCreated searches for; without a fragment
        // manager the dialog is not shown.
        fragmentManager?.let { b.show(it, PlusErrorDialog::class.java.canonicalName) }
    }

    companion object {
        /**
         * Every read of this property returns a new fragment.
         */
        val instance get() = BillingInfoFragment()
    }
}
