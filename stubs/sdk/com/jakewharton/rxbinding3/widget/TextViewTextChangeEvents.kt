// Stand-in for RxBinding 3 (com.jakewharton.rxbinding3:rxbinding, not served): the text change events of a
// TextView as an Observable, starting with the current text, as the library's textChangeEvents() does.
package com.jakewharton.rxbinding3.widget

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.Observable

data class TextViewTextChangeEvent(
    val view: TextView,
    val text: CharSequence,
    val start: Int,
    val before: Int,
    val count: Int
)

fun TextView.textChangeEvents(): Observable<TextViewTextChangeEvent> = Observable.create { emitter ->
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            emitter.onNext(TextViewTextChangeEvent(this@textChangeEvents, s, start, before, count))
        }

        override fun afterTextChanged(s: Editable) = Unit
    }
    emitter.onNext(TextViewTextChangeEvent(this, text, 0, 0, 0))
    addTextChangedListener(watcher)
    emitter.setCancellable { removeTextChangedListener(watcher) }
}
