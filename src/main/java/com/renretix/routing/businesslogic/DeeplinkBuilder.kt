package com.renretix.routing.businesslogic

import com.renretix.commons.properties.AppProperties
import java.net.URLEncoder
import org.koin.core.KoinComponent
import org.koin.core.inject

class DeeplinkBuilder() {

    companion object : KoinComponent {
        private val appProperties: AppProperties by inject()

        fun getSchema(internal: Boolean = false): String = "${
            if (internal) "internal-${appProperties.getAppPlatform().internalDeeplinkScheme}"
            else appProperties.getAppPlatform().internalDeeplinkScheme
        }://"
    }

    private var host: String? = null

    private var path: String? = null

    private var queryParams: MutableMap<String, String> = mutableMapOf()

    constructor(host: String) : this() {
        this.host = host
    }

    fun queryParam(key: String, param: String): DeeplinkBuilder = apply {
        queryParams[key] = param
    }

    /**
     * With add false the current parameters are replaced by map; with add true they are merged,
     * and keys in map overwrite equal keys.
     */
    fun queryParams(map: Map<String, String>, add: Boolean = false): DeeplinkBuilder = apply {
        if (!add) queryParams = mutableMapOf()
        queryParams.putAll(map)
    }

    fun path(path: String): DeeplinkBuilder = apply {
        this.path = path
    }

    fun host(host: String): DeeplinkBuilder = apply {
        this.host = host
    }

    fun clearParams(): DeeplinkBuilder = apply {
        queryParams = mutableMapOf()
    }

    fun paramsCount(): Int = getQueryParams().size

    fun hasHost(): Boolean = buildeable()

    /**
     * build throws unless this holds: the host must be non-empty and must not start with a slash.
     * hasHost returns the same check.
     */
    fun buildeable(): Boolean = !host.isNullOrEmpty() && host?.get(0) != '/'

    fun hasPath(): Boolean = !path.isNullOrEmpty()

    fun isPathValid(): Boolean = !path.isNullOrEmpty() && path?.get(0) != '/'

    fun hasQueryParams() = queryParams.isNotEmpty()

    fun getQueryParams(): Set<String> = queryParams.keys

    fun build(internal: Boolean = false): String {

        if (!buildeable()) throw Exception("Deeplink not buildeable, you must include a non-empty, well formed host")

        var deeplink = getSchema(internal)

        if (!host.isNullOrEmpty()) deeplink += host

        if (!path.isNullOrEmpty()) deeplink += "/$path"

        if (queryParams.isNotEmpty()) deeplink += "?"

        var first = true
        queryParams.forEach {
            if (!first) deeplink += "&" else first = false
            deeplink += "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}"
        }

        return deeplink
    }
}
