/*
 * Screen with an accept button and a closable toolbar, driven by a ProactiveLegalsViewModel
 * injected through Koin. Callers create it with newInstance, which stores the login method in the
 * arguments. Pressing accept passes that method to the view model, which publishes the acceptance
 * and emits CLOSE. The fragment then pops itself off the parent back stack. The toolbar navigation
 * icon closes it directly without publishing anything, and the disclaimer's visibility follows the
 * flag the view model emits.
 */
package com.renretix.useraccount.v2.delivery.legal.proactive

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.renretix.baseui.components.views.CustomPrimaryToolbar
import com.renretix.useraccount.R
import com.renretix.useraccount.extensions.onChange
import com.renretix.useraccount.extensions.setSingleClickListener
import com.renretix.useraccount.v2.delivery.login.LoginMethod

import org.koin.android.ext.android.inject

@Instrumented
class ProactiveLegalsFragment : Fragment(R.layout.fragment_proactive_legals), TraceFieldInterface {

    private val viewModel: ProactiveLegalsViewModel by inject()

    /**
     * This field and setter are required by the New Relic TraceFieldInterface.
     */
    @JvmField
    var _nr_trace: Trace? = null

    override fun _nr_setTrace(trace: Trace?) {
        _nr_trace = trace
    }

    companion object {
        private const val ORIGIN = "origin"

        fun newInstance(loginMethod: LoginMethod): ProactiveLegalsFragment {
            val fragment = ProactiveLegalsFragment()
            val bundle = Bundle()
            bundle.putSerializable(ORIGIN, loginMethod)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Observers are registered before onViewStarted, which pushes the disclaimer flag they
     * consume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeNavigation()
        setupListeners()
        configureToolbar()
        observeDisclaimerText()

        viewModel.onViewStarted()
    }

    private fun observeNavigation() {
        onChange(viewModel.navigation) { state ->
            when (state) {
                ProactiveLegalsViewModel.Navigation.CLOSE -> close()
            }
        }
    }

    private fun close() {
        parentFragmentManager.popBackStack()
    }

    private fun setupListeners() {
        // The origin is read from the arguments again on each click.
        requireView().findViewById<Button>(R.id.acceptLegalsButton).setSingleClickListener {
            viewModel.onLegalsAccepted(getOrigin())
        }
    }

    private fun configureToolbar() {
        requireView().findViewById<CustomPrimaryToolbar>(R.id.proactiveLegalsToolbar).let {
            it.setNavigationClickListener(object : CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {
                override fun onNavigationIconClick() {
                    close()
                }
            })
        }
    }

    /**
     * Returns null if there are no arguments or the stored value is not a LoginMethod, in which
     * case pressing accept does nothing.
     */
    private fun getOrigin(): LoginMethod? = arguments?.getSerializable(ORIGIN) as? LoginMethod

    private fun observeDisclaimerText() {
        onChange(viewModel.showDisclaimerText) { showDisclaimer ->
            if (showDisclaimer) {
                // GONE rather than INVISIBLE, so the hidden disclaimer takes no layout space.
                requireView().findViewById<TextView>(R.id.legalNamesDisclaimer).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.legalNamesDisclaimer).visibility = View.GONE
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
