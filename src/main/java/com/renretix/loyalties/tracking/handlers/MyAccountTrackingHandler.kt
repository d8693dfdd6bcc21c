/*
 * Reports my-account analytics. Logout is delegated to the LoginRegisterGTMHandler singleton, and
 * account loads are pushed as a MY_ACCOUNT_LOADED event map. One load overload sends only the user
 * id. The other also encodes every program subscription into one summary string. Both overloads
 * report total orders as not_set.
 */
package com.renretix.loyalties.tracking.handlers

import android.content.Context

import com.renretix.handlers.gtmtracking.gtmhandlers.BaseGTMHandler
import com.renretix.handlers.gtmtracking.gtmhandlers.LoginRegisterGTMHandler
import com.renretix.loyalties.tracking.wrappers.MyAccountTrackingWrapper
import com.renretix.models.results.ProgramSubscriptionResult
import com.renretix.tracking.core.Events

import javax.inject.Inject

@Deprecated(message = "Move to tracking lib")
class MyAccountTrackingHandler
@Inject constructor(private val context: Context) : BaseGTMHandler(), MyAccountTrackingWrapper {

    override fun trackLogout(userId: Long) {
        val loginRegisterGTMHandler = LoginRegisterGTMHandler.getInstance()
        loginRegisterGTMHandler.logout(context, userId)
    }

    override fun trackMyAccountLoaded(userId: Long) {
        val hashMap = HashMap<String, Any?>().apply {
            put(USER_ID, userId.toString())
            put(USER_TOTAL_ORDERS, NOT_SET)
            put(SUBSCRIPTION, NOT_SET)
        }
        pushData(hashMap, Events.MY_ACCOUNT_LOADED)
    }

    // Each entry becomes the program id plus ":1" if subscribed or ":0" if not, separated by ", ".
    // The final entry gets "|List" if any entry was subscribed, else "|Banner". For example, 7
    // subscribed and 9 not gives "7:1, 9:0|List". An empty list yields an empty string, and a null
    // program appends "null".
    override fun trackMyAccountLoaded(userId: Long, subscriptions: List<ProgramSubscriptionResult>) {
        val hashMap = HashMap<String, Any?>().apply {
            put(USER_ID, userId.toString())
            put(USER_TOTAL_ORDERS, NOT_SET)
            val stringBuild = StringBuilder()
            var currentIndex = 0
            var hasSubscription = false
            subscriptions.forEach {
                currentIndex++
                stringBuild.append(it.program?.id)
                if (it.subscribed) {
                    stringBuild.append(HAVE_PROGRAM)
                    hasSubscription = true
                } else {
                    stringBuild.append(HAS_NO_PROGRAM)
                }

                // The suffix is added only after the last entry, once hasSubscription has seen all
                // entries.
                if (currentIndex == subscriptions.size) {
                    if (hasSubscription) {
                        stringBuild.append(LIST)
                    } else {
                        stringBuild.append(BANNER)
                    }
                } else {
                    stringBuild.append(COMA)
                }
            }
            put(SUBSCRIPTION, stringBuild.toString())
        }
        pushData(hashMap, Events.MY_ACCOUNT_LOADED)
    }


    companion object {
        const val USER_ID = "userId"
        const val USER_TOTAL_ORDERS = "userTotalOrders"
        const val SUBSCRIPTION = "subscription"
        const val NOT_SET = "not_set"
        const val COMA = ", "
        const val BANNER = "|Banner"
        const val LIST = "|List"
        const val HAVE_PROGRAM = ":1"
        const val HAS_NO_PROGRAM = ":0"
    }
}
