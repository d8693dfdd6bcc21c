package com.renretix.servicecore.helpers

import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * The device's own address, sent with an order.
 */
class IpAddressUtil {

    /**
     * The first IPv4 address of an interface that is not loopback, or null when there is none.
     */
    fun getLocalIpAddress(): String? = try {
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { !it.isLoopbackAddress && it is Inet4Address }
            ?.hostAddress
    } catch (e: Exception) {
        null
    }
}
