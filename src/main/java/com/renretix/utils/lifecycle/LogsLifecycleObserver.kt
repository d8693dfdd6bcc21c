/*
 * On each resume of the observed owner, logs the owner's class name together with a JSON snapshot
 * of the injected session, shopping, checkout and payment state. The four state objects are held
 * from construction and serialized only at log time, so each entry shows their contents at that
 * resume.
 */
package com.renretix.utils.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.renretix.handlers.fabric.FabricData
import com.renretix.logger.businesslogic.report.ReportHandlerInterface
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.models.Session
import com.renretix.models.models.payment.PaymentState
import com.renretix.models.models.shopping.CurrentState

@Instrumented
class LogsLifecycleObserver(
    val session: Session,
    val currentState: CurrentState,
    val checkoutStateRepository: CheckoutStateRepository,
    val paymentState: PaymentState,
    val reportHandler: ReportHandlerInterface
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resumeListener(source: LifecycleOwner) {
        // Anonymous classes have no simple name, so nothing is logged for them.
        source::class.simpleName?.let { this.log(it) }
    }

    private fun log(message: String) {
        val gson = Gson()
        val jsonFabric = JsonObject()
        val data = FabricData(
            session,
            currentState,
            checkoutStateRepository,
            paymentState
        )
        // The snapshot is serialized to a string first and then stored under FabricData's class
        // name, so the payload carries JSON inside a string property.
        jsonFabric.addProperty(FabricData::class.java.name, GsonInstrumentation.toJson(gson, data))
        reportHandler.logMessageHandler(message, GsonInstrumentation.toJson(gson, jsonFabric))
    }

}
