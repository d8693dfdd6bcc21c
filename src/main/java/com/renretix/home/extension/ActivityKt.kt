/*
 * Extension helpers that start an activity by class or by action after a lambda configures the
 * Intent, and show a Toast from text or a string resource, short by default.
 */
package com.renretix.home.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast

inline fun <reified T : Activity> Activity.goToActivity(init: Intent.() -> Unit = {}) {
    startActivity(Intent(this, T::class.java).apply(init))
}

/**
 * The Intent targets an action rather than a class, so the system resolves the receiver; the
 * result comes back tagged with requestCode.
 */
fun Activity.goToActivityResult(action: String, requestCode: Int, init: Intent.() -> Unit = {}) {
    val intent = Intent(action)
    intent.apply(init)
    startActivityForResult(intent, requestCode)
}

fun Context.toast(message: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}

fun Context.toast(resourceId: Int, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, resourceId, duration).show()
}
