/*
 * Renders the cancelled-subscription status screen from a PlusStatusViewModel and reacts to two of
 * its events. initViewModel must set the view model before onCreateView, which binds it into the
 * layout and picks the close icon. Tooltip events show a green tooltip anchored to a reference
 * view, and exit-poll events pass their ExitPollKeys to the survey handler. After the view exists,
 * onViewCreated reports the screen as opened.
 */
package com.renretix.plus.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer

import com.renretix.R
import com.renretix.baseui.components.tooltip.Tooltip
import com.renretix.baseui.views.BaseMVVMFragment
import com.renretix.databinding.FragmentStatusCancelledBinding
import com.renretix.extensions.ContextUtils
import com.renretix.plus.handler.ExitPollKeys
import com.renretix.plus.handler.ShowUnsubscribeSurveyHandler
import com.renretix.plus.viewmodel.PlusStatusViewModel

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Shows the Plus status screen for a cancelled subscription.
 */
class StatusCancelledFragment : BaseMVVMFragment<FragmentStatusCancelledBinding>() {
    /**
     * Koin's inject is lazy, so parametersOf(context) reads the context on first use, when the
     * first exit-poll event arrives, not while the fragment is constructed.
     */
    private val showUnsubscribeSurveyHandler: ShowUnsubscribeSurveyHandler by inject {
        parametersOf(context)
    }

    private lateinit var viewModel: PlusStatusViewModel
    private fun showTooltip() {
        // When the fragment is detached the context is null, so the event is dropped and no
        // tooltip appears.
        context?.let {
            Tooltip(it)
                .anchor(binding.statusCancelledTooltipReference, Tooltip.Position.TOP)
                .content(getString(R.string.plus_unsubscribe_tooltip_message))
                .animate(Tooltip.Animation.FADE, FADE_DURATION)
                .wrapContent(false)
                .setColor(R.color.green)
                .noTip()
                .dismissOnTouch(true)
                .show()
        }
    }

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
            componentActivity?.inject(this@StatusCancelledFragment)
        }
    }

    override fun getLayout(): Int = R.layout.fragment_status_cancelled
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.also {
            it.viewModel = viewModel
            // Only the exact origin "menu" swaps the close icon for a back arrow; any other value
            // keeps the layout's default icon.
            if (viewModel.origin == "menu") {
                it.statusCancelledCloseButton.setImageResource(R.drawable.ic_arrow_back)
            }
        }

        // The fragment's view is the lifecycle owner here, so these events stop reaching it once
        // the view is destroyed.
        viewModel.showUnsubscribeTooltip.observe(viewLifecycleOwner, Observer<Any> {
            showTooltip()
        })

        viewModel.showExitPollUnsubscribe.observe(viewLifecycleOwner, Observer<ExitPollKeys> { keys ->
            showUnsubscribeSurveyHandler.invoke(keys)
        })

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so a view rebuilt from the back stack reports the
        // screen again.
        viewModel.trackScreenOpened()
    }

    companion object {
        const val FADE_DURATION = 300L
        fun getInstance(): StatusCancelledFragment {
            return StatusCancelledFragment()
        }
    }
}
