// Stand-in for RxBinding 3 (com.jakewharton.rxbinding3:rxbinding, not served): the text of a TextView as
// an Observable, starting with the current text, as the library's textChanges() does.
package com.jakewharton.rxbinding3.widget

import android.widget.TextView
import io.reactivex.Observable

fun TextView.textChanges(): Observable<CharSequence> = textChangeEvents().map { it.text }
