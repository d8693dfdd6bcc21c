/*
 * Holds the shop list banner's image and its container, looked up once when the holder is created.
 * The ids match the launcher banner, but here the container is a ConstraintLayout.
 */
package com.renretix.listadapters.viewholders

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.renretix.R

class ShopListBannerItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val ivLauncherBanner: ImageView = view.findViewById(R.id.iv_launcher_banner)
    val relativeImage: ConstraintLayout = view.findViewById(R.id.relativeImage)
}
