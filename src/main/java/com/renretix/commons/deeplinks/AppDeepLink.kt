/*
 * Defines a DeepLinkDispatch spec annotation for custom-scheme links. Each path passed in value is
 * joined with every prefix below, so one @AppDeepLink("/x") on a target matches that path under
 * each scheme and host pair, with or without the www host.
 */
package com.renretix.commons.deeplinks

import com.airbnb.deeplinkdispatch.DeepLinkSpec

@Retention(AnnotationRetention.RUNTIME)
@DeepLinkSpec(
    prefix = [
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
    ]
)
/**
 * value holds the path parts; the library's generated registry pairs each one with all prefixes
 * above.
 */
annotation class AppDeepLink(vararg val value: String)
