/*
 * Carries the request code, result code and optional intent of an activity result.
 */
package com.renretix.useraccount.v2.delivery.linkaccount.social.provider

import android.content.Intent

data class ActivityResultData(val requestCode: Int, val resultCode: Int, val data: Intent?)
