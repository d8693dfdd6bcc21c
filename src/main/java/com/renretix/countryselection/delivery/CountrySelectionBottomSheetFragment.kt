/*
 * Shows the selectable countries in a bottom sheet, sorted by name, with each row showing a name
 * and a flag. When the fragment is created, it asks the view model to load the countries and then
 * rebuilds the list from each list the view model publishes. A failed load closes the sheet.
 * Tapping a row closes the sheet first and then hands the country to the view model, which
 * publishes it through the selection events.
 */
package com.renretix.countryselection.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renretix.countryselection.domain.model.SelectableCountry
import com.renretix.useraccount.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Lists the app's countries; a tap publishes the country through [CountrySelectionEvents].
 */
class CountrySelectionBottomSheetFragment : BottomSheetDialogFragment() {

    private val viewModel: UserCountrySelectionViewModel by viewModel()

    companion object {
        fun newInstance(): CountrySelectionBottomSheetFragment = CountrySelectionBottomSheetFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load starts before the observers are attached. LiveData keeps its last value, so a
        // result that arrives first is still delivered once the fragment is active.
        viewModel.onViewStarted()
        viewModel.countries.observe(this, Observer { setCountries(it) })
        // Any failure value closes the sheet. dismissAllowingStateLoss lets the sheet close even
        // after the fragment's state has been saved.
        viewModel.loadFailed.observe(this, Observer { dismissAllowingStateLoss() })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.country_selection_bottom_sheet, container, false)

    private fun setCountries(countries: List<SelectableCountry>) {
        // requireView throws when the fragment has no view. A new layout manager and adapter are
        // set for every list, so the list is rebuilt rather than updated.
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.country_list)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The sort makes the order on screen independent of the repository's order. For example,
        // Uruguay, Argentina, Chile are shown as Argentina, Chile, Uruguay.
        recyclerView.adapter = Adapter(countries.sortedBy { it.name }) {
            dismissAllowingStateLoss()
            viewModel.onCountryClicked(it)
        }
    }

    /**
     * Holds a fixed list that never changes after construction, so the adapter sends no change
     * notifications.
     */
    private class Adapter(
        private val countries: List<SelectableCountry>,
        private val listener: (SelectableCountry) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = countries.size

        /**
         * The holder is an anonymous subclass with no fields, so the name and flag views are
         * looked up again on each bind.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.country_item_v2, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = with(holder.itemView) {
            val country = countries[position]
            findViewById<TextView>(R.id.name).text = country.name
            // Glide.with gets the row view, so the flag load follows that view's lifecycle.
            Glide.with(this).load(country.flagUrl).into(findViewById<ImageView>(R.id.flag))
            // The click listener is replaced on each bind, so a recycled row reports the country
            // now at its position.
            setOnClickListener { listener(country) }
        }
    }
}
