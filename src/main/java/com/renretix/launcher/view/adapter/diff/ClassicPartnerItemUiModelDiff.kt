/*
 * Tells DiffUtil which partner items are the same entry, by matching id, and whether a matched
 * item needs rebinding, by comparing whole models with equals.
 */
package com.renretix.launcher.view.adapter.diff

import androidx.recyclerview.widget.DiffUtil
import com.renretix.launcher.view.uimodels.ClassicPartnerItemUiModel

object ClassicPartnerItemUiModelDiff : DiffUtil.ItemCallback<ClassicPartnerItemUiModel>() {

    override fun areItemsTheSame(oldItem: ClassicPartnerItemUiModel,
                                 newItem: ClassicPartnerItemUiModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ClassicPartnerItemUiModel,
                                    newItem: ClassicPartnerItemUiModel): Boolean {
        // Any unequal field under the same id counts as a content change, so the row is rebound
        // rather than moved.
        return oldItem == newItem
    }
}
