/*
 * Three-argument callback that reports an FwfResult through fwfEvent on the
 * GenericEventsGTMHandler singleton.
 */
package com.renretix.shoplist.ui.fragment

import android.content.Context
import com.renretix.handlers.gtmtracking.gtmhandlers.GenericEventsGTMHandler
import com.renretix.models.extensions.empty
import com.renretix.models.fwf.FwfResult

private object FwfEventAction : Function3<Context, FwfResult, String, Unit> {
    override operator fun invoke(context: Context, result: FwfResult, value: String) {
        // getInstance is called on every invocation, so this object holds no handler reference.
        // String.empty() is sent as the second argument.
        GenericEventsGTMHandler.getInstance().fwfEvent(result, String.empty())
    }
}
