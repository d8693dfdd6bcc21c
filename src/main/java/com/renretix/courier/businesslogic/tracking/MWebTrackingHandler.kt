/*
 * Turns a JSON tracking string from the web form into a flat map for analytics. getTrackingDataMap
 * parses the JSON, drops the user id, adds a local timestamp and branches on the event value.
 * Transaction events go through getEcommercePurchaseEvent, which renames the event, pulls out the
 * ecommerce block and builds transaction fields plus an items list before merging the remaining
 * top-level fields. Every other event is read straight into a string-to-string map. The same
 * JSONObject is changed in place along the way, so the order of removals and puts decides what
 * reaches the final map.
 */
package com.renretix.courier.businesslogic.tracking

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import com.renretix.commons.util.extensions.getTrackingTime
import com.renretix.courier.services.dtos.ActionField
import com.renretix.courier.services.dtos.Ecommerce
import com.renretix.courier.services.dtos.Product
import com.renretix.models.extensions.empty
import org.json.JSONObject
import java.util.Date

@Instrumented
class MWebTrackingHandler {
    private fun getEcommercePurchaseEvent(mainJsonObject: JSONObject): MutableMap<String, Any> {
        mainJsonObject.remove(PARAM_EVENT)
        mainJsonObject.put(PARAM_EVENT, EVENT_ECOMMERCE_PURCHASE)
        // The ecommerce block is taken out before the merge below, because getMapWithStringValues
        // reads every top-level value as a string and a nested object would not fit that parse.
        val ecommerceJsonObject = mainJsonObject.remove(PARAM_ECOMMERCE)
        return if (ecommerceJsonObject != null) {
            val ecommerce = GsonInstrumentation.fromJson(
                Gson(),
                ecommerceJsonObject.toString(),
                Ecommerce::class.java
            )
            val currentAnyMap = mutableMapOf<String, Any>()
            setUpGeneralTransactionParams(currentAnyMap, ecommerce.purchase?.actionField)
            setUpProducts(currentAnyMap, ecommerce.purchase?.products, ecommerce.currencyCode)
            // This merge runs last, so a top-level key with the same name, such as "value" or
            // "tax", replaces the value computed from the actionField above.
            currentAnyMap.putAll(getMapWithStringValues(JSONObjectInstrumentation.toString(mainJsonObject)))
            currentAnyMap
        } else {
            getMapWithStringValues(JSONObjectInstrumentation.toString(mainJsonObject)) as MutableMap<String, Any>
        }
    }

    /**
     * Gson reads primitive values into this map as their text, so a number or boolean comes back
     * as a string, while a nested object or array fails the parse.
     */
    private fun getMapWithStringValues(jsonData: String): Map<String, String> {
        val mapType = object : TypeToken<Map<String, String>>() {}.type
        return GsonInstrumentation.fromJson(Gson(), jsonData, mapType)
    }

    private fun setUpGeneralTransactionParams(currentAnyMap: MutableMap<String, Any>, actionField: ActionField?) {
        // String interpolation turns a missing actionField or id into the text "null" instead of
        // leaving the key out.
        currentAnyMap["transaction_id"] = "${actionField?.id}"
        // A missing actionField or tax falls back to ZERO, so the key always holds a number, for
        // example 0.0.
        currentAnyMap["tax"] = actionField?.tax ?: ZERO
        currentAnyMap["shipping"] = actionField?.shipping ?: ZERO
        currentAnyMap["value"] = actionField?.revenue ?: ZERO
        val coupon = actionField?.coupon ?: String.empty()
        currentAnyMap["coupon"] = coupon
    }

    private fun setUpProducts(currentAnyMap: MutableMap<String, Any>, products: List<Product>?, currencyCode: String?) {
        val productsInfo: MutableList<Any> = mutableListOf()
        // When products is null the list stays empty, but the items key is still written, so it is
        // always present.
        products?.forEach { product ->
            productsInfo.add(
                mapOf(
                    "item_id" to "${product.id}",
                    "item_name" to product.name,
                    "item_category" to product.category,
                    "item_variant" to NOT_SET,
                    "item_brand" to product.brand,
                    "price" to product.price,
                    "currency" to currencyCode,
                    "quantity" to product.quantity
                )
            )
        }
        currentAnyMap[PARAM_ITEMS] = productsInfo
    }

    /**
     * Tracking object data in json format.
     *
     * @return map object with the tracking data.
     */
    fun getTrackingDataMap(trackingData: String): Map<String, Any> {
        val trackingDataMap: Map<String, Any>
        // A malformed string makes this constructor throw a JSONException, and that exception is
        // passed on to the caller.
        val mainTrackingJsonObject = JSONObject(trackingData)
        mainTrackingJsonObject.remove(PARAM_USER_ID)
        // The timestamp is added before the branch, so both result paths include it.
        mainTrackingJsonObject.put(PARAM_LOCAL_TIME_STAMP, Date().getTrackingTime())
        // getString throws if the event key is missing, so every payload must carry an event.
        trackingDataMap = if (mainTrackingJsonObject.getString(PARAM_EVENT) ==
            EVENT_TRANSACTION
        ) {
            getEcommercePurchaseEvent(mainTrackingJsonObject)
        } else {
            getMapWithStringValues(JSONObjectInstrumentation.toString(mainTrackingJsonObject))
        }
        return trackingDataMap
    }

    companion object {
        private const val PARAM_USER_ID = "userId"
        private const val PARAM_LOCAL_TIME_STAMP = "localTimestamp"
        const val PARAM_EVENT = "event"
        private const val EVENT_TRANSACTION = "transaction"
        private const val EVENT_ECOMMERCE_PURCHASE = "ecommerce_purchase"
        private const val PARAM_ECOMMERCE = "ecommerce"
        private const val PARAM_ITEMS = "items"
        private const val TAG = "MWebTrackingHandler"
        private const val NOT_SET = "(not set)"
        private const val ZERO = 0.0
    }
}
