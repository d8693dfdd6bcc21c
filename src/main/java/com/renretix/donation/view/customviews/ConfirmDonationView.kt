/*
 * Shows a donation confirmation card whose color and logo come from a view model that Koin
 * injects. Inflating the layout at construction binds nothing yet. init attaches the view model to
 * the host's lifecycle and data binding, observes confirmations, then requests the initial view.
 */
package com.renretix.donation.view.customviews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.renretix.baseui.extensions.load
import com.renretix.baseui.extensions.setVisible
import com.renretix.donation.businesslogic.viewmodels.DonationConfirmationViewModel
import com.renretix.donation.databinding.ConfirmDonationBinding

import org.koin.core.KoinComponent
import org.koin.core.inject

class ConfirmDonationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle), KoinComponent {
    private val confirmationViewModel: DonationConfirmationViewModel by inject()
    private val binding = ConfirmDonationBinding.inflate(LayoutInflater.from(context), this, true)

    fun init() {
        // The view's context must be a LifecycleOwner, such as an activity. Otherwise this cast
        // throws ClassCastException.
        val owner = context as LifecycleOwner
        owner.lifecycle.addObserver(confirmationViewModel)
        binding.viewModel = confirmationViewModel
        binding.lifecycleOwner = owner
        confirmationViewModel.donationConfirmation.observe(owner, Observer { confirmation ->
            binding.confirmationContainer.setVisible()
            // Color.parseColor throws IllegalArgumentException when backgroundColor is not a color
            // string it can parse.
            binding.confirmationContainer.setCardBackgroundColor(Color.parseColor(confirmation.backgroundColor))
            binding.confirmationLogo.load(confirmation.icon)
        })
        confirmationViewModel.getInitialView()
    }
}
