/*
 * Runs the Plus subscription flow. On creation it reads the launch origin, starts the view model
 * with it and shows the billing-info fragment. Fragments and the view model drive the activity
 * through navigation events, whose integer codes choose a handler that opens a fragment, opens
 * another screen or leaves the flow. Results from screens opened for a result come back through
 * onActivityResult and are passed to the view model by request code. City and area pickers report
 * their choice through the search callbacks, and the remaining callbacks do nothing.
 */
package com.renretix.plus.view.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.renretix.activities.search.SelectAreaFragment
import com.renretix.activities.search.SelectCityFragment
import com.renretix.activities.search.interfaces.SearchActivityInteraction
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.baseui.utils.KeyboardUtils
import com.renretix.baseui.utils.view.ActivityUtils
import com.renretix.baseui.views.BaseMVVMActivity
import com.renretix.extensions.ContextUtils
import com.renretix.models.extensions.empty
import com.renretix.models.models.location.Area
import com.renretix.models.models.location.City
import com.renretix.models.models.location.Country
import com.renretix.models.models.location.StreetType
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.plus.view.fragments.BillingInfoFragment
import com.renretix.plus.view.fragments.PlusCardListFragment
import com.renretix.plus.viewmodel.PlusSubscribeViewModel
import kotlin.jvm.JvmStatic

class PlusSubscribeActivity: BaseMVVMActivity(), SearchActivityInteraction,
                                SelectAreaFragment.SelectAreaCallback {

    /**
     * Assigned in initViewModel; onCreate calls viewModel.start right after super.onCreate, so it
     * must be assigned by then, or the lateinit access throws.
     */
    private lateinit var viewModel: PlusSubscribeViewModel

    override fun initViewModel() {
        viewModel = getViewModel(PlusSubscribeViewModel::class.java)
    }

    override fun initializeInjector() {
        ContextUtils.getUiComponent(this).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.renretix.R.layout.activity_plus_subscribe)

        // A missing intent, missing extras or missing key all fall back to "menu". The view model
        // keeps this origin, and it later decides whether leaving goes to checkout or to the
        // status screen.
        val origin = intent?.extras?.getString("origin") ?: "menu"
        viewModel.start(origin)

        // The billing-info fragment is the first screen of the flow and is not added to the back
        // stack here, so back on it leaves the activity.
        ActivityUtils.addFragmentToActivity(supportFragmentManager, BillingInfoFragment.instance, com.mobmedianet.appetito24.R.id.plusSubscribeFragmentContainer)
    }

    @Suppress("CyclomaticComplexMethod")
    override fun navigation(event: NavigationEvent<*>) {
        // Codes 7 and 8 and any other unlisted code fall through to the base class. For codes 1, 2
        // and 11, data of the wrong type throws ClassCastException. The Pair and Triple casts are
        // unchecked for their element types.
        when (event.code) {
            0 -> onBackPressed()
            1 -> onAddCardPressed(event.data as PaymentMethod)
            2 -> onSubscribeNavigation(event.data as Boolean)
            3 -> (event.data as Pair<Country?, City?>).let {
                gotoSelectCity(it.first, it.second, true)
            }
            4 -> (event.data as Triple<Country?, City?, Area?>).let {
                gotoSelectArea(it.first, it.second, it.third, true)
            }
            5 -> goToPlusCardList()
            6 -> goToFieldRequired()
            9 -> onAssociateCard()
            10 -> gotoProviderChooser()
            11 -> showTermsAndConditions(event.data as String)
            else -> super.navigation(event)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request 96 counts either result code 120 or RESULT_OK as a card added. Request 143
        // passes the returned field, or an empty string, to the view model. Request 113 refetches
        // cards whatever the result.
        when (requestCode) {
            96 -> {
                if ((resultCode == 120) || resultCode == Activity.RESULT_OK) {
                    viewModel.onAddedCreditCard()
                }
            }
            143 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val result = data?.getStringExtra("required_field_result") ?: String.empty()
                    viewModel.onRequireCVVResult(result)
                } else {
                    super.onActivityResult(requestCode, resultCode, data)
                }
            }
            113 -> {
                viewModel.fetchCreditCards(true)
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * When no fragment is on the back stack, back leaves the flow: it restores the payment data,
     * opens the status screen with the same origin, slides out to the right and finishes.
     * Otherwise it only pops the top fragment.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount == 0) {
            viewModel.restorePaymentDataToCheckout()
            navigationUtils.gotoPlusStatusActivity(this, viewModel.origin)
            overridePendingTransition(com.renretix.R.anim.in_from_left, com.renretix.R.anim.out_to_right)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The area picker slides into the billing-info container, not the subscribe container.
     */
    override fun gotoSelectArea(country: Country?, city: City?, area: Area?, closeable: Boolean) {
        val fragment = SelectAreaFragment.newInstance(country, city, closeable)
        ActivityUtils.slideFragmentToActivity(supportFragmentManager,
            fragment,
            com.renretix.R.id.billingInfoFragmentsContainer
        )
    }

    /**
     * A null area is ignored, so the view model keeps its previous selection.
     */
    override fun onAreaSelected(country: Country?, city: City?, area: Area?) {
        area?.let {
            viewModel.setSelectedArea(it)
        }
    }

    /**
     * The empty overrides below exist only to satisfy the search interfaces; this flow needs none
     * of them.
     */
    override fun onSelectCountry(country: Country?) {
        // Do nothing
    }


    override fun onCityHeaderClick(country: Country?, city: City?) {
        // Do nothing
    }

    override fun gotoSelectCity(country: Country?, city: City?, closeable: Boolean) {
        val fragment = SelectCityFragment.newInstance(country, city, closeable)
        ActivityUtils.slideFragmentToActivity(supportFragmentManager, fragment, com.renretix.R.id.billingInfoFragmentsContainer)
    }

    /**
     * A null city is ignored, as with areas.
     */
    override fun onCitySelected(country: Country?, city: City?) {
        city?.let {
            viewModel.setSelectedCity(it)
        }
    }

    override fun removeCountryIfNecessary() {
        // Do nothing
    }

    override fun loadMenu() {
        // Do nothing
    }

    override fun gotoSelectCountry(country: Country?, closeable: Boolean) {
        // Do nothing
    }

    override fun gotoSelectStreetType(streetTypes: MutableList<StreetType>?, selectedStreetType: StreetType?) {
        // Do nothing
    }

    override fun changeActivityTitle(title: String?) {
        // Do nothing
    }

    override fun lockDrawer() {
        // Do nothing
    }

    override fun unlockDrawer() {
        // Do nothing
    }

    private fun goToFieldRequired() {
        navigationUtils.gotoPaymentMethodRequiredField(this, false, true)
    }

    private fun goToPlusCardList() {
        ActivityUtils.slideFragmentToActivity(supportFragmentManager, PlusCardListFragment.getInstance(), com.mobmedianet.appetito24.R.id.plusSubscribeFragmentContainer, true, true)
    }

    private fun gotoProviderChooser(){
        navigationUtils.gotoCreditCardChooser(this, true)
    }

    private fun onAddCardPressed(paymentMethod: PaymentMethod) {
        navigationUtils.gotoCreditCardForm(this, paymentMethod, true, false, false)
    }

    /**
     * The immediate pop removes the top back-stack entry at once, before the billing-info fragment
     * is added again to the subscribe container.
     */
    private fun onAssociateCard() {
        supportFragmentManager.popBackStackImmediate()
        ActivityUtils.addFragmentToActivity(supportFragmentManager, BillingInfoFragment.instance, com.mobmedianet.appetito24.R.id.plusSubscribeFragmentContainer)
    }

    /**
     * The keyboard is closed using the container's window token. Only success sets RESULT_OK, so a
     * failure leaves the caller's result unset.
     */
    private fun onSubscribeNavigation(isSuccess: Boolean) {
        val view =  findViewById<FrameLayout>(com.renretix.R.id.plusSubscribeFragmentContainer)
        KeyboardUtils.forceCloseKeyboard(this, view.windowToken)
        if (isSuccess) {
            setResult(RESULT_OK)
        }
        // Only the origin "checkout" returns to checkout. Every other origin, including the "menu"
        // default, goes to the status screen.
        if (viewModel.origin == "checkout") {
            navigationUtils.gotoCheckOut(this, false)
        } else {
            navigationUtils.gotoPlusStatusActivity(this, viewModel.origin)
        }
        finish()
    }

    private fun showTermsAndConditions(url: String){
        navigationUtils.gotoWebView(this, getString(com.renretix.R.string.terms_and_conditions_title), url)
    }

    companion object {

        @JvmStatic
        fun getIntent(activity: Activity, origin: String) : Intent {
            return Intent(activity, PlusSubscribeActivity::class.java).apply {
                putExtra("origin", origin)
            }
        }

    }

}
