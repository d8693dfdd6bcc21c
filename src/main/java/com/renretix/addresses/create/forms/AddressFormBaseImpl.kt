/*
 * Holds the validation and assembly logic shared by the address forms. Subclasses supply the field
 * list and accept, and this class tracks each field's error flag, a send-enabled flag and the next
 * form in the chain. No listener is attached at construction: enablePerFieldValidation attaches
 * them. After that, each field change runs validateField, which flags that field if it is required
 * and empty and then recomputes sendFormEnable. valid checks every required field at once, and the
 * address getter turns the field values into an Address.
 */
package com.renretix.addresses.create.forms

import android.view.View
import androidx.databinding.ObservableBoolean
import com.renretix.addresses.create.AddressContextWrapper
import com.renretix.addresses.create.fileds.Fields
import com.renretix.addresses.create.fileds.FormField
import com.renretix.addresses.create.responsibility.AddressForm
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.isNull
import com.renretix.models.models.location.Address
import com.renretix.models.models.location.Area
import com.renretix.models.models.location.City
import com.renretix.utils.AddressFormErrors

abstract class AddressFormBaseImpl(val contextWrapper: AddressContextWrapper, protected val fields: List<FormField>, private val nextPile: AddressForm? = null) : AddressForm {

    /**
     * Optional; when null, errors are recorded only on the fields themselves.
     */
    override var formErrorsCounter: AddressFormErrors? = null
    /**
     * When false, listeners skip validation and no error text is written, though valid still sets
     * hasError.
     */
    var perFieldValidationEnabled: Boolean = true
    /**
     * Stays false until enablePerFieldValidation or a validation sets it.
     */
    override var sendFormEnable: ObservableBoolean = ObservableBoolean(false)

    private fun checkPreloadedFields() {
        // Uses only the text form of each value: a required field counts as filled when its
        // toString is not blank.
        sendFormEnable.set(fields.filter { it.required }.all { it.fieldValue.toString().isNotBlank() })
    }

    private fun checkRequiredFieldsCompleted() {
        // Optional fields never block sending. For example, a blank required STREET gives false,
        // and filling it gives true once no other required field is empty.
        sendFormEnable.set(fields.none { it.required && fieldEmptyOrNull(it) })
    }

    private fun clearFieldErrors() {
        fields.forEach {
            it.hasError.set(false)
            it.errorMessage.set(String.empty())
        }
    }

    private fun fieldEmptyOrNull(field: FormField): Boolean {
        return when (field.fieldsType) {
            // These fields hold objects once chosen, so only null or blank text counts as empty;
            // any other value, including non-blank text, passes.
            Fields.CITY, Fields.NEIGHBORHOOD -> field.fieldValue.isNull() || (field.fieldValue as? CharSequence)?.isBlank() == true
            else -> field.fieldValue.toString().isBlank()
        }
    }

    private fun handleFieldHasError(field: FormField, hasError: Boolean) {
        // The counter and hasError always change; the message text changes only while per-field
        // validation is on.
        formErrorsCounter?.setError(field, hasError)
        field.hasError.set(hasError)
        if (perFieldValidationEnabled) {
            field.errorMessage.set(if (hasError) contextWrapper.getEmptyRequiredError() else String.empty())
        }
    }

    private fun setupValidationFieldListener() {
        fields.forEach { formField ->
            formField.setChangedListener { field -> if (perFieldValidationEnabled) validateField(field) }
        }
    }

    override fun addFieldChangeListener(listener: () -> Unit) {
        // Each callback ignores which field changed and just runs listener.
        fields.forEach { formField ->
            formField.setChangedListener { listener() }
        }
    }

    override fun enablePerFieldValidation(enable: Boolean) {
        // Disabling turns the send flag on whatever the values are; enabling recomputes it from
        // the current values. Listeners are attached either way and read the flag each time they
        // fire.
        perFieldValidationEnabled = enable
        if (!enable) sendFormEnable.set(true) else checkPreloadedFields()
        setupValidationFieldListener()
    }

    override val address: Address
        get() {
            // A missing field becomes the text "null", because toString on a null receiver returns
            // it.
            val street = getField(Fields.STREET)?.fieldValue.toString()
            val number = getField(Fields.NUMBER)?.fieldValue.toString()
            val alias = getField(Fields.ALIAS)?.fieldValue.toString()
            val complement = getField(Fields.COMPLEMENT)?.fieldValue.toString()
            val corner = getField(Fields.CORNER)?.fieldValue.toString()
            // This cast needs NEIGHBORHOOD present and holding an Area object; a missing field or
            // an empty-string placeholder throws. CITY is read as text, whether a City or a name.
            val area = getField(Fields.NEIGHBORHOOD)?.fieldValue as Area
            val city = getField(Fields.CITY)?.fieldValue.toString()
            val phone = getField(Fields.PHONE)?.fieldValue.toString()
            return Address.Builder()
                    .street(street)
                    .doorNumber(number)
                    .alias(alias)
                    .complement(complement)
                    .corner(corner)
                    .area(area)
                    .cityName(city)
                    .phone(phone)
                    .validated(false)
                    .build()
        }

    override fun getField(fieldType: Fields): FormField? {
        // Returns the first field of that type, or null.
        return fields.find { field -> field.fieldsType == fieldType }
    }

    override fun hasAllRequiredFieldsEmpty(): Boolean {
        // True when every required field currently has its error flag set, or when there are no
        // required fields; it reads the flags, not the values.
        return fields.none { it.required && !it.hasError.get() }
    }

    override fun hasField(fieldType: Fields): Int {
        // Hidden fields still count here, unlike in hasFieldAndNotHidden.
        return if(fields.any { it.fieldsType == fieldType }) View.VISIBLE else View.GONE
    }

    override fun hasFieldAndNotHidden(fieldType: Fields): Int {
        return if (fields.any { it.fieldsType == fieldType && !it.isHidden }) View.VISIBLE else View.GONE
    }

    override fun next(): AddressForm? {
        // Returns the form given at construction, or null at the end of the chain.
        return nextPile
    }

    override fun valid(): Boolean {
        // Clearing first removes flags left by earlier checks, so optional fields always end
        // without errors. A blank required NUMBER then makes this return false.
        clearFieldErrors()
        fields.forEach { field ->
            if (field.required) handleFieldHasError(field, fieldEmptyOrNull(field))
        }
        return fields.none { it.hasError.get() }
    }

    override fun validateField(field: FormField) {
        if (field.required) handleFieldHasError(field, fieldEmptyOrNull(field))
        checkRequiredFieldsCompleted()
    }
}
