/*
 * Open base activity with no-op execute and showResponse hooks for subclasses to override.
 */
package com.renretix.payment.view.activities

import com.renretix.baseui.views.BaseMVVMActivity
import org.koin.core.KoinComponent

open class BaseFlowTestActivity : BaseMVVMActivity(), KoinComponent {

    open fun showResponse(result: String) = Unit

    open fun execute(actionName: String) = Unit
}
