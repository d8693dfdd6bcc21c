/*
 * Tells DiffUtil that two banners are the same item, with the same contents, whenever their ids
 * match. No other field is compared.
 */
package com.renretix.detail.entities.ui

import androidx.recyclerview.widget.DiffUtil

object BannerDiff : DiffUtil.ItemCallback<BannerUiModel>() {
    override fun areItemsTheSame(oldItem: BannerUiModel, newItem: BannerUiModel): Boolean =
            oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: BannerUiModel, newItem: BannerUiModel): Boolean =
            oldItem.id == newItem.id
}
