/*
 * Holds the launcher banner's image, its container and a shimmer view. They are looked up once
 * when the holder is created, so binding code can use them directly.
 */
package com.renretix.listadapters.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.renretix.R

class LauncherBannerItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val ivLauncherBanner: ImageView = view.findViewById(R.id.iv_launcher_banner)
    val relativeImage: RelativeLayout = view.findViewById(R.id.relativeImage)
    val shimmer: View = view.findViewById(R.id.shimmer)
}
