/*
 * Data-binding adapters that let layout XML set a RecyclerView adapter, a button background, a
 * labeled field's hint and required flag, an image resource, spinner contents and an EditText
 * length limit. The binding library calls each function when its attribute appears in a layout.
 * Both spinner functions build a string list and pass it to YearSpinnerAdapter with the same item
 * layout and FontsUtil.
 */
@file:JvmName("BindingAdapterKt")

package com.renretix.extensions

import android.text.InputFilter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.renretix.R
import com.renretix.baseui.components.spinner.CustomSpinner
import com.renretix.baseui.components.views.edittext.LabeledEditText
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.listadapters.payment.YearSpinnerAdapter

import java.util.ArrayList
import java.util.Calendar

@BindingAdapter("adapter")
fun setAdapter(view: RecyclerView, adapter: RecyclerView.Adapter<*>) {
    view.adapter = adapter
}

@BindingAdapter("bind:fakeDisabled")
fun Button.setFakeDisabled(disabled: Boolean) {
    this.setBackgroundResource(
        if (disabled) com.renretix.R.drawable.button_primary_background
        else com.renretix.R.drawable.button_primary_background_disable)
}


/**
 * With requireAll = false, a layout may set hintResource without required, and required then stays
 * false.
 */
@BindingAdapter("hintResource", "required", requireAll = false)
fun LabeledEditText.setHintResource(@StringRes stringRes: Int, required: Boolean = false) {
    // A resource id of 0 means no hint was given, so the method returns before the required flag
    // is set.
    if (stringRes == 0) return

    setRequiredField(required)
    setHint(resources.getString(stringRes))
}

@BindingAdapter("image")
fun setImage(view: ImageView, @DrawableRes resource: Int) {
    view.setImageResource(resource)
}

@BindingAdapter("months")
fun setMonths(view: CustomSpinner, fontsUtil: FontsUtil) {
    val monthsList = view.resources.getStringArray(R.array.online_payment_method_expiration_months).toList()
    view.adapter = YearSpinnerAdapter(view.context,
            R.layout.spinner_credit_card_month_year_item_layout, ArrayList(monthsList), fontsUtil)
}

@BindingAdapter("nextYears")
fun setNextYears(view: CustomSpinner, fontsUtil: FontsUtil) {
    val nextYears = view.resources.getInteger(R.integer.card_form_years_limit)
    val year: Int = Calendar.getInstance().get(Calendar.YEAR)

    // The range includes both ends, so a limit of 5 gives the current year plus five more, six
    // entries in all.
    val yearsList = (year..year + nextYears).map { it.toString() }
    view.adapter = YearSpinnerAdapter(view.context,
            R.layout.spinner_credit_card_month_year_item_layout, ArrayList(yearsList), fontsUtil)
}

@BindingAdapter("textMaxLength")
fun setTextMaxLength(view: EditText, length: Int) {
    // Replaces all existing input filters on the view with this single length filter.
    view.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
}
