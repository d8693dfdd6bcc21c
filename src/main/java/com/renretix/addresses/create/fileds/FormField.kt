/*
 * Models one form input that data binding displays and a TextWatcher feeds. While the user types,
 * onTextChanged stores the text in fieldValue without notifying bindings. afterTextChanged then
 * passes the whole field to the listener set through setChangedListener. setValue stores a value
 * and notifies the bound value property, so views refresh.
 */
package com.renretix.addresses.create.fileds

import android.text.Editable
import android.text.TextWatcher

import androidx.annotation.StringRes
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.renretix.models.extensions.empty

data class FormField(val fieldsType: Fields = Fields.NONE,
                     @StringRes val title: Int?,
                     var fieldValue: Any,
                     val maxLength: Int = 255,
                     val required: Boolean = true,
                     var hasError: ObservableBoolean = ObservableBoolean(false),
                     var errorMessage: ObservableField<String> = ObservableField(String.empty()),
                     val isHidden : Boolean) : BaseObservable() {

    private var textChangeListener : ((FormField) -> Unit)? = null
    private val changeWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Passes the field rather than the text, so the listener reads fieldValue, which
            // onTextChanged has already set.
            textChangeListener?.let { it(this@FormField)}
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Stores the typed text without notifying bindings
            setValueAtomic(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    }

    private fun setValueAtomic(newValue: Any) {
        fieldValue = newValue
    }

    fun getChangeWatcher(): TextWatcher = changeWatcher

    @Bindable
    fun getValue():String{
        // fieldValue may hold any type, so bindings always get its toString text.
        return fieldValue.toString()
    }

    fun setChangedListener(listener:((FormField) -> Unit)?){
        textChangeListener = listener
    }

    /**
     * Unlike the watcher path, this notifies, so bound views read getValue again.
     */
    fun setValue(newValue: Any) {
        setValueAtomic(newValue)
        // Binding id of the "value" property
        this.notifyPropertyChanged(124)
    }
}
