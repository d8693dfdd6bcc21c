/*
 * Renders the active-subscription status screen from a PlusStatusViewModel without observing any
 * of its events. initViewModel must set the view model before onCreateView binds it and picks the
 * close icon, and onViewCreated then reports the screen as opened.
 */
package com.renretix.plus.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renretix.R
import com.renretix.baseui.views.BaseMVVMFragment
import com.renretix.databinding.FragmentStatusSubscribedBinding
import com.renretix.extensions.ContextUtils
import com.renretix.plus.viewmodel.PlusStatusViewModel

/**
 * Shows the Plus status screen for an active subscription.
 */
class StatusSubscribedFragment : BaseMVVMFragment<FragmentStatusSubscribedBinding>() {

    private lateinit var viewModel: PlusStatusViewModel

    override fun initViewModel() {
        // With no activity attached this throws, using the invalid_activity string as the message.
        viewModel = activity?.run {
            getViewModel(PlusStatusViewModel::class.java, true)
        } ?: throw Exception(getString(R.string.invalid_activity))
    }

    override fun initializeInjector() {
        activity?.apply {
            // If no UI component is found, nothing is injected and no error is raised.
            val componentActivity = ContextUtils.getUiComponent(this)
            componentActivity?.inject(this@StatusSubscribedFragment)
        }
    }

    override fun getLayout(): Int = R.layout.fragment_status_subscribed
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.also {
            it.viewModel = viewModel
            // Only the exact origin "menu" swaps the close icon for a back arrow; any other value
            // keeps the layout's default icon.
            if (viewModel.origin == "menu") {
                it.statusSubscribedCloseButton.setImageResource(R.drawable.ic_arrow_back)
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so a view rebuilt from the back stack reports the
        // screen again.
        viewModel.trackScreenOpened()
    }

    companion object {
        fun getInstance(): StatusSubscribedFragment {
            return StatusSubscribedFragment()
        }
    }
}
