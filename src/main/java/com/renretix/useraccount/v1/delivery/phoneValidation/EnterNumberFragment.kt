/*
 * Lets the user type a phone number and pick a country, acting on numbered navigation events from
 * PhoneValidationViewModel and passing the flow's outcome to the host activity through
 * PhoneValidationContract. The view model comes from the host activity's ViewModelProvider. It is
 * bound to the layout in onCreateView and started in onViewCreated with the origin string from the
 * fragment arguments. Country selection runs as a separate activity, and its result is fed back to
 * the view model. While resumed, the fragment watches the host's keyboard LiveData and scrolls its
 * content down whenever the keyboard opens.
 */
package com.renretix.useraccount.v1.delivery.phoneValidation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.renretix.baseui.components.views.snackbar.SnackbarBuilder
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.baseui.views.BaseMVVMFragment
import com.renretix.models.extensions.empty
import com.renretix.useraccount.R
import com.renretix.useraccount.databinding.EnterNumberFragmentV1Binding
import com.renretix.useraccount.v1.delivery.countrySelection.CountrySelectionActivity
import com.renretix.useraccount.v1.domain.model.Country
import kotlinx.android.synthetic.main.component_buttons_sms_only_v1.*
import kotlinx.android.synthetic.main.component_buttons_whatsapp_v1.*
import kotlinx.android.synthetic.main.component_phone_number_v1.*
import kotlinx.android.synthetic.main.enter_number_fragment_v1.*
import org.koin.android.ext.android.inject

class EnterNumberFragment : BaseMVVMFragment<EnterNumberFragmentV1Binding>() {
    private val vmFactory: PhoneValidationViewModelFactory by inject()

    private lateinit var vm: PhoneValidationViewModel
    private lateinit var activityContract: PhoneValidationContract

    override fun getLayout(): Int = R.layout.enter_number_fragment_v1
    override fun initializeInjector() {}

    /**
     * Scoped to the host activity's ViewModelProvider and built by the injected factory; with no
     * attached activity it throws ClassCastException carrying the invalid_activity message.
     */
    override fun initViewModel() {
        vm = activity?.let { getViewModel(PhoneValidationViewModel::class.java, ViewModelProvider(it, vmFactory)) }
                ?: throw ClassCastException(getString(R.string.invalid_activity))
    }

    /**
     * Dispatches on the event code, and each branch casts the data to the type it expects, so a
     * known code sent with another payload type fails with ClassCastException; codes not listed
     * are ignored.
     */
    override fun navigation(it: NavigationEvent<*>) {
        when (it.code) {
            1 -> {
                goToSelectCountry(it.data as Country)
            }

            2 -> {
                activityContract.goToValidateCode()
            }

            8 -> {
                activityContract.finishWithError()
            }

            7 -> {
                val url = it.data as String
                // Loads the image at the given URL into the flag view.
                Glide.with(this).load(url).into(flag)
            }

            // Both codes show the message in a red snackbar and empty the number field.
            11, 12 -> {
                showError(it.data as String)
                clearPhoneField()
            }

            13 -> {
                showButtons(it.data as Boolean)
            }

            else -> {
                // nothing
            }
        }
    }

    /**
     * Clearing focus fires the focus listener set in initPhoneField with hasFocus false, so the
     * view model is asked to show the placeholder again.
     */
    private fun clearPhoneField() {
        phone_number.editText.setText(String.empty())
        phone_number.editText.clearFocus()
    }

    private fun goToSelectCountry(selectedCountry: Country) {
        // Any typed number is dropped before the country changes.
        clearPhoneField()
        // The host is cast to PhoneValidationActivity here, so this fragment only works inside
        // that activity; the answer comes back through onActivityResult under SELECT_COUNTRY.
        startActivityForResult(CountrySelectionActivity.getIntent(activity as PhoneValidationActivity, vm.countries, selectedCountry), SELECT_COUNTRY)
    }

    private fun initPhoneField() {
        phone_number.setInputType(InputType.TYPE_CLASS_NUMBER)
        // Placeholder visibility is the inverse of focus: shown while the field is unfocused,
        // hidden while the user types.
        phone_number.editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> vm.showPhoneFieldPlaceholder(!hasFocus) }
    }

    /**
     * Exactly one of the WhatsApp and SMS-only button groups ends up visible.
     */
    private fun showButtons(showWhatsApp: Boolean) {
        if (showWhatsApp) {
            btn_layout_whatsapp.setVisible()
            btn_layout_sms_only.setGone()
        } else {
            btn_layout_whatsapp.setGone()
            btn_layout_sms_only.setVisible()
        }

        phone_number.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // A send button is enabled only when the field holds at least one character and
                // the view model has a selected country; for example, typing 5 with no country
                // chosen leaves all three disabled.
                send_sms_only_btn.isEnabled = editable != null && editable.isNotEmpty() && vm.selectedCountry != null
                send_sms_btn.isEnabled = editable != null && editable.isNotEmpty() && vm.selectedCountry != null
                send_whatsapp_btn.isEnabled = editable != null && editable.isNotEmpty() && vm.selectedCountry != null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // nothing
            }
        })
    }

    private fun showError(errorMsg: String) {
        SnackbarBuilder(binding.root, R.color.red, fontsUtil.regular).show(errorMsg)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing arguments bundle or origin passes null to start.
        vm.start(arguments?.getString("phoneValidationOrigin"))
        initPhoneField()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results for SELECT_COUNTRY are handled: OK hands the Country from the
        // selected_country extra to the view model, -2 (the code
        // PhoneValidationActivity.finishWithError also sets) ends the flow with an error, and any
        // other code, such as a cancel, is ignored.
        if (requestCode == SELECT_COUNTRY) {
            when (resultCode) {
                Activity.RESULT_OK -> vm.setCountry(data?.getSerializableExtra("selected_country") as Country)
                -2 -> activityContract.finishWithError()
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement PhoneValidationContract, otherwise attaching throws
        // ClassCastException.
        activityContract = context as PhoneValidationContract
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Relies on vm having been assigned by initViewModel already, since reading the lateinit
        // property earlier throws.
        binding.vm = vm
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The observer is added here and removed in onPause, so scrolling reacts only while the
        // fragment is in the foreground and observers do not pile up across resumes.
        listenToKeyboardChanges()
    }

    override fun onPause() {
        (activity as PhoneValidationActivity).isKeyboardOpen.removeObservers(viewLifecycleOwner)
        super.onPause()
    }

    private fun listenToKeyboardChanges() {
        (activity as PhoneValidationActivity).isKeyboardOpen.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                if (t) {
                    // Posted so the scroll runs after the layout pass that the keyboard triggered.
                    scrollView.post {
                        scrollView.scrollTo(
                            0,
                            scrollView.bottom
                        )
                    }
                }
            }
        })
    }

    companion object {
        const val SELECT_COUNTRY = 100

        /**
         * The origin may be null; it is stored under the same key that onViewCreated reads back.
         */
        fun newInstance(origin: String?): EnterNumberFragment {
            val fragment = EnterNumberFragment()
            val bundle = Bundle()
            bundle.putString("phoneValidationOrigin", origin)
            fragment.arguments = bundle
            return fragment
        }
    }
}
