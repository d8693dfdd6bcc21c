/*
 * Pairs a user with an optional token, in a form that can be parcelled between components.
 */
package com.renretix.chat.data.model.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserInfo(var userDomain: UserDomain, val token: String?=null) :Parcelable
