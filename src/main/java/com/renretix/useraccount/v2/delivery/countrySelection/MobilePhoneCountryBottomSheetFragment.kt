/*
 * Presents the country list in a bottom sheet that closes when a country is picked or loading
 * fails. On creation it asks the view model to load countries and subscribes to its countries and
 * error streams. Each countries result rebuilds the list adapter, and a tapped country goes to the
 * view model, which publishes it for other screens to observe.
 */
package com.renretix.useraccount.v2.delivery.countrySelection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renretix.useraccount.R
import com.renretix.useraccount.extensions.onChange
import com.renretix.useraccount.v2.domain.model.SelectableCountry

import org.koin.androidx.viewmodel.ext.android.viewModel

class MobilePhoneCountryBottomSheetFragment : BottomSheetDialogFragment() {

    private val viewModel: PhoneMobileCountrySelectionViewModel by viewModel()

    private var adapter: CountryAdapter? = null

    companion object {
        fun newInstance(): MobilePhoneCountryBottomSheetFragment =
            MobilePhoneCountryBottomSheetFragment()
    }

    /**
     * A failure shows no message and simply closes the sheet; allowing state loss lets the dismiss
     * go through even after the fragment's state is saved.
     */
    private fun finishWithError() {
        dismissAllowingStateLoss()
    }

    private fun loadCountries() {
        viewModel.onViewStarted()
    }

    private fun observeCountries() {
        onChange(viewModel.countries) { countries ->
            setCountriesAdapter(countries)
        }
    }

    private fun observeError() {
        onChange(viewModel.error) { error ->
            when (error) {
                PhoneMobileCountrySelectionViewModel.Errors.ON_LOAD_COUNTRIES_FAILED -> finishWithError()
            }
        }
    }

    private fun setCountriesAdapter(countries: List<SelectableCountry>) {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.country_list)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Every countries result replaces the adapter. The click callback closes the sheet and
        // then forwards the choice, so the selection is still published while the sheet goes away.
        adapter = CountryAdapter(countries) {
            dismissAllowingStateLoss()
            viewModel.onCountryClicked(it)
        }.apply {
            recyclerView.adapter = this
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadCountries()
        observeError()
        observeCountries()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.country_selection_bottom_sheet, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
