/*
 * Shows navigation sections in a RecyclerView and keeps the caller's list instance itself rather
 * than a copy, so selected flags changed on that list appear once the adapter is told to rebind.
 * Clicks go to a single callback that is handed to each holder when it is created.
 */
package com.renretix.shopdetail.navigationsection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renretix.R
import javax.inject.Inject

class NavigationSectionAdapter @Inject constructor() : RecyclerView.Adapter<NavigationSectionViewHolder>() {
    private var listNavigationSection: ArrayList<NavigationSection> = ArrayList()
    private var onClickSection: ((NavigationSection) -> Unit)? = null

    override fun getItemCount(): Int {
        return listNavigationSection.size
    }

    fun setData(listNavigationSection: ArrayList<NavigationSection>) {
        this.listNavigationSection = listNavigationSection
        notifyDataSetChanged()
    }

    fun setEventOnClickSection(onClickSection: ((NavigationSection) -> Unit)) {
        this.onClickSection = onClickSection
    }

    fun updateItems(listNavigationSection: ArrayList<NavigationSection>) {
        this.listNavigationSection = listNavigationSection
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: NavigationSectionViewHolder, position: Int) {
        val navigationSection = listNavigationSection[position]
        holder.bind(navigationSection)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavigationSectionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_navigation_section, parent, false)
        return NavigationSectionViewHolder(view).also {
            // The callback is captured when the holder is created, so setEventOnClickSection must
            // be called before holders are made, and holders created earlier keep the old value.
            it.setOnClickSection(onClickSection)
        }
    }
}
