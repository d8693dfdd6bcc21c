/*
 * Shows a donation prompt inside a checkout screen, driven by an injected DonationActionViewModel
 * and a SharedDonationsViewModel. Construction inflates the binding, registers the view model as
 * an observer of the host's lifecycle and subscribes to three LiveData streams. Each donation
 * summary update loads the images, wires the tap targets and sets the separator, then
 * viewIfHasOptionSelected picks between the prompt and the confirmation text. The init override
 * either starts fetching campaigns or hides the container. The hosting context must be a
 * LifecycleOwner, or the casts throw ClassCastException.
 */
package com.renretix.donation.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.renretix.baseui.extensions.load
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.commons.flows.donations.DonationCheckoutView
import com.renretix.donation.R
import com.renretix.donation.businesslogic.viewmodels.DonationActionViewModel
import com.renretix.donation.businesslogic.viewmodels.SharedDonationsViewModel
import com.renretix.donation.databinding.DonationActionBinding
import com.renretix.donation.extensions.setAllOnClickListener
import com.renretix.donation.view.activities.MakeDonationActivity
import org.koin.core.KoinComponent
import org.koin.core.inject

class DonationActionView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), KoinComponent, DonationCheckoutView {

    private val donationActionViewModel: DonationActionViewModel by inject()
    private val sharedDonationsViewModel: SharedDonationsViewModel by inject()
    private val binding: DonationActionBinding =
        DonationActionBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The binding's lifecycleOwner is set so that LiveData bound in the layout keeps updating
     * while the host is active.
     */
    init {
        (context as LifecycleOwner).lifecycle.addObserver(donationActionViewModel)
        binding.viewModel = donationActionViewModel
        binding.lifecycleOwner = context
        addObservers()
    }

    private fun addObservers() {
        donationActionViewModel.donationSummary.observe(context as LifecycleOwner) { donation ->
            binding.executePendingBindings()
            donation?.let {
                binding.actionLogo.load(donation.icon)
                binding.donationLogoLayout.findViewById<ImageView>(R.id.logo_image).load(donation.logo) {
                    cornerRadius = R.dimen.rounded_corner
                }
                binding.donationActionContainer.setVisible()
                // Both the whole section and the edit button record the click and open the
                // donation screen the same way.
                binding.actionSectionGroup.setAllOnClickListener {
                    donationActionViewModel.onDonationClicked()
                    goToMakeDonationActivity()
                }

                binding.actionEdit.setOnClickListener {
                    donationActionViewModel.onDonationClicked()
                    goToMakeDonationActivity()
                }
            } ?: run { binding.donationActionContainer.setGone() }
            // The separator follows only hasDonationsToSelect, so it can stay visible even when a
            // null summary has hidden the container.
            binding.separator.visibility = viewExternalVisibility()
            // This runs last so that the selected or unselected text wins over what the summary
            // branch set.
            viewIfHasOptionSelected()
        }

        // The view is refreshed on every change; tracking happens only once per event
        sharedDonationsViewModel.donationModified.observe(context as LifecycleOwner) { event ->
            viewIfHasOptionSelected()
            if (!event.hasBeenHandled) {
                event.getContentIfNotHandled()
                donationActionViewModel.trackDonationOptionModified()
            }
        }
        // Each click event is tracked at most once; its content is consumed only to mark it
        // handled, and the value is ignored.
        sharedDonationsViewModel.donationClicked.observe(context as LifecycleOwner) { event ->
            if (!event.hasBeenHandled) {
                event.getContentIfNotHandled()
                donationActionViewModel.trackDonationClicked()
            }
        }

    }

    private fun goToMakeDonationActivity() {
        val intent = MakeDonationActivity.getIntent(context, "origin")
        context.startActivity(intent)
    }

    private fun viewExternalVisibility(): Int {
        return if (donationActionViewModel.hasDonationsToSelect()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * When canBeShown is false, nothing is fetched and the container stays hidden until a later
     * summary update shows it.
     */
    override fun init() {
        if (donationActionViewModel.canBeShown()) {
            donationActionViewModel.fetchDonationCampaigns()
        } else {
            binding.donationActionContainer.setGone()
        }
    }

    /**
     * With a donation selected, the formatted amount replaces the title, the tap area is hidden
     * and only the edit button stays. Otherwise the current summary's title and name are shown,
     * and a null summary leaves every view unchanged.
     */
    fun viewIfHasOptionSelected() {
        when {
            donationActionViewModel.hasDonationSelected() -> {
                binding.mainText.text = context.getText(R.string.going_to_donate_amount).toString()
                    .format(donationActionViewModel.donationAmount())
                binding.secondaryText.text = context.getText(R.string.donation_confirmation)
                binding.actionSectionGroup.setGone()
                binding.actionEdit.setVisible()
                binding.donationActionContainer.setVisible()
            }
            else -> {
                val donationSummary = donationActionViewModel.donationSummary.value
                donationSummary?.let {
                    binding.mainText.text = it.title
                    binding.secondaryText.text = it.name
                    binding.actionEdit.setGone()
                    binding.actionSectionGroup.setVisible()
                    binding.donationActionContainer.setVisible()
                }
            }

        }
    }
}
