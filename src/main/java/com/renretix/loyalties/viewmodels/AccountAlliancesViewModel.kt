/*
 * Manages a user's loyalty alliance subscriptions: it splits programs into ones to join and ones
 * already joined, runs the document-validation and confirmation flow, deletes subscriptions and
 * opens terms pages. Results reach the screen as `NavigationEvent`s on `navigation`, using the
 * integer codes in the companion, and as LiveData values. Joining takes these steps in order:
 * `validateClicked` stores `document` and `docCode` and calls `checkSubscription`. Its result sets
 * `programToValidate` and feeds `obtainSubscriptionListAdapter`. `confirmationClicked` then sends
 * the same stored values to `addSubscription`. Most actions do nothing while `loyaltyProgram` is
 * null.
 */
package com.renretix.loyalties.viewmodels

import androidx.lifecycle.MutableLiveData
import com.google.common.base.Strings
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.listadapters.CustomDetailAdapter
import com.renretix.listadapters.viewholdermodels.SimpleDetailItem
import com.renretix.loyalties.adapters.AlliancesListAdapter
import com.renretix.loyalties.adapters.LoyaltiesAdapter
import com.renretix.loyalties.services.AllianceServiceHelper
import com.renretix.loyalties.services.listeners.GetProgramTermListener
import com.renretix.loyalties.tracking.handlers.SubscriptionTrackingHandler
import com.renretix.loyalties.tracking.handlers.SubscriptionsListTrackingHandler
import com.renretix.models.enums.Origin
import com.renretix.models.errors.ConnectionError
import com.renretix.models.extensions.empty
import com.renretix.models.models.loyalty.LoyaltyDocument
import com.renretix.models.models.loyalty.LoyaltyProgram
import com.renretix.models.results.ProgramCheckResult
import com.renretix.models.results.ProgramSubscriptionResult
import com.renretix.models.results.ProgramTermsResult
import com.renretix.servicecore.repositories.AlliancesRepository
import com.renretix.baseui.arch.SingleLiveData
import com.renretix.utils.UrlProviderUtils
import javax.inject.Inject

/**
 * Implements `GetProgramTermListener` so that `AllianceServiceHelper` delivers terms results to
 * `success` and `error` here.
 */
class AccountAlliancesViewModel : BaseViewModel(), GetProgramTermListener {

    private val allianceServiceHelper: AllianceServiceHelper by lazy { getKoin().get<AllianceServiceHelper>() }

    @Inject
    lateinit var fwfExecutor: FwfExecutor

    @Inject
    lateinit var subscriptionTrackingHandler: SubscriptionTrackingHandler

    @Inject
    lateinit var subscriptionsListTrackingHandler: SubscriptionsListTrackingHandler

    internal val alliancesRepository by lazy { getKoin().get<AlliancesRepository>() }

    /**
     * The program being joined; validation, confirmation, terms lookup and most tracking are
     * skipped while it is null.
     */
    var loyaltyProgram: LoyaltyProgram? = null

    var invalidateDataOnResult: Boolean = false
    /**
     * The document text from the last `validateClicked`; `executeSubscribeTask` sends it again
     * later.
     */
    var document: String = String.empty()
    private var docType: String = String.empty()
    /**
     * Code of the program document whose `documentName` matches the chosen type, or empty when
     * none matches; it is sent with both requests and matched against form rows.
     */
    private var docCode: String = String.empty()

    /**
     * Response of the check request; its `form` rows become the confirmation summary.
     */
    var programToValidate: ProgramCheckResult? = null
    var alliancesListAdapter = AlliancesListAdapter(this)
    var alliancesJoinedListAdapter = LoyaltiesAdapter()

    var keyboardEvent: SingleLiveData<Void> = SingleLiveData()
    var errorDialogEvent: SingleLiveData<Void> = SingleLiveData()
    var title = MutableLiveData<String>()
    val titleBehaviour = MutableLiveData<Boolean>()
    var validateForm = MutableLiveData<Boolean>()
    var selectedDocType = MutableLiveData<LoyaltyDocument>()

    private var subscribed = false
    /**
     * Holds only programs whose status is true, both subscribed and not; both visible lists are
     * derived from it.
     */
    private var subscriptionsNotFiltered = listOf<ProgramSubscriptionResult>()

    private var program = String.empty()
    /**
     * `MY_ACCOUNT` reports `origin.value` to tracking; any other origin reports the session's deep
     * link URL.
     */
    var origin = Origin.MY_ACCOUNT

    /**
     * These three flags are combined by `validateProgram` into `validateForm`.
     */
    private var validDoc = false
    private var tacChecked = false
    private var hasErrorDisplay = false

    var inputErrorMessage = MutableLiveData<String>()

    var subscriptionListAdapter = CustomDetailAdapter(listOf())

    var alliancesViewVisibility = MutableLiveData<Boolean>()
    var subscribedAllianceVisibility = MutableLiveData<Boolean>()
    /**
     * Active programs not yet subscribed; `onItemClick` positions index into this list.
     */
    private var allianceList = listOf<ProgramSubscriptionResult>()
    private var subscribedList = listOf<ProgramSubscriptionResult>()

    companion object {
        const val NAVIGATION_PROGRAM = 1
        const val NAVIGATION_PROGRAMS_LIST = 2
        const val NAVIGATION_WEBVIEW = 3
        const val NAVIGATION_DOC = 4
        const val UNAVAILABLE_SERVICE = 5
        const val NAVIGATION_VALIDATION_SUCCESS = 6
        const val NAVIGATION_CONFIRMATION_BACK = 7
        const val NAVIGATION_CONFIRMATION_SUCCESS = 8
        const val NAVIGATION_PROGRAM_DEEPLINK = 9
        const val NAVIGATION_SUBSCRIPTION_POSITION = 10

        // `AVAILABLE_PAGE_POSITION` and `SIGNUP_ALLIANCES_POSITION` are both 0, so they name the
        // same pager page.
        const val AVAILABLE_PAGE_POSITION = 0
        const val SIGNUP_ALLIANCES_POSITION = 0
        const val REGISTERED_ALLIANCE_POSITION = 1

    }

    /**
     * Typing clears the error flag, so the button can become enabled again after a failed check.
     */
    fun validateDoc(document: String) {
        validDoc = !Strings.isNullOrEmpty(document)
        hasErrorDisplay = false
        validateProgram()
    }

    fun validateTac(isChecked: Boolean) {
        tacChecked = isChecked
        validateProgram()
    }

    /**
     * With no id, this registers itself as listener and uses `loyaltyProgram`'s id; with an id, it
     * relies on the listener set earlier in `setAlliancesList`.
     */
    fun gotoWebView(programId: String? = null) {
        showLoader()
        if (programId == null) {
            loyaltyProgram?.id?.let { id ->
                allianceServiceHelper.getProgramTermsListener = this
                allianceServiceHelper.getProgramTerms(id)
            }
        } else {
            allianceServiceHelper.getProgramTerms(programId)
        }
    }

    fun goToDoc() {
        loyaltyProgram?.let {
            navigation.value =
                NavigationEvent(NAVIGATION_DOC, String.empty())
        }
    }

    fun changeSelectedDocType(docTypeSelected: LoyaltyDocument) {
        selectedDocType.value = docTypeSelected
    }

    fun setHasError(hasError: Boolean) {
        hasErrorDisplay = hasError
        validateProgram()
    }

    fun goToProgramValidationDeeplink (program: LoyaltyProgram) {
        navigation.value = NavigationEvent(NAVIGATION_PROGRAM_DEEPLINK, program)
    }

    /**
     * Sets the error flag so `validateForm` turns false; a null or empty message becomes an empty
     * string.
     */
    fun showError(message: String?) {
        hasErrorDisplay = true
        hideLoader()
        if (message.isNullOrEmpty().not()) {
            inputErrorMessage.value = message
        } else {
            inputErrorMessage.value = String.empty()
        }

        validateProgram()
    }

    private fun checkOrigin(): String =
        when (origin) {
            Origin.MY_ACCOUNT -> origin.value
            else -> session.deepLink.completeUrl
        }

    fun bind(subscriptionResult: ProgramSubscriptionResult) {
        subscribed = subscriptionResult.subscribed
        program = subscriptionResult.program?.name ?: ""
    }

    /**
     * `position` must follow the order given to `setAdapterAlliancesList`, since it indexes
     * `allianceList` directly.
     */
    fun onItemClick(position: Int) {
        navigation.value =
            NavigationEvent(NAVIGATION_PROGRAM, getItemAt(position).program)
    }

    private fun getItemAt(position: Int): ProgramSubscriptionResult = allianceList[position]

    fun changeTitle(title: String) {
        this.title.value = title
    }

    fun changeToolbar(collapseToolbar: Boolean) {
        this.titleBehaviour.value = collapseToolbar
    }

    fun goToAlliancesList() {
        navigation.value = NavigationEvent(NAVIGATION_PROGRAMS_LIST, null)
    }

    fun processUnavailableError() {
        hideLoader()
        navigation.value =
            NavigationEvent(
                UNAVAILABLE_SERVICE,
                String.empty()
            )
    }

    fun tackValidateClicked(docType: String) {
        loyaltyProgram?.let { loyalties ->
            subscriptionTrackingHandler.trackValidateClicked(session.userId, loyalties.id, docType)
        }
    }

    fun trackValidationSuccess(docType: String) {
        loyaltyProgram?.let { loyalties ->
            subscriptionTrackingHandler.trackValidationSuccess(session.userId, loyalties.id, docType)
        }
    }

    fun trackValidationFailure(docType: String, errorMessage: String) {
        loyaltyProgram?.let { loyalties ->
            subscriptionTrackingHandler.trackValidationFailure(session.userId, loyalties.id, docType, errorMessage)
        }
    }

    private fun trackConfirmationClicked(programName: String) {
        subscriptionTrackingHandler.trackConfirmationClicked(session.userId, programName, checkOrigin())
    }

    fun trackConfirmationBack() {
        loyaltyProgram?.id?.let {
            subscriptionTrackingHandler.trackConfirmationBack(session.userId, it)
        }
    }

    fun trackListLoaded(position: Int) {
        subscriptionsListTrackingHandler.trackSubscriptionsListLoaded(
            session.userId,
            getViewedAlliances(position),
            checkOrigin(),
            position
        )
    }

    /**
     * Pager position 0 maps to the unsubscribed list; any other position maps to the subscribed
     * list.
     */
    private fun getViewedAlliances(position: Int): List<ProgramSubscriptionResult> {
        return if (position == SIGNUP_ALLIANCES_POSITION) {
            allianceList
        } else {
            subscribedList
        }
    }

    fun trackFragmentLoaded(docType: String) {
        loyaltyProgram?.let { loyaltyProgram ->
            subscriptionTrackingHandler.trackSubscribeProgramLoaded(session.userId, loyaltyProgram.id, docType, checkOrigin())
        }
    }

    /**
     * Example: a non-empty document and checked terms with no error gives true; a later
     * `showError` turns it false until `validateDoc` clears the flag.
     */
    private fun validateProgram() {
        validateForm.value = validDoc && tacChecked && !hasErrorDisplay
    }

    fun validateClicked(docType: String, docInput: String) {
        showLoader()
        this.document = docInput
        this.docType = docType
        // If no document has `documentName == docType`, `docCode` becomes empty and the check
        // request is still sent.
        docCode = loyaltyProgram?.documents?.find { it.documentName == docType }?.code ?: String.empty()
        loyaltyProgram?.let {
            executeCheckAccount(it.id, this.document)
        }
    }

    /**
     * Kotlin picks this overload for check results; the `ProgramSubscriptionResult` overload below
     * handles the final subscription.
     */
    private fun onSubscribeSuccess(response: ProgramCheckResult) {
        hideLoader()

        programToValidate = response
        navigation.value = NavigationEvent(NAVIGATION_VALIDATION_SUCCESS, programToValidate)
    }

    /**
     * When the response has no program name, only the loader is hidden: neither tracking nor
     * navigation happens.
     */
    private fun onSubscribeSuccess(response: ProgramSubscriptionResult) {
        hideLoader()
        response.program?.name?.let {
            trackConfirmationSucceeded()
            navigation.value =
                NavigationEvent(NAVIGATION_CONFIRMATION_SUCCESS, it)
        }
    }

    fun hideKeyboard() {
        keyboardEvent.call()
    }

    /**
     * After the delete succeeds, subscriptions for the current country are fetched again and both
     * lists are rebuilt; the trailing lambda hides the loader.
     */
    fun deleteProgram(programId: String) {
        showLoader()

        val countryId = session.returnCountryId()

        alliancesRepository.deleteSubscription(programId, countryId, {
            alliancesRepository.getSubscriptions(
                session.returnCountryId(), {
                    invalidateDataOnResult = true
                    // Must run before `setAlliancesJoined`, which reads the
                    // `subscriptionsNotFiltered` and `allianceList` values rebuilt here.
                    setAlliancesList(it.subscriptions)
                    setAlliancesJoined()
                }, null
            ) { hideLoader() }
        }, null, null)
    }

    /**
     * Uses the `docCode` and `document` stored by `validateClicked`, so validation must come
     * first; a failure hides the loader and shows the error dialog.
     */
    private fun executeSubscribeTask() {
        showLoader()
        loyaltyProgram?.let { program ->
            program.id?.let { id ->
                alliancesRepository.addSubscription(
                    id,
                    docCode,
                    document,
                    { onSubscribeSuccess(it) },
                    { _, _, _ ->
                        hideLoader()
                        errorDialogEvent.call()
                    })
            }
        }
    }

    /**
     * On failure, if `errorMessage` is set, the first entry of `messages` is shown inline through
     * `showError`; otherwise the generic error dialog is fired.
     */
    private fun executeCheckAccount(programId: String, document: String) {
        showLoader()

        alliancesRepository.checkSubscription(
            programId,
            docCode,
            document,
            {
                onSubscribeSuccess(it)
            },
            { _, error, _ ->
                if (error.errorMessage != null) {
                    showError(error.messages?.get(0))
                }
                else {
                    hideLoader()
                    errorDialogEvent.call()
                }
            })
    }

    /**
     * As a fallback, the country URL is used as a format pattern with the program's `urlTAC` as
     * its argument.
     */
    override fun error(throwable: Throwable, error: ConnectionError) {
        hideLoader()
        val s = String.format(UrlProviderUtils.getCountryURL().toString(), loyaltyProgram?.urlTAC)
        navigation.value = NavigationEvent(NAVIGATION_WEBVIEW, s)
    }

    override fun success(programTermsResult: ProgramTermsResult) {
        hideLoader()
        navigation.value =
            NavigationEvent(NAVIGATION_WEBVIEW, programTermsResult.termsCondition)
    }

    private fun trackConfirmationSucceeded() = loyaltyProgram?.id?.let {
        subscriptionTrackingHandler.trackConfirmationSucceeded(session.userId, it, checkOrigin())
    }

    fun notifyConfirmationBack() {
        navigation.value = NavigationEvent(NAVIGATION_CONFIRMATION_BACK, String.empty())
    }

    /**
     * Example: "DNI" stays "DNI", while "Passport" becomes "passport"; "123" stays unchanged
     * because digits are not lowercase.
     */
    fun getDocumentHint(option: String): String = if (isAllUpperCase(option)) {
        option
    } else {
        option.toLowerCase()
    }

    /**
     * Returns true for an empty string; it scans every character with no early exit, and any
     * lowercase character makes the result false.
     */
    private fun isAllUpperCase(s: String): Boolean {
        var result = true
        for (elem in s) {
            result = result && !elem.isLowerCase()
        }
        return result
    }

    /**
     * Each form row shows its value, except the row equal to `docCode`, which shows the `docType`
     * name instead. Example: with docCode "01", a row valued "01" displays the chosen type. The
     * adapter instance is replaced, so the view must read the field again.
     */
    fun obtainSubscriptionListAdapter() {
        val subscriptionList: MutableList<SimpleDetailItem> = mutableListOf()

        programToValidate?.form?.let {
            for (item in it) {
                if (item.value == docCode) {
                    subscriptionList.add((SimpleDetailItem(item.displayName, docType)))
                } else {
                    subscriptionList.add((SimpleDetailItem(item.displayName, item.value)))
                }
            }
        }

        subscriptionListAdapter = CustomDetailAdapter(subscriptionList)
    }

    /**
     * The program id is passed as the `programName` argument of confirmation tracking.
     */
    fun confirmationClicked() {
        showLoader()
        executeSubscribeTask()
        loyaltyProgram?.id?.let {
            trackConfirmationClicked(it)
        }
    }

    /**
     * Must follow `setAlliancesList`: it filters subscribed items from the same list and computes
     * the pager page from `allianceList`.
     */
    fun setAlliancesJoined() {
        subscribedList = subscriptionsNotFiltered.filter { it.subscribed }
        alliancesJoinedListAdapter.setItems(subscribedList)
        viewPagerPosition()
        setAllianceSubscribedVisibility()
    }

    // Opens the registered page only when there are subscriptions and nothing left to sign up for
    private fun viewPagerPosition() {
        // Example: one subscribed and zero unsubscribed gives page 1; one subscribed and two
        // unsubscribed, or nothing subscribed, gives page 0.
        navigation.value = subscriptionsNotFiltered.find { it.subscribed }?.let {
            if (allianceList.isEmpty())
                NavigationEvent(NAVIGATION_SUBSCRIPTION_POSITION, REGISTERED_ALLIANCE_POSITION)
            else
                NavigationEvent(NAVIGATION_SUBSCRIPTION_POSITION, SIGNUP_ALLIANCES_POSITION)
        } ?: NavigationEvent(NAVIGATION_SUBSCRIPTION_POSITION, SIGNUP_ALLIANCES_POSITION)

    }

    /**
     * Programs with a null program or a status other than true are dropped from both lists.
     * Registering the listener here lets `gotoWebView(programId)` receive results.
     */
    fun setAlliancesList(alliancesList:  List<ProgramSubscriptionResult>){

        subscriptionsNotFiltered = alliancesList
            .filter { it.program?.status == true }

        allianceList = subscriptionsNotFiltered
            .filterNot { it.subscribed }

        alliancesListAdapter.setAdapterAlliancesList(allianceList)
        allianceServiceHelper.getProgramTermsListener = this

        setAllianceListVisibility()
    }

    private fun setAllianceListVisibility() {
        // True means the list has nothing to show.
        alliancesViewVisibility.value = allianceList.isEmpty()
    }

    private fun setAllianceSubscribedVisibility() {
        subscribedAllianceVisibility.value = subscribedList.isEmpty()
    }

    fun dontDeleteModalTracking(programId: String) {
        subscriptionTrackingHandler.trackDeleteSubscriptionClosed(programId)
    }

    fun yesDeleteModalTracking(programId: String) {
        subscriptionTrackingHandler.trackDeleteSubscriptionDeleted(programId)
    }

    /**
     * Sends the clicked event with its origin first, then the delete-dialog-loaded event.
     */
    fun showDeleteModalTracking(programId: String) {
        subscriptionTrackingHandler.trackSubscriptionClicked(programId, checkOrigin())
        subscriptionTrackingHandler.trackDeleteSubscriptionLoaded(programId)

    }
}
