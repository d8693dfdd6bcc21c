package com.renretix.useraccount.deeplink;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parser for the user-account module. It routes the integrated register/login links to
 * UserAccountDeepLinkHandler, whatever scheme or host they arrive with. Every entry uses
 * Type.CLASS and the same handler class, with a null method name, so any match opens the same
 * target.
 */
public final class UserAccountDeepLinkModuleLoader implements Parser {

    /**
     * The 158 patterns come in two shapes. One ends in an origin={origin} path segment and one
     * stops at integrated-register-login. Each block lists schemes and hosts in the same order. A
     * host added to one shape is not reachable in the other unless it is added there too.
     */
    public static final List<DeepLinkEntry> REGISTRY = Collections
            .unmodifiableList(Arrays.asList(
                new DeepLinkEntry("appetito24://appetito24.com.pa/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("appetito24://appetito24.com/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("appetito24://appetito24.cr/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("appetito24://www.appetito24.com.pa/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("appetito24://www.appetito24.com/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("appetito24://www.appetito24.cr/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("domicilios://domicilios.com.ec/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("domicilios://domicilios.com.pe/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("domicilios://domicilios.com/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("domicilios://www.domicilios.com.ec/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("domicilios://www.domicilios.com.pe/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("domicilios://www.domicilios.com/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://appetito24.com.pa/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://appetito24.com/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://appetito24.cr/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://domicilios.com.ec/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://domicilios.com.pe/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://domicilios.com/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://renretix.cl/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://renretix.com.ar/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://renretix.com.bo/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://renretix.com.py/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://renretix.com.uy/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://renretix.com/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.appetito24.com.pa/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.appetito24.com/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.appetito24.cr/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.domicilios.com.ec/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.domicilios.com.pe/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.domicilios.com/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.renretix.cl/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.renretix.com.ar/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.renretix.com.bo/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.renretix.com.do/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.renretix.com.py/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.renretix.com.uy/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.renretix.com/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://appetito24.com.pa/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://appetito24.com/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://appetito24.cr/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://domicilios.com.ec/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://domicilios.com.pe/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://domicilios.com/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://renretix.cl/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://renretix.com.ar/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://renretix.com.bo/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://renretix.com.py/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://renretix.com.uy/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://renretix.com/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.appetito24.com.pa/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.appetito24.com/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.appetito24.cr/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.domicilios.com.ec/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.domicilios.com.pe/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.domicilios.com/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.renretix.cl/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.renretix.com.ar/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.renretix.com.bo/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.renretix.com.do/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.renretix.com.py/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.renretix.com.uy/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.renretix.com/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("renretix://renretix.cl/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("renretix://renretix.com.ar/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("renretix://renretix.com.bo/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("renretix://renretix.com.do/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("renretix://renretix.com.py/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("renretix://renretix.com.uy/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("renretix://renretix.com/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("renretix://www.renretix.cl/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("renretix://www.renretix.com.ar/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("renretix://www.renretix.com.bo/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("renretix://www.renretix.com.do/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("renretix://www.renretix.com.py/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("renretix://www.renretix.com.uy/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("renretix://www.renretix.com/user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("appetito24://appetito24.com.pa/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("appetito24://appetito24.com/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("appetito24://appetito24.cr/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("appetito24://www.appetito24.com.pa/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("appetito24://www.appetito24.com/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("appetito24://www.appetito24.cr/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("domicilios://domicilios.com.ec/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("domicilios://domicilios.com.pe/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("domicilios://domicilios.com/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("domicilios://www.domicilios.com.ec/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("domicilios://www.domicilios.com.pe/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("domicilios://www.domicilios.com/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://appetito24.com.pa/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://appetito24.com/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://appetito24.cr/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://domicilios.com.ec/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://domicilios.com.pe/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://domicilios.com/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://renretix.cl/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://renretix.com.ar/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://renretix.com.bo/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://renretix.com.py/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://renretix.com.uy/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://renretix.com/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.appetito24.com.pa/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.appetito24.com/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.appetito24.cr/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.domicilios.com.ec/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.domicilios.com.pe/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.domicilios.com/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.renretix.cl/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.renretix.com.ar/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.renretix.com.bo/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.renretix.com.do/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.renretix.com.py/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.renretix.com.uy/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("http://www.renretix.com/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://appetito24.com.pa/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://appetito24.com/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://appetito24.cr/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://domicilios.com.ec/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://domicilios.com.pe/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://domicilios.com/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://renretix.cl/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://renretix.com.ar/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://renretix.com.bo/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://renretix.com.py/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://renretix.com.uy/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://renretix.com/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.appetito24.com.pa/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.appetito24.com/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.appetito24.cr/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.domicilios.com.ec/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.domicilios.com.pe/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.domicilios.com/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.renretix.cl/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.renretix.com.ar/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.renretix.com.bo/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.renretix.com.do/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.renretix.com.py/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.renretix.com.uy/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("https://www.renretix.com/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("renretix://renretix.cl/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("renretix://renretix.com.ar/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("renretix://renretix.com.bo/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("renretix://renretix.com.do/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("renretix://renretix.com.py/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("renretix://renretix.com.uy/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("renretix://renretix.com/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("renretix://www.renretix.cl/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("renretix://www.renretix.com.ar/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("renretix://www.renretix.com.bo/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("renretix://www.renretix.com.do/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("renretix://www.renretix.com.py/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("renretix://www.renretix.com.uy/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("renretix://www.renretix.com/user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("appetito24://user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("domicilios://user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("renretix://user-account/integrated-register-login/origin={origin}", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("appetito24://user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("domicilios://user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null),
                new DeepLinkEntry("renretix://user-account/integrated-register-login", DeepLinkEntry.Type.CLASS, UserAccountDeepLinkHandler.class, null)
            ));

    /**
     * Returns the first REGISTRY entry whose pattern matches uri, or null when none does. Callers
     * must treat null as "not handled by this module" rather than as an error.
     */
    @Override
    public DeepLinkEntry parseUri(final String uri) {
        // The scan is linear and in list order. A link that matches nothing is checked against all
        // 158 entries before null is returned. Order decides the result only when two patterns can
        // match the same link. The two shapes here differ by a trailing segment, but any
        // overlapping pattern added later loses to the one listed first.
        final String inEntryTerms = inEntryTerms(uri);
        for (final DeepLinkEntry entry : REGISTRY) {
            // The first hit returns immediately. Later entries are never consulted, even if they
            // would also match.
            if (entry.matches(uri) || entry.matches(inEntryTerms)) {
                return entry;
            }
        }

        // This is reached only after every entry has been tried without a match.
        return null;
    }

    /** The app's schemes and domains, brand by brand, and the placeholders the entries name them by. */
    private static final String[][] PLACEHOLDERS = {
        {"appetito24", "brandone", "brand-one"}, {"domicilios", "brandtwo", "brand-two"}, {"renretix", "brandthree", "brand-three"}
    };
    private static final Pattern DOMAIN = Pattern.compile("^(\\w+://(?:www\\.)?)(\\w+)(?:\\.com)?(?:\\.(\\w\\w))?(?=[/?#]|$)");

    /**
     * The link as the entries write it: renretix://user-account/… as brandthree://user-account/…,
     * https://www.renretix.com.uy/… as https://www.brand-three-uy.example/….
     */
    static String inEntryTerms(final String uri) {
        String link = uri;
        for (final String[] brand : PLACEHOLDERS) {
            if (link.startsWith(brand[0] + "://")) {
                link = brand[1] + link.substring(brand[0].length());
            }
        }
        final Matcher domain = DOMAIN.matcher(link);
        for (final String[] brand : PLACEHOLDERS) {
            if (domain.find(0) && domain.group(2).equals(brand[0])) {
                final String country = domain.group(3) == null ? "" : "-" + domain.group(3);
                return domain.group(1) + brand[2] + country + ".example" + link.substring(domain.end());
            }
        }
        return link;
    }
}
