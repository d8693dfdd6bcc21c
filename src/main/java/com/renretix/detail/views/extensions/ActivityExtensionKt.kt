/*
 * Offers lazy readers for values in an Activity's intent extras, plus a helper that shows a dialog
 * fragment in place of any earlier one with the same tag.
 */
package com.renretix.detail.views.extensions

import android.app.Activity
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import com.renretix.baseui.dialogs.BaseDialogFragment

/**
 * Falls back to default when the extra is missing or is not a T.
 */
inline fun <reified T> Activity.extra(key: String, default: T? = null) = lazy {
    intent?.extras?.get(key) as? T ?: default
}

/**
 * Throws NullPointerException on first access when neither the extra nor default is present.
 */
inline fun <reified T> Activity.extraNotNull(key: String, default: T? = null): Lazy<T> = lazy {
    intent?.extras?.get(key) as? T ?: default ?: throw NullPointerException()
}

inline fun <reified T : Parcelable> Activity.parcelable(key: String, default: T? = null) = lazy {
    intent?.extras?.getParcelable<T>(key) ?: default
}

fun AppCompatActivity.showDialog(dialogFragment: BaseDialogFragment, tag: String) {
    val ft = supportFragmentManager.beginTransaction()
    val prev = supportFragmentManager.findFragmentByTag(tag)
    // Removing an earlier fragment with this tag in the same transaction keeps only one dialog per
    // tag.
    if (prev != null)
        ft.remove(prev)
    ft.addToBackStack(null)
    dialogFragment.show(ft, tag)
}
