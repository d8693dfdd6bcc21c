/*
 * Turns a text input's change events into a stream of validation results by re-running the
 * callback on each change.
 */
package com.renretix.auth

import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding3.widget.textChangeEvents
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * The skip window is timed from subscription, so the event RxBinding emits on subscribe is dropped
 * too.
 */
private object FormValidationTextChanges : ((TextInputEditText, () -> Boolean) -> Observable<Boolean>) {
    // Text changes emitted during the first second are ignored.
    override operator fun invoke(input: TextInputEditText, callback: () -> Boolean): Observable<Boolean> =
            input.textChangeEvents().skip(1000L, TimeUnit.MILLISECONDS).map(FormValidationTextChangeMapper(callback))
}
