/*
 * Fetches a Session from Koin's root scope each time it is invoked. A null qualifier selects the
 * unqualified definition, and null parameters pass none.
 */
package com.renretix.shoplist.ui.activity

import android.content.ComponentCallbacks

import com.renretix.models.models.Session

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SessionInject(val callbacks: ComponentCallbacks, val qualifier: Qualifier?, val parameters: ParametersDefinition?) : () -> Session {
    override fun invoke(): Session = callbacks.getKoin().rootScope.get(Session::class, qualifier, parameters)
}
