/*
 * Shows a loyalty program's account check, where the user picks a document type, types a document
 * number, accepts the terms and asks the shared AccountAlliancesViewModel to validate. The program
 * arrives through the arguments written by newInstance, and onCreateView copies it into the view
 * model. onViewCreated then wires the text watcher, the terms checkbox, the validate button and
 * the LiveData observers. The view model answers through navigation events that navigation() turns
 * into the success screen, the terms web view or the document picker, and a picked document comes
 * back through selectedDocType or onSelect. Every view is looked up through requireView(), so
 * these handlers only work while the fragment's view exists.
 */
package com.renretix.loyalties.fragments

import android.os.Bundle
import android.text.Editable
import android.text.Layout
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.renretix.R
import com.renretix.baseui.components.views.edittext.LabeledEditText
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.baseui.utils.view.ActivityUtils
import com.renretix.baseui.views.BaseMVVMFragment
import com.renretix.customtypeface.SpannableBuilder
import com.renretix.databinding.FragmentAccountValidationBinding
import com.renretix.extensions.ContextUtils
import com.renretix.loyalties.dialogs.SimpleDropDownDialog
import com.renretix.loyalties.viewmodels.AccountAlliancesViewModel
import com.renretix.models.enums.Origin
import com.renretix.models.extensions.empty
import com.renretix.models.models.loyalty.LoyaltyDocument
import com.renretix.models.models.loyalty.LoyaltyProgram
import com.renretix.models.results.ProgramCheckResult

class AccountValidationFragment : BaseMVVMFragment<FragmentAccountValidationBinding>() ,
    SimpleDropDownDialog.SimpleDropdownClickListener {

    /**
     * Assigned only by initViewModel, and shared with other screens through getViewModel(...,
     * true); reading it before that throws because it is lateinit.
     */
    private lateinit var viewModel: AccountAlliancesViewModel

    /**
     * Replaced by the "program_origin" argument in onCreateView and handed on to
     * AccountSubscribedFragment on success.
     */
    private var origin:Origin = Origin.MY_ACCOUNT

    /**
     * Read from PARAM_PROGRAM in onCreateView and then copied into viewModel.loyaltyProgram, which
     * the rest of the class reads instead.
     */
    private lateinit var program: LoyaltyProgram

    /**
     * Holds the "program_deeplink_id" argument, false when absent.
     */
    private var pushed: Boolean = false

    /**
     * The url may be null and is passed through unchanged, with the terms title as the page title.
     */
    private fun goToWebView(url: String?) {
        viewModel.navigationUtils.gotoWebView(
            activity,
            getString(R.string.terms_and_conditions_title), url
        )
    }

    /**
     * Sends only documents with show == 1, ordered by ascending order, plus the currently selected
     * type; with documents A(order 2, show 1), B(order 1, show 0) and C(order 3, show 1), the list
     * is [A, C]; a null or empty list opens nothing.
     */
    private fun gotoDoc() {
        val loyaltyProgram = viewModel.loyaltyProgram
        val documents = loyaltyProgram?.documents
        if (documents != null && !documents.isEmpty()) {

            var docList = documents.sortedBy { f -> f.order }

            viewModel.navigationUtils.gotoSubscriptionDocumentActivity(
                activity, docList.filter{o -> o.show == 1}.toMutableList(),
                viewModel.selectedDocType.value
            )
        }
    }

    /**
     * Opens AccountSubscribedFragment with the current document type and number texts, then tracks
     * success; nothing happens when the view model holds no program, and the `!!` throws if the
     * fragment has no activity.
     */
    private fun gotoSuccessView(result: ProgramCheckResult) {
        val loyaltyProgram = viewModel.loyaltyProgram
        if (loyaltyProgram != null) {
            ActivityUtils.slideFragmentToActivity(
                activity?.supportFragmentManager!!,
                AccountSubscribedFragment.newInstance(
                    result,
                    loyaltyProgram.id,
                    requireView().findViewById<LabeledEditText>(R.id.account_validation_doc_type)
                        .text,
                    requireView().findViewById<LabeledEditText>(R.id.account_validation_doc_input)
                        .text,
                    loyaltyProgram.name,
                    origin
                ),
                com.mobmedianet.appetito24.R.id.fragment_container, true, true
            )
            viewModel.trackValidationSuccess(
                requireView()
                    .findViewById<LabeledEditText>(R.id.account_validation_doc_type).text
            )
        }
    }

    /**
     * Clears the neutral message first so an earlier hint is not shown next to the new result,
     * then sends the current type and number for validation and tracks the click.
     */
    private fun onClickValidate() {
        requireView().findViewById<LabeledEditText>(R.id.account_validation_doc_input)
            .setNeutralMessage(null)
        viewModel.validateClicked(
            requireView().findViewById<LabeledEditText>(R.id.account_validation_doc_type).text,
            requireView().findViewById<LabeledEditText>(R.id.account_validation_doc_input).text
        )
        viewModel.tackValidateClicked(
            requireView().findViewById<LabeledEditText>(R.id.account_validation_doc_type).text
        )
    }

    /**
     * Code 6 expects a ProgramCheckResult and code 3 a non-null String as data, otherwise the cast
     * throws; code 4 ignores the data, and any other code does nothing.
     */
    override fun navigation(navigationEvent: NavigationEvent<*>) {
        when (navigationEvent.code) {
            6 -> gotoSuccessView(navigationEvent.data as ProgramCheckResult)
            3 -> goToWebView(navigationEvent.data as String)
            4 -> gotoDoc()
        }
    }

    /**
     * Styles the terms text with the regular and semi-bold fonts when a context exists, and always
     * installs the touch listener on the same view.
     */
    private fun setTermsText() {
        context?.let {
            requireView().findViewById<TextView>(R.id.account_validation_text_terms)?.text = SpannableBuilder.createSpannableTerms(it, FontsUtil(it).regular, FontsUtil(it).semiBold)
        }
        requireView().findViewById<TextView>(R.id.account_validation_text_terms)?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                // Only ACTION_DOWN is examined, and because onTouch returns true for every event,
                // the TextView's own touch handling never runs.
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        val widget = v as TextView

                        val buffer = widget.layout
                        val pressedLayout = (buffer as? Layout)
                        pressedLayout?.let {
                            // Maps the touch y to a line and the x to a character offset; if the
                            // leading string is 20 characters long, a press at offset 25 opens the
                            // terms and one at offset 10 does not.
                            val line = it.getLineForVertical(event.y.toInt())
                            val offset = it.getOffsetForHorizontal(line, event.x.toInt().toFloat())
                            // Touches past the leading text open the terms and conditions
                            if (offset > getString(R.string.term_and_conditions_one).length) {
                                viewModel.gotoWebView()
                            }
                        }
                    }
                    else -> Unit
                }
                return true
            }
        })
    }

    /**
     * Does nothing for a null program; otherwise sets title, description and toolbar, which onStop
     * later resets, so onResume calls it on every return to the screen.
     */
    private fun setTitle(loyaltyProgram: LoyaltyProgram?) {
        loyaltyProgram?.let {
            viewModel.changeTitle(loyaltyProgram.name)
            requireView().findViewById<TextView>(R.id.account_validation_description).text = loyaltyProgram.description
            viewModel.changeToolbar(true)
        }
    }

    /**
     * An empty message becomes account_not_found, and the same text is both shown under the input
     * and sent to failure tracking.
     */
    private fun showErrorInput(errorMessage: String) {
        val msg = errorMessage.ifEmpty {
            getString(R.string.account_not_found)
        }
        requireView().findViewById<LabeledEditText>(R.id.account_validation_doc_input)
            .setErrorMessage(msg)
        viewModel.trackValidationFailure(
            requireView().findViewById<LabeledEditText>(R.id.account_validation_doc_type).text,
            msg
        )
    }

    /**
     * Mirrors validateForm onto the validate button; a null value throws through the `!!`.
     */
    private fun validationData() {
        viewModel.validateForm.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                requireView().findViewById<Button>(R.id.account_validation_validate).isEnabled = t!!
            }
        })
    }

    /**
     * Throws with the invalid_activity message when there is no activity or getViewModel returns
     * null.
     */
    override fun initViewModel() {
        val appActivity = activity
        if (appActivity != null) {
            val viewModel =
                getViewModel(AccountAlliancesViewModel::class.java, true)
            if (viewModel != null) {
                this.viewModel = viewModel
                return
            }
        }
        throw Exception(getString(R.string.invalid_activity))
    }
    override fun getLayout(): Int {
        return R.layout.fragment_account_validation
    }

    /**
     * Injection is skipped without error when there is no activity or no UI component.
     */
    override fun initializeInjector() {
        val appActivity = activity
        if (appActivity != null) {
            ContextUtils.getUiComponent(appActivity)?.inject(this)
        }
    }

    /**
     * A missing program throws IllegalArgumentException, and a missing origin fails the cast to
     * the non-null Origin.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        arguments?.let {
            program = it.getParcelable(PARAM_PROGRAM) ?: throw IllegalArgumentException()
            pushed = it.getBoolean("program_deeplink_id",false)
            origin = it.getSerializable("program_origin") as Origin

        }
        // viewModel must already be set by initViewModel here, or the lateinit read throws.
        binding.viewModel = viewModel
        viewModel.run {
            loyaltyProgram = this@AccountValidationFragment.program
            // A new MutableLiveData replaces any earlier one; the observer added in onViewCreated,
            // which runs after this, attaches to this new instance.
            selectedDocType = MutableLiveData()
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.hideKeyboard()
        setTitle(viewModel.loyaltyProgram)
    }

    /**
     * Resets the number field for the chosen type: its hint is form_doc_number formatted with that
     * type's hint, while error, text and neutral message are cleared, and the view model's error
     * flag is cleared too.
     */
    override fun onSelect(option: String) {
        requireView().findViewById<LabeledEditText>(R.id.account_validation_doc_type).text = option
        requireView().findViewById<LabeledEditText>(R.id.account_validation_doc_input).apply {
            setHint(String.format(
                this@AccountValidationFragment.getString(R.string.form_doc_number),
                viewModel.getDocumentHint(option)
            ))
            setErrorMessage(String.empty())
            setHasError(false)
            text = String.empty()
            setNeutralMessage(null)
        }
        viewModel.setHasError(false)
    }

    /**
     * Undoes setTitle by restoring the subscription title and the default toolbar.
     */
    override fun onStop() {
        super.onStop()
        viewModel.hideKeyboard()
        viewModel.run {
            changeTitle(getString(R.string.my_account_subscription_title))
            changeToolbar(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTermsText()
        requireView().findViewById<LabeledEditText>(R.id.account_validation_doc_input)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Every edit is re-validated by the view model, and clearing the field also drops
                // the neutral message.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    viewModel.validateDoc(s.toString())
                    if (s.toString().isEmpty()) {
                        requireView().findViewById<LabeledEditText>(R.id.account_validation_doc_input)
                            .setNeutralMessage(null)
                    }
                }

                override fun afterTextChanged(s: Editable) {
                }
            })
        requireView().findViewById<CheckBox>(R.id.account_validation_check_terms)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                viewModel.validateTac(
                    isChecked
                )
            }
        // The first visible document is preselected; with two or more visible ones, tapping the
        // type field opens the picker through goToDoc; with none visible, nothing is selected.
        viewModel.loyaltyProgram?.let {
            it.documents?.let {
                var docList = it.filter{o -> o.show == 1}
                if (docList!!.isNotEmpty()) {
                    onSelect(docList[0].documentName)
                    viewModel.changeSelectedDocType(docList[0])
                    if (docList.size > 1) {
                        // Documents with show 1, 0 and 1 leave two visible, so this branch is
                        // taken.
                        requireView().findViewById<LabeledEditText>(R.id.account_validation_doc_type)
                            .setOnClickListener {
                                viewModel.goToDoc()
                            }
                    } else {
                        // A single document type cannot be changed, so the field is locked
                        requireView().findViewById<LabeledEditText>(R.id.account_validation_doc_type)
                            .apply {
                                setHideClearButtonPermanent(true)
                                setIsDropDown(false, null, docList!![0].documentName)
                                editText.isFocusable = false
                                editText.isClickable = false
                                editText.isFocusableInTouchMode = false
                            }
                    }
                }
            }
        }
        // Each error value from the view model is shown and tracked; a null value throws through
        // the `!!`.
        viewModel.inputErrorMessage.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(t: String?) {
                showErrorInput(t!!)
            }
        })
        requireView().findViewById<Button>(R.id.account_validation_validate)
            .setOnClickListener {
                onClickValidate()
            }
        // Each document stored in selectedDocType resets the form through onSelect; a null
        // document throws.
        viewModel.selectedDocType.observe(viewLifecycleOwner, object : Observer<LoyaltyDocument> {
            override fun onChanged(t: LoyaltyDocument?) {
                onSelect(t!!.documentName)
            }
        })
        validationData()
        // The tracked text is the preselected document name when one was chosen above.
        viewModel.trackFragmentLoaded(
            requireView().findViewById<LabeledEditText>(R.id.account_validation_doc_type).text
        )
    }

    companion object {
        /**
         * The argument keys here and in newInstance must match the ones read in onCreateView.
         */
        private const val PARAM_PROGRAM = "param_program"
        private val CONST_PASSPORT = "Pasaporte"

        private val ORIGIN_NEWS_FEED = "newsfeed"

        private val ORIGIN_MY_ACCOUNT = "my_account"

        /**
         * Class.toString() yields "class " followed by the fully qualified class name.
         */
        val TAG: String = AccountValidationFragment::class.java.toString()

        /**
         * Packs the program, deeplink flag and origin into the arguments that onCreateView reads
         * back.
         */
        fun newInstance(program: LoyaltyProgram,deeplink:Boolean,origin:Origin): AccountValidationFragment {
            val fragment = AccountValidationFragment()
            val args = Bundle()
            args.putParcelable(PARAM_PROGRAM, program)
            args.putBoolean("program_deeplink_id",deeplink)
            args.putSerializable("program_origin", origin)
            fragment.arguments = args
            return fragment
        }
    }
}
