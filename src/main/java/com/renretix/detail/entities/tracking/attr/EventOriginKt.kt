/*
 * Gives an event origin's value, or "(not set)" when there is none.
 */
@file:JvmName("EventOriginKt")

package com.renretix.detail.entities.tracking.attr

fun EventOrigin?.orNoSet(): String = this?.value ?: "(not set)"
