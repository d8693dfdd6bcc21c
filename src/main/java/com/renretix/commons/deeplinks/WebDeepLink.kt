package com.renretix.commons.deeplinks

import com.airbnb.deeplinkdispatch.DeepLinkSpec

@Retention(AnnotationRetention.RUNTIME)
@DeepLinkSpec(
    prefix = [
        "https://www.renretix.com",
        "https://www.renretix.com.ar",
        "https://www.renretix.com.bo",
        "https://www.renretix.com.do",
        "https://www.renretix.cl",
        "https://www.renretix.com.py",
        "https://www.renretix.com.uy",
        "https://renretix.com",
        "https://renretix.com.ar",
        "https://renretix.com.bo",
        "https://renretix.cl",
        "https://renretix.com.py",
        "https://renretix.com.uy",
        "http://www.renretix.com",
        "http://www.renretix.com.ar",
        "http://www.renretix.com.bo",
        "http://www.renretix.com.do",
        "http://www.renretix.cl",
        "http://www.renretix.com.py",
        "http://www.renretix.com.uy",
        "http://renretix.com",
        "http://renretix.com.ar",
        "http://renretix.com.bo",
        "http://renretix.cl",
        "http://renretix.com.py",
        "http://renretix.com.uy",
        "https://www.appetito24.com",
        "https://www.appetito24.cr",
        "https://www.appetito24.com.pa",
        "https://appetito24.com",
        "https://appetito24.cr",
        "https://appetito24.com.pa",
        "http://www.appetito24.com",
        "http://www.appetito24.cr",
        "http://www.appetito24.com.pa",
        "http://appetito24.com",
        "http://appetito24.cr",
        "http://appetito24.com.pa",
        "https://www.domicilios.com",
        "https://www.domicilios.com.ec",
        "https://www.domicilios.com.pe",
        "https://domicilios.com",
        "https://domicilios.com.ec",
        "https://domicilios.com.pe",
        "http://www.domicilios.com",
        "http://www.domicilios.com.ec",
        "http://www.domicilios.com.pe",
        "http://domicilios.com",
        "http://domicilios.com.ec",
        "http://domicilios.com.pe"
    ]
)
/**
 * value lists path templates that the processor concatenates with every prefix. Adding or removing
 * a host above therefore changes the matches for every target already annotated with WebDeepLink.
 */
annotation class WebDeepLink(vararg val value: String)
