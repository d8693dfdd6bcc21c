/*
 * Maps each text change event to a fresh result of the validation callback, ignoring the event's
 * contents.
 */
package com.renretix.auth

import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent
import io.reactivex.functions.Function

internal class FormValidationTextChangeMapper(private val callback: (() -> Boolean)) : Function<TextViewTextChangeEvent, Boolean> {
    override fun apply(it: TextViewTextChangeEvent) = callback()
}
