/*
 * Adapts Retrofit calls to LiveData. The nested factory accepts only parameterized LiveData return
 * types and builds an adapter whose LiveData enqueues its call once.
 */
package com.renretix.servicecore.internal.adapters

import androidx.lifecycle.LiveData
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets a service method return LiveData<T>: the call starts when the LiveData first becomes active
 * and posts the body, or null when the call fails.
 */
class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<R?>> {

    /**
     * Retrofit parses the response body as this type, the T of LiveData<T>.
     */
    override fun responseType(): Type = responseType

    override fun adapt(call: Call<R>): LiveData<R?> = object : LiveData<R?>() {
        private val started = AtomicBoolean(false)

        override fun onActive() {
            // compareAndSet lets only the first activation enqueue. Later activations, after
            // observers left and came back, get the value already posted.
            if (started.compareAndSet(false, true)) {
                call.enqueue(object : Callback<R> {
                    // body() is null for a non-2xx response, so an HTTP error posts null just as a
                    // failure does. postValue delivers from the callback's thread to the main
                    // thread.
                    override fun onResponse(call: Call<R>, response: Response<R>) = postValue(response.body())
                    override fun onFailure(call: Call<R>, t: Throwable) = postValue(null)
                })
            }
        }
    }

    class LiveDataCallAdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            // Returning null lets Retrofit try its other factories; a raw LiveData without a type
            // argument is also refused.
            if (getRawType(returnType) != LiveData::class.java || returnType !is ParameterizedType) return null
            // For LiveData<out User>, the upper bound gives User, the type the converter parses.
            return LiveDataCallAdapter<Any>(getParameterUpperBound(0, returnType))
        }
    }
}
