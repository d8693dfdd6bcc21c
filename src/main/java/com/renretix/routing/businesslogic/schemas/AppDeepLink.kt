/*
 * Declares a runtime-retained annotation that DeeplinkDispatch treats as a deep link spec for
 * custom schemes. Each path given in its value is combined with each prefix listed below to form
 * the URIs it matches.
 */
package com.renretix.routing.businesslogic.schemas

import com.airbnb.deeplinkdispatch.DeepLinkSpec

/**
 * Filters URIs to specific schemes using [DeepLinkSpec] from DeeplinkDispatch library.
 *
 * When custom schemes like
 * renretix://[your path]
 * are used, you just need to specify the prefix
 * renretix://renretix.com
 *
 **/
@Retention(AnnotationRetention.RUNTIME)
@DeepLinkSpec(
    prefix = arrayOf(
        "renretix://renretix.com",
        "renretix://www.renretix.com",
        "renretix://renretix.com.uy",
        "renretix://www.renretix.com.uy",
        "renretix://renretix.cl",
        "renretix://www.renretix.cl",
        "renretix://renretix.com.ar",
        "renretix://www.renretix.com.ar",
        "renretix://renretix.com.bo",
        "renretix://www.renretix.com.bo",
        "renretix://renretix.com.do",
        "renretix://www.renretix.com.do",
        "renretix://renretix.com.py",
        "renretix://www.renretix.com.py",
        "appetito24://www.appetito24.com.pa",
        "appetito24://www.appetito24.cr",
        "appetito24://www.appetito24.com",
        "appetito24://appetito24.com.pa",
        "appetito24://appetito24.cr",
        "appetito24://appetito24.com",
        "domicilios://www.domicilios.com",
        "domicilios://www.domicilios.com.ec",
        "domicilios://www.domicilios.com.pe",
        "domicilios://domicilios.com",
        "domicilios://domicilios.com.ec",
        "domicilios://domicilios.com.pe"
    )
)
annotation class AppDeepLink(val value: Array<String>)
