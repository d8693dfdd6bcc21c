/*
 * Runs registration in two steps on one screen. When the info view model emits navigation, the
 * name step is hidden and the password step is shown. The register button then sends the argument
 * email, the name and last name held by the info view model, and the typed password. When a logged
 * user arrives, the fragment publishes a greeting for it, sets RESULT_OK on the activity and
 * finishes it. The fragment must be built with newInstance so that the email argument exists.
 */
package com.renretix.useraccount.v2.delivery.register

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.renretix.useraccount.R
import com.renretix.useraccount.v2.delivery.greeting.GreetingPublisher
import com.renretix.useraccount.v2.domain.model.User

/**
 * Registers a new account for [EMAIL]: first the name and last name, then the password.
 */
class CompleteInfoFragment : Fragment(R.layout.complete_info_fragment) {

    /**
     * All three are created on first access: the casts in onViewCreated create the two view
     * models, and onRegistered creates the greeting publisher.
     */
    private val infoViewModel by lazy(RegisterByEmailViewModelProvider(this, null, null))
    private val passwordViewModel by lazy(CompletePasswordViewModelProvider(this, null, null))
    private val greetingPublisher by lazy(GreetingPublisherProvider(this, null, null))

    /**
     * Gives an empty string when the key is absent; requireArguments throws if the fragment has no
     * arguments bundle at all.
     */
    private val email: String get() = requireArguments().getString(EMAIL).orEmpty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val info = infoViewModel as RegisterByEmailViewModel
        val password = passwordViewModel as CompletePasswordViewModel
        val name = view.findViewById<EditText>(R.id.registerNameInput)
        val lastName = view.findViewById<EditText>(R.id.registerLastNameInput)
        val passwordInput = view.findViewById<PasswordInput>(R.id.registerPasswordInput)
        val repeatInput = view.findViewById<PasswordInput>(R.id.registerRepeatPasswordInput)
        val registerButton = view.findViewById<Button>(R.id.registerButton)
        view.findViewById<Button>(R.id.registerNextButton).setOnClickListener {
            info.onNextButtonClicked(name.text.toString(), lastName.text.toString())
        }
        // Any emitted value switches steps; the value itself is never read.
        info.navigation.observe(viewLifecycleOwner, Observer {
            view.findViewById<View>(R.id.registerInfoContainer).visibility = View.GONE
            view.findViewById<View>(R.id.registerPasswordContainer).visibility = View.VISIBLE
            password.onViewStarted()
        })
        passwordInput.addPasswordChangedListener { password.onPasswordChange(it) }
        repeatInput.addPasswordChangedListener { password.onRepeatPasswordChange(it) }
        password.isButtonEnabled.observe(viewLifecycleOwner, Observer { registerButton.isEnabled = it })
        password.isThereAnError.observe(viewLifecycleOwner, Observer {
            view.findViewById<TextView>(R.id.registerError).visibility = if (it) View.VISIBLE else View.GONE
        })
        registerButton.setOnClickListener {
            // Name and last name come from the info view model's values, not from the text fields,
            // and a null value becomes an empty string.
            password.onRegisterButtonClicked(
                email,
                info.userName.value.orEmpty(),
                info.userLastName.value.orEmpty(),
                passwordInput.getInputValue()
            )
        }
        password.loggedUser.observe(viewLifecycleOwner, Observer { onRegistered(it) })
        // Called last, after every observer is attached.
        info.onViewStarted()
    }

    private fun onRegistered(user: User) {
        (greetingPublisher as GreetingPublisher).publish(user, context)
        // Both calls do nothing if the fragment is already detached from its activity.
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    companion object {
        private const val EMAIL = "email"

        fun newInstance(email: String) = CompleteInfoFragment().apply { arguments = bundleOf(EMAIL to email) }
    }
}
