/*
 * Shows a list of selectable countries sorted by name, each row with its name and a flag image
 * loaded by Glide. The adapter keeps its own sorted copy, each view holder fills one row, and a
 * tap on a row hands that row's country to the listener the caller supplied.
 */
package com.renretix.useraccount.v2.delivery.countrySelection

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.renretix.useraccount.R
import com.renretix.useraccount.v2.delivery.utils.inflate
import com.renretix.useraccount.v2.domain.model.SelectableCountry

internal class CountryAdapter(
    countries: List<SelectableCountry>,
    private val listener: (SelectableCountry) -> Unit
) : RecyclerView.Adapter<CountryAdapter.ViewHolder>() {

    override fun getItemCount() = countries.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(countries[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent.inflate(R.layout.country_item_v2))

    /**
     * Sorted once at construction, so positions follow name order rather than the caller's order;
     * an empty list gives zero rows.
     */
    private val countries: List<SelectableCountry> = countries.sortedBy { it.name }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(country: SelectableCountry, listener: (SelectableCountry) -> Unit) = with(itemView) {
            findViewById<TextView>(R.id.name).text = country.name
            Glide.with(itemView).load(country.flagUrl).into(findViewById<ImageView>(R.id.flag))
            setOnClickListener { listener(country) }
        }
    }
}
