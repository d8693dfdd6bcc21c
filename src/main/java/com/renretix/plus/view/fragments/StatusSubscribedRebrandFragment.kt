/*
 * Shows the subscribed-status screen and binds two view models into its layout. initViewModel must
 * run before onCreateView, because onCreateView reads both lateinit fields and fails if either is
 * unset. The PlusStatusViewModel needs an attached activity, while StatusSubscribedViewModel is
 * requested with the false flag. The close button's image changes depending on the origin recorded
 * in PlusStatusViewModel.
 */
package com.renretix.plus.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.renretix.R
import com.renretix.baseui.views.BaseMVVMFragment
import com.renretix.databinding.FragmentStatusSubscribedRebrandBinding
import com.renretix.extensions.getUiComponent
import com.renretix.plus.viewmodel.PlusStatusViewModel
import com.renretix.plus.viewmodel.StatusSubscribedViewModel

class StatusSubscribedRebrandFragment : BaseMVVMFragment<FragmentStatusSubscribedRebrandBinding>() {

    private lateinit var viewModel: PlusStatusViewModel
    private lateinit var statusViewModel: StatusSubscribedViewModel

    companion object {
        fun getInstance(): StatusSubscribedRebrandFragment {
            return StatusSubscribedRebrandFragment()
        }
    }

    override fun initViewModel() {
        // With no attached activity, this throws an exception whose message is the
        // invalid_activity string, so no view model is assigned.
        viewModel = activity?.let { getViewModel(PlusStatusViewModel::class.java, true) }
            ?: throw Exception(getString(R.string.invalid_activity))
        statusViewModel = getViewModel(StatusSubscribedViewModel::class.java, false)
    }

    override fun getLayout(): Int = R.layout.fragment_status_subscribed_rebrand

    override fun initializeInjector() {
        val activity: FragmentActivity? = activity

        if (activity != null) {
            // Injection is skipped silently when there is no activity or getUiComponent returns
            // null.
            activity.getUiComponent()?.inject(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The super call has to come first, since the binding used on the next lines is read only
        // after it.
        super.onCreateView(inflater, container, savedInstanceState)
        binding.viewModel = viewModel
        binding.statusViewModel = statusViewModel
        // Opened from the menu: show a back arrow on the close button
        if (viewModel.origin == "menu") {
            binding.statusSubscribedCloseButton.setImageResource(R.drawable.ic_arrow_back)
        }
        return binding.root
    }
}
