/*
 * Shows countries in a RecyclerView sorted by name, with each row showing the country's name and a
 * flag image that Glide loads from flagUrl. A tap on a row passes that row's country to the
 * listener. The sorted copy is made once in the constructor, so the positions used in
 * onBindViewHolder follow name order, not the caller's order.
 */
package com.renretix.useraccount.v1.delivery.countrySelection

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renretix.useraccount.R
import com.renretix.useraccount.extensions.inflate
import com.renretix.useraccount.v1.domain.model.Country

class CountryAdapter(countries: List<Country>, private val listener: (Country) -> Unit) :
    RecyclerView.Adapter<CountryAdapter.ViewHolder>() {

    /**
     * sortedBy returns a new list, so later changes to the caller's list are not shown; countries
     * with equal names keep their input order.
     */
    private val countries = countries.sortedBy { it.name }

    override fun getItemCount() = countries.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(countries[position], listener)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(parent.inflate(R.layout.country_item_v1))

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(country: Country, listener: (Country) -> Unit) {
            itemView.findViewById<TextView>(R.id.name).text = country.name
            Glide.with(itemView).load(country.flagUrl).into(itemView.findViewById<ImageView>(R.id.flag))
            // The click listener is set again on every bind, so a recycled row reports the country
            // it now shows.
            itemView.setOnClickListener { listener(country) }
        }
    }
}
