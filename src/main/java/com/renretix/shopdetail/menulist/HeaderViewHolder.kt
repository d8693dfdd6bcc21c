package com.renretix.shopdetail.menulist

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Holder used for recycleView headers.
 *
 */
class HeaderViewHolder(v: View) : RecyclerView.ViewHolder(v)
