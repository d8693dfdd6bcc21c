package com.renretix.baseui.components.rendereradapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

/*
 * ViewHolder that implements the LayoutContainer interface from the kotlin android extensions plugin
 */
class RendererViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer
