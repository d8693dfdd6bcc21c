/*
 * Renders share targets in a list, each row showing an app's icon and label. Rows are recycled
 * through convertView, and the ViewHolder is kept in the view's tag, so the findViewById lookups
 * happen only when a row is first inflated. Every element of shareItems is cast to ResolveInfo at
 * bind time.
 */
package com.renretix.baseui.components.adapters

import android.content.Context
import android.content.pm.ResolveInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.renretix.baseui.R

class ShareItemListAdapter(context: Context, var shareItems: Array<Any>) : ArrayAdapter<Any>(context, 0, shareItems) {
    override fun getView(pos: Int, convertView: View?, parent: ViewGroup): View {
        var mView: View? = convertView
        val holder: ViewHolder
        if (mView == null) {
            val inflater = LayoutInflater.from(context)
            mView = inflater.inflate(R.layout.share_item, parent, false)
            holder = ViewHolder()
            holder.label = mView.findViewById<View>(R.id.textViewShareItemName) as TextView
            holder.image = mView.findViewById<View>(R.id.imageViewShareItem) as ImageView
            mView.tag = holder
        } else {
            holder = mView.tag as ViewHolder
        }

        val info = shareItems[pos] as ResolveInfo
        // The icon and label come from the application that owns the matched activity, not from
        // the activity itself.
        val appInfo = info.activityInfo.applicationInfo

        // Set the image
        holder.image!!.setImageDrawable(appInfo.loadIcon(context.packageManager))

        // And the label
        holder.label!!.text = appInfo.loadLabel(context.packageManager).toString()
        return mView!!
    }

    inner class ViewHolder {
        var label: TextView? = null
        var image: ImageView? = null
    }
}
