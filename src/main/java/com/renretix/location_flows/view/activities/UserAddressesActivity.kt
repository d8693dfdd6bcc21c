/*
 * Shows the session's saved addresses and leads the user into creating or editing one. Intent
 * extras give the address state and the map tracking origin. These choose the view model's flow
 * origin and are passed on to every form this screen opens. The new-address button notifies the
 * view model, and each value of its flag result opens either the autocomplete search or the form.
 * An autocomplete pick comes back through onActivityResult and opens the form with that place. The
 * list is rebuilt on every resume, and a form saved during checkout closes this screen with
 * RESULT_OK.
 */
package com.renretix.location_flows.view.activities

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renretix.addresses.create.AddressFormActivity
import com.renretix.baseui.components.views.CustomPrimaryToolbar
import com.renretix.baseui.views.BaseInitializedActivity
import com.renretix.listadapters.AddressAdapterRecyclerView
import com.renretix.listadapters.interfaces.AddressClicked
import com.renretix.location_flows.R
import com.renretix.location_flows.businesslogic.entities.FlowOrigin
import com.renretix.location_flows.businesslogic.entities.domain.autocomplete.AutoCompletePlaceResult
import com.renretix.location_flows.businesslogic.viewmodels.address.UserAddressesViewModel
import com.renretix.location_flows.commons.LocationFlows
import com.renretix.models.enums.MapTrackingOrigin
import com.renretix.models.enums.UserAddressState
import com.renretix.models.models.Session
import com.renretix.models.models.location.Address
import com.renretix.models.models.location.Street
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * My addresses: the session's saved addresses, each opening the form to edit it, and a button for a
 * new one, which goes through the autocomplete search when its flag is on and straight to the form
 * otherwise.
 */
class UserAddressesActivity : BaseInitializedActivity(), AddressClicked {

    /**
     * Koin resolves these delegates lazily, on first use.
     */
    private val viewModel by viewModel<UserAddressesViewModel>()
    private val session: Session by inject()
    private val locationFlows: LocationFlows by inject()
    /**
     * Stays null when the intent has no such extra, which counts as the home flow.
     */
    private var userAddressState: UserAddressState? = null
    private var mapTrackingOrigin: MapTrackingOrigin? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_addresses)
        // The cast to a nullable type turns a missing extra into null instead of throwing.
        userAddressState = intent.getSerializableExtra(AddressFormActivity.EXTRAS_USER_ADDRESS_STATE) as UserAddressState?
        mapTrackingOrigin = intent.getSerializableExtra(AddressFormActivity.EXTRAS_MAP_TRACKING_ORIGIN) as MapTrackingOrigin?
        val isCheckout = userAddressState == UserAddressState.CHECKOUT || userAddressState == UserAddressState.CART
        viewModel.initialize(if (isCheckout) FlowOrigin.CHECKOUT else FlowOrigin.HOME)

        findViewById<CustomPrimaryToolbar>(R.id.user_addresses_toolbar).run {
            setTitle(getString(R.string.user_address_my_addresses))
            setNavigationClickListener(object : CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {
                override fun onNavigationIconClick() {
                    // The toolbar's navigation icon acts like the system back button.
                    onBackPressed()
                }
            })
        }
        // Only the layout manager is set here; the adapter is set in onResume, so the list
        // reflects any save made in the form.
        findViewById<RecyclerView>(R.id.user_addresses_recycler).layoutManager = LinearLayoutManager(this)
        // The click only notifies the view model; which screen opens is decided in the
        // fwfFlagResult observer below.
        findViewById<Button>(R.id.new_address_button).setOnClickListener { viewModel.onCreateNewAddressClick() }

        // Observed with this activity as owner, so the observer is removed when the activity is
        // destroyed.
        viewModel.fwfFlagResult.observe(this) { result ->
            if (result.isEnabled) {
                // The pick comes back to onActivityResult under
                // AUTOCOMPLETE_FOR_NEW_ADDRESS_REQUEST_CODE, and the search hint is the
                // user_address_search_new string.
                locationFlows.goToAutoCompleteScreen(this, null, FLOW_ORIGIN, getString(R.string.user_address_search_new),
                    AddressFormActivity.AUTOCOMPLETE_FOR_NEW_ADDRESS_REQUEST_CODE)
            } else {
                // The null is cast to Street? to pick that newAddressIntent overload; no street
                // and no place are handed to the form.
                startActivityForResult(AddressFormActivity.newAddressIntent(this, null as Street?, userAddressState, null, mapTrackingOrigin), FORM_REQUEST_CODE)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Saving or editing an address refreshes the session's list, so it is read again here.
        findViewById<RecyclerView>(R.id.user_addresses_recycler).adapter = AddressAdapterRecyclerView(session.myLocations, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Read before the request code is checked; a cancelled result or one with no data leaves
        // it null.
        val result = data?.getParcelableExtra<AutoCompletePlaceResult>(AutoCompleteActivity.EXT_SEARCH_RESULT)
        // Only an OK autocomplete reply that carries a place goes on to the form; a cancel leaves
        // the list as it is.
        if (requestCode == AddressFormActivity.AUTOCOMPLETE_FOR_NEW_ADDRESS_REQUEST_CODE && resultCode == RESULT_OK && result != null) {
            // The chosen place goes into the new-address form, which answers under
            // FORM_REQUEST_CODE, like every other form started here.
            startActivityForResult(AddressFormActivity.newAddressIntent(this, null, userAddressState, result.place, mapTrackingOrigin), FORM_REQUEST_CODE)
        }
        // At the checkout the address saved is the one the order goes to: the checkout takes it back.
        if (requestCode == FORM_REQUEST_CODE && resultCode == RESULT_OK && userAddressState == UserAddressState.CHECKOUT) {
            // The result carries no data, only RESULT_OK.
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * position is not used; the tapped address alone fills the edit form.
     */
    override fun addressClick(address: Address, position: Int) {
        startActivityForResult(AddressFormActivity.editAddressIntent(this, address, userAddressState, mapTrackingOrigin), FORM_REQUEST_CODE)
    }

    companion object {
        /**
         * Sent as the autocomplete screen's origin.
         */
        private const val FLOW_ORIGIN = "my_addresses"

        /**
         * The address form's, whose saved address goes back to the checkout.
         */
        private const val FORM_REQUEST_CODE = 607
    }
}
