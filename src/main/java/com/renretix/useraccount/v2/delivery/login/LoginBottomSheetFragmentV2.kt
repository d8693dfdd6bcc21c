/*
 * Shows a bottom sheet with phone and email login buttons. A button click dismisses the sheet and
 * passes the chosen method to the view model, with a fixed bottom-sheet origin for tracking. The
 * view model answers with a navigation event. The fragment observes that event and swaps in the
 * proactive legals screen for that method through the parent fragment manager. Click listeners
 * look up views with requireView, so they are attached in onViewCreated, once the layout inflated
 * in onCreateView exists.
 */
package com.renretix.useraccount.v2.delivery.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renretix.useraccount.R
import com.renretix.useraccount.extensions.onChange
import com.renretix.useraccount.extensions.replaceFragment
import com.renretix.useraccount.v2.delivery.legal.proactive.ProactiveLegalsFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginBottomSheetFragmentV2 : BottomSheetDialogFragment() {
    /**
     * Koin's fragment viewModel delegate resolves this lazily, scoped to this fragment, so it is
     * created on first access in onViewCreated.
     */
    private val viewModel: LoginViewModel by viewModel() 

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.login_bottom_sheet_fragment_v2, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupButtonsClickListener()
        observeNavigation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observeNavigation() {
        // Every login method emitted by the view model opens the legals screen for that same
        // method.
        onChange(viewModel.loginNavigation) { loginMethod ->
            openLegals(loginMethod)
        }

    }

    /**
     * The sheet is dismissed before the view model is notified. Allowing state loss keeps the
     * dismissal from throwing if the host state was already saved.
     */
    private fun onLoginButtonClicked(method: LoginMethod) {
        dismissAllowingStateLoss()
        // The origin is always the BOTTOM_SHEET constant here, so tracking records this sheet as
        // the source whichever button was pressed.
        viewModel.onLoginButtonClicked(method, BOTTOM_SHEET)
    }

    private fun openLegals(loginMethod: LoginMethod) {
        val fragment = ProactiveLegalsFragment.newInstance(loginMethod)
        // This is the manager that hosts this dialog fragment, so the replacement happens in the
        // host screen rather than inside the sheet.
        val fragmentManager: FragmentManager = this.parentFragmentManager
        fragmentManager.replaceFragment(fragment)
    }

    private fun setupButtonsClickListener() {
        requireView().findViewById<Button>(R.id.loginWithPhoneButton).setOnClickListener {
            onLoginButtonClicked(LoginMethod.PHONE)
        }
        requireView().findViewById<Button>(R.id.emailLoginBtn).setOnClickListener {
            onLoginButtonClicked(LoginMethod.EMAIL)
        }
    }

    companion object {
        private const val ORIGIN = "origin"
        private const val BOTTOM_SHEET = "bottom_sheet"
        private const val IS_FROM_CART = "is_from_cart"
        /**
         * Stores the nullable origin and the cart flag, which defaults to false, in the fragment
         * arguments so that they survive recreation.
         */
        fun newInstance(origin: String?, isFromCart: Boolean = false) = LoginBottomSheetFragmentV2().apply {
            arguments = Bundle().apply {
                putString(ORIGIN, origin)
                putBoolean(IS_FROM_CART, isFromCart)
            }
        }

        const val LOGIN_WITH_EMAIL_REQUEST_CODE = 56443
    }

}
