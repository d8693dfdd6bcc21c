/*
 * Data binding adapters that load a remote image with a placeholder and fill a LinearLayout with
 * payment icons or a count chip from IconUiModel entries.
 */
package com.renretix.shoplist.cells.shopcategory.grocerieslist.model

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.renretix.R
import com.renretix.baseui.extensions.load
import com.renretix.databinding.ItemPaymentMethodCountBinding
import com.renretix.databinding.ItemPaymentMethodIconBinding

@BindingAdapter(value = ["networkImage", "placeHolder"], requireAll = true)
fun ImageView.imageUrl(networkImage: String?, @DrawableRes placeHolder: Int) {
    // A null URL skips loading entirely, leaving whatever the view already shows.
    networkImage?.let {
        this.load(it) {
            placeholder(placeHolder)
        }
    }
}

@BindingAdapter(value = ["icons"], requireAll = true)
fun LinearLayout.setIcon(icons: List<IconUiModel>?) {
    val iconsInfo = icons.orEmpty()
    // Views are cleared only when new icons arrive, so a null or empty list keeps the previous
    // children.
    if (iconsInfo.isNotEmpty()) {
        removeAllViews()
        val layoutInflater = LayoutInflater.from(context)
        iconsInfo.forEach { model ->
            val view = if (model.onlyText) {
                // Text-only entries like the overflow counter use the count layout; others load
                // their URL over a credit card placeholder.
                ItemPaymentMethodCountBinding.inflate(layoutInflater).also { it.count = model.text }.container
            } else {
                ItemPaymentMethodIconBinding.inflate(layoutInflater).also {
                    it.networkImage = model.imageUrl
                    it.placeHolder = R.drawable.ic_credit_card_red
                }.container
            }
            addView(view)
        }
    }
}
