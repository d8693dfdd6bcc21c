/*
 * Lets the user pick a country and returns it to the caller as the activity result. The list comes
 * from the ALL_COUNTRIES extra when one is present. Otherwise the view model fetches it and
 * replies through navigation, which either fills the list or finishes with the error result. A tap
 * stores the country under SELECTED_COUNTRY and finishes with RESULT_OK.
 */
package com.renretix.useraccount.v1.delivery.countrySelection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renretix.baseui.components.views.CustomPrimaryToolbar
import com.renretix.baseui.deprecated.navigation.NavigationEvent
import com.renretix.useraccount.R
import com.renretix.useraccount.v1.delivery.UABaseMVVMActivity
import com.renretix.useraccount.v1.delivery.UABaseViewModel
import com.renretix.useraccount.v1.domain.model.Country
import org.koin.androidx.viewmodel.ext.android.viewModel

class CountrySelectionActivity : UABaseMVVMActivity(), CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick {

    private val vm: CountrySelectionViewModel by viewModel()
    private var adapter: CountryAdapter? = null

    override fun getVM(): UABaseViewModel = vm
    override fun getProgressBar(): ProgressBar? = null
    override fun handleStatus(status: UABaseViewModel.Status) {}

    override fun navigation(it: NavigationEvent<*>) {
        when (it.code) {
            // The cast is unchecked; it relies on the view model posting a list of countries with
            // this code.
            CountrySelectionViewModel.NAVIGATION_LOAD_COUNTRIES -> setCountriesAdapter(it.data as List<Country>)
            CountrySelectionViewModel.NAVIGATION_LOAD_COUNTRIES_ERROR -> finishWithError()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_country_selection_v1)
        // setContentView must run first, because setCountriesAdapter can run right away and looks
        // up the RecyclerView.
        loadCountries()
        configureToolbar()
    }

    private fun configureToolbar() = findViewById<CustomPrimaryToolbar>(R.id.collapsing_toolbar).setNavigationClickListener(this)

    /**
     * The activity finishes without setResult, so the caller gets RESULT_CANCELED and no country.
     */
    override fun onNavigationIconClick() {
        finish()
    }

    private fun finishWithError() {
        // Custom result code reported when the countries could not be loaded
        setResult(-2)
        finish()
    }

    private fun loadCountries() {
        // A missing extra, for example when getIntent was given a null countryList, falls through
        // to fetching through the view model.
        intent.getSerializableExtra(ALL_COUNTRIES)?.let {
            setCountriesAdapter(it as List<Country>)
        } ?: vm.loadCountries()
    }

    private fun setCountriesAdapter(countries: List<Country>) {
        // The layout manager is set again on every call, so a second delivery of countries
        // replaces the whole list.
        findViewById<RecyclerView>(R.id.country_list).layoutManager = LinearLayoutManager(this)
        adapter = CountryAdapter(countries) { country ->
            intent.putExtra(SELECTED_COUNTRY, country)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        findViewById<RecyclerView>(R.id.country_list).adapter = adapter
    }

    companion object {
        const val ALL_COUNTRIES = "all_countries"
        const val SELECTED_COUNTRY = "selected_country"

        fun getIntent(activity: Activity, countryList: List<Country>?, selectedCountry: Country?) =
            Intent(activity, CountrySelectionActivity::class.java).apply {
                // countryList is copied into an ArrayList so it goes in as a Serializable extra, which
                // loadCountries reads back.
                putExtra(ALL_COUNTRIES, countryList?.let { ArrayList(it) })
                // The same key is used for the preselected country and for the returned choice.
                putExtra(SELECTED_COUNTRY, selectedCountry)
            }
    }
}
