/*
 * A list adapter for share targets that shows each resolved activity's app icon and label. setData
 * keeps the array for the lookups in getView and also adds the items to the ArrayAdapter, which
 * supplies the count.
 */
package com.renretix.logger.view.debug.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ResolveInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.renretix.logger.R

internal class ShareItemListAdapter(context: Context) : ArrayAdapter<ResolveInfo>(context, 0) {

    private var data: Array<ResolveInfo> = arrayOf()

    fun setData(data: Array<ResolveInfo>) {
        this.data = data
        addAll(data.toMutableList())
    }

    @SuppressLint("ViewHolder")
    override fun getView(pos: Int, convertView: View?, parent: ViewGroup): View {
        // Each call inflates a new row and ignores convertView, which the lint suppression above
        // covers.
        val holder: ViewHolder = ViewHolder()
        val view = LayoutInflater.from(context).inflate(R.layout.logger_share_item, parent, false).apply {
            holder.label = findViewById(R.id.textViewShareItemName)
            holder.image = findViewById(R.id.imageViewShareItem)
            tag = holder
        }
        // The icon and label belong to the application that owns the resolved activity, and both
        // are loaded through the PackageManager.
        val applicationInfo = data[pos].activityInfo.applicationInfo
        holder.image.setImageDrawable(applicationInfo.loadIcon(context.packageManager))
        holder.label.text = applicationInfo.loadLabel(context.packageManager).toString()

        return view
    }

    inner class ViewHolder {
        lateinit var label: TextView
        lateinit var image: ImageView
    }
}
