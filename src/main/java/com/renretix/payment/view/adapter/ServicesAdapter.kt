/*
 * Shows a list of service names in a RecyclerView, one inflated services_item row per string, and
 * reports the tapped row's name through the listener passed in. onCreateViewHolder inflates the
 * rows and onBindViewHolder fills the text and sets the click handler.
 */
package com.renretix.payment.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renretix.payment.R

import org.koin.core.KoinComponent

class ServicesAdapter(private val myDataset: List<String>, private val listener: (serviceName: String) -> Unit) :
    RecyclerView.Adapter<ServicesAdapter.MyViewHolder>(), KoinComponent {

    class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = myDataset.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.view.findViewById<TextView>(R.id.serviceName).text = myDataset[position]
        // The click lambda reads the dataset at the position it was bound with, and each bind sets
        // a new listener on the recycled view.
        holder.view.setOnClickListener { listener.invoke(myDataset[position]) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val contactView = inflater.inflate(R.layout.services_item, parent, false)
        return MyViewHolder(contactView)
    }
}
