/*
 * Shows information about the Plus service, bound to a PlusStatusViewModel obtained through the
 * base fragment. The view model's origin decides whether the close button shows a back arrow. Each
 * time the view is created, the view model is asked to track that the screen was opened.
 */
package com.renretix.plus.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renretix.R
import com.renretix.baseui.views.BaseMVVMFragment
import com.renretix.databinding.FragmentPlusInfoBinding
import com.renretix.extensions.ContextUtils
import com.renretix.plus.viewmodel.PlusStatusViewModel

class PlusInfoFragment : BaseMVVMFragment<FragmentPlusInfoBinding>() {

    override fun getLayout(): Int = R.layout.fragment_plus_info

    private lateinit var viewModel: PlusStatusViewModel

    override fun initViewModel() {
        // When there is no activity, the result is null and the elvis branch throws a
        // ClassCastException with the invalid_activity message.
        val viewModel = if (activity != null) getViewModel(PlusStatusViewModel::class.java, true) else null
        viewModel?.apply { this@PlusInfoFragment.viewModel = this }
                ?: throw ClassCastException(getString(R.string.invalid_activity))
    }

    override fun initializeInjector() {
        activity?.apply {
            ContextUtils.getUiComponent(this)?.inject(this@PlusInfoFragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.viewModel = viewModel
        // Only the exact origin "menu" swaps the close icon for a back arrow. Any other origin
        // keeps the image from the layout.
        if(viewModel.origin == "menu")
            binding.plusInfoCloseButton.setImageResource(R.drawable.ic_arrow_back)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tracking runs in onViewCreated, so it fires again whenever the view is recreated, not
        // only once per fragment instance.
        viewModel.trackScreenOpened()
    }

    companion object {
        fun getInstance(): PlusInfoFragment {
            return PlusInfoFragment()
        }
    }
}
