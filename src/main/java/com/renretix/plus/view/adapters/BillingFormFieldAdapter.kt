/*
 * A RecyclerView adapter that shows one editable form row per BillingInfo and keeps what the user
 * types inside those same BillingInfo objects, so the list passed in holds the current form
 * values. Each time a row is bound, its stored value is normalised first. The keyboard type is
 * then chosen from the field's type and key, and list fields become a drop-down wired to the view
 * model. After that, required and max-length settings are applied, and a text watcher copies every
 * edit back into the field.
 */
package com.renretix.plus.view.adapters

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renretix.R
import com.renretix.databinding.ItemFormFieldBinding
import com.renretix.models.extensions.empty
import com.renretix.models.models.plus.BillingInfo
import com.renretix.plus.viewmodel.PlusSubscribeViewModel
import com.renretix.repository.ResourceProvider

class BillingFormFieldAdapter(
    private val fields: List<BillingInfo>,
    private val plusSubscribeViewModel: PlusSubscribeViewModel
) : RecyclerView.Adapter<BillingFormFieldAdapter.ViewHolder>() {

    override fun getItemCount() = fields.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(fields[holder.adapterPosition], plusSubscribeViewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(ItemFormFieldBinding.inflate(inflater, parent, false))
    }

    inner class ViewHolder(val binding: ItemFormFieldBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(field: BillingInfo, viewModel: PlusSubscribeViewModel) = with(binding) {
            // A "null" text value means no value was set
            if (field.type == TYPE_LIST && (field.value == String.empty() || field.value == "null")) {
                field.value = ResourceProvider.getString(R.string.plus_select_one_option)
            } else if (field.value == "null") {
                field.value = String.empty()
            }
            when (field.type) {
                // Fields whose type is none of the three constants skip this block and keep the
                // edit text's current inputType.
                TYPE_NUMBER -> fieldEditText.inputType = when (field.key) {
                    KEY_PHONE -> InputType.TYPE_CLASS_PHONE
                    else -> InputType.TYPE_CLASS_NUMBER
                }
                TYPE_CHARACTER -> fieldEditText.inputType = when (field.key) {
                    // The text class and the variation flag are OR-ed together, because InputType
                    // packs both into one int.
                    KEY_ADDRESS -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
                    KEY_NAME -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                    else -> InputType.TYPE_CLASS_TEXT
                }
                TYPE_LIST -> {
                    fieldEditText.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                    fieldEditText.setIsDropDown(true, DropDownSelectionListener(field, viewModel), String.empty())
                }
            }
            fieldEditText.setRequiredField(field.required)
            // A length of zero or below means no max length is set.
            if (field.length > 0) {
                fieldEditText.setMaxLength(field.length)
            }
            // Every change overwrites field.value with the whole current text. A null CharSequence
            // becomes the string "null" through Kotlin's nullable toString, which is a case the
            // normalisation above handles.
            fieldEditText.setTextChangedListener(object : TextWatcher {
                override fun onTextChanged(character: CharSequence?, start: Int, before: Int, count: Int) {
                    field.value = character.toString()
                }

                override fun afterTextChanged(s: Editable?) { }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            })
            setData(field)
            // Applies the data binding now rather than on the next frame, so the recycled row
            // shows this field right away.
            executePendingBindings()
        }
    }

    companion object {
        const val TYPE_CHARACTER = "character"
        const val TYPE_NUMBER = "number"
        const val TYPE_LIST = "list"
        const val KEY_NAME = "business_name"
        const val KEY_ADDRESS = "address"
        const val KEY_PHONE = "phone_number"
        const val KEY_CITY = "city"
        const val KEY_AREA = "area"
    }
}
