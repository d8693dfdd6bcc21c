/*
 * Parses the receiver JSON into T; the anonymous TypeToken keeps generic arguments such as
 * List<Foo> at runtime.
 */
package com.renretix.servicecore.internal.extensions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
inline fun <reified T> String.toJson(): T? = Gson().fromJson<T>(this, object : TypeToken<T>() {}.type)
