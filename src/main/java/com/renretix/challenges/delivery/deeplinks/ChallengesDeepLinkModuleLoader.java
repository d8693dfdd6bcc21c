/*
 * Maps incoming deep-link URIs for a challenges feature to the handler class that should open
 * them, using the DeepLinkDispatch library's entry and parser types. A single static, read-only
 * list holds every accepted URI template, each paired with either the home handler or the
 * information handler. The lookup method walks that list and hands back the first entry whose
 * template matches the given URI, or null when nothing matches. No instance state exists, so any
 * number of loader objects share the same list and give the same answers.
 */
package com.renretix.challenges.delivery.deeplinks;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Implements the library's Parser interface so that code accepting a Parser can ask this module
 * which entry, if any, owns a URI. The class is final and keeps no per-instance fields: all
 * lookups read the shared static list below, so creating several instances changes nothing and
 * calls from different threads only read data fixed at class initialization.
 */
public final class ChallengesDeepLinkModuleLoader implements Parser {
    public static final List<DeepLinkEntry> REGISTRY = Collections.unmodifiableList(Arrays.asList(new DeepLinkEntry("appetito24://appetito24.com.pa/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("appetito24://appetito24.com.pa/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("appetito24://appetito24.com/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("appetito24://appetito24.com/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("appetito24://appetito24.cr/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("appetito24://appetito24.cr/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("appetito24://www.appetito24.com.pa/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("appetito24://www.appetito24.com.pa/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("appetito24://www.appetito24.com/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("appetito24://www.appetito24.com/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("appetito24://www.appetito24.cr/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("appetito24://www.appetito24.cr/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("domicilios://domicilios.com.ec/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("domicilios://domicilios.com.ec/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("domicilios://domicilios.com.pe/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("domicilios://domicilios.com.pe/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("domicilios://domicilios.com/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("domicilios://domicilios.com/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("domicilios://www.domicilios.com.ec/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("domicilios://www.domicilios.com.ec/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("domicilios://www.domicilios.com.pe/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("domicilios://www.domicilios.com.pe/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("domicilios://www.domicilios.com/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("domicilios://www.domicilios.com/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://appetito24.com.pa/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://appetito24.com.pa/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://appetito24.com/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://appetito24.com/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://appetito24.cr/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://appetito24.cr/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://domicilios.com.ec/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://domicilios.com.ec/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://domicilios.com.pe/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://domicilios.com.pe/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://domicilios.com/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://domicilios.com/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://renretix.cl/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://renretix.cl/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://renretix.com.ar/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://renretix.com.ar/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://renretix.com.bo/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://renretix.com.bo/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://renretix.com.py/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://renretix.com.py/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://renretix.com.uy/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://renretix.com.uy/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://renretix.com/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://renretix.com/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://www.appetito24.com.pa/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://www.appetito24.com.pa/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://www.appetito24.com/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://www.appetito24.com/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://www.appetito24.cr/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://www.appetito24.cr/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://www.domicilios.com.ec/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://www.domicilios.com.ec/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://www.domicilios.com.pe/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://www.domicilios.com.pe/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://www.domicilios.com/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://www.domicilios.com/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://www.renretix.cl/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://www.renretix.cl/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://www.renretix.com.ar/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://www.renretix.com.ar/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://www.renretix.com.bo/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://www.renretix.com.bo/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://www.renretix.com.do/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://www.renretix.com.do/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://www.renretix.com.py/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://www.renretix.com.py/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://www.renretix.com.uy/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://www.renretix.com.uy/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://www.renretix.com/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("http://www.renretix.com/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://appetito24.com.pa/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://appetito24.com.pa/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://appetito24.com/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://appetito24.com/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://appetito24.cr/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://appetito24.cr/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://domicilios.com.ec/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://domicilios.com.ec/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://domicilios.com.pe/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://domicilios.com.pe/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://domicilios.com/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://domicilios.com/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://renretix.cl/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://renretix.cl/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://renretix.com.ar/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://renretix.com.ar/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://renretix.com.bo/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://renretix.com.bo/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://renretix.com.py/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://renretix.com.py/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://renretix.com.uy/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://renretix.com.uy/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://renretix.com/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://renretix.com/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://www.appetito24.com.pa/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://www.appetito24.com.pa/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://www.appetito24.com/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://www.appetito24.com/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://www.appetito24.cr/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://www.appetito24.cr/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://www.domicilios.com.ec/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://www.domicilios.com.ec/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://www.domicilios.com.pe/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://www.domicilios.com.pe/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://www.domicilios.com/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://www.domicilios.com/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://www.renretix.cl/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://www.renretix.cl/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://www.renretix.com.ar/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://www.renretix.com.ar/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://www.renretix.com.bo/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://www.renretix.com.bo/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://www.renretix.com.do/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://www.renretix.com.do/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://www.renretix.com.py/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://www.renretix.com.py/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://www.renretix.com.uy/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://www.renretix.com.uy/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://www.renretix.com/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("https://www.renretix.com/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("renretix://renretix.cl/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("renretix://renretix.cl/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("renretix://renretix.com.ar/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("renretix://renretix.com.ar/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("renretix://renretix.com.bo/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("renretix://renretix.com.bo/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("renretix://renretix.com.do/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("renretix://renretix.com.do/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("renretix://renretix.com.py/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("renretix://renretix.com.py/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("renretix://renretix.com.uy/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("renretix://renretix.com.uy/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("renretix://renretix.com/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("renretix://renretix.com/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("renretix://www.renretix.cl/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("renretix://www.renretix.cl/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("renretix://www.renretix.com.ar/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("renretix://www.renretix.com.ar/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("renretix://www.renretix.com.bo/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("renretix://www.renretix.com.bo/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("renretix://www.renretix.com.do/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("renretix://www.renretix.com.do/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("renretix://www.renretix.com.py/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("renretix://www.renretix.com.py/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("renretix://www.renretix.com.uy/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("renretix://www.renretix.com.uy/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("renretix://www.renretix.com/challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("renretix://www.renretix.com/challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("appetito24://challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("appetito24://challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("domicilios://challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("domicilios://challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

            , new DeepLinkEntry("renretix://challenges/home",
            DeepLinkEntry.Type.CLASS, ChallengesHomeDeepLinkHandler.class, null)

            , new DeepLinkEntry("renretix://challenges/info",
            DeepLinkEntry.Type.CLASS, ChallengesInformationDeepLinkHandler.class, null)

    ));

    /**
     * Fulfils the Parser contract: given a raw URI string, return the registered entry that claims
     * it, or null so the caller can fall through to other parsers or to its own no-match handling.
     */
    @Override
    public DeepLinkEntry parseUri(String uri) {
        // Scans the list in declaration order, so the cost grows linearly with the number of
        // templates. Because the loop stops at the first hit, if two templates could ever match
        // the same URI, the one written earlier in the list would win and the later one would
        // never be reached.
        for (DeepLinkEntry entry : REGISTRY) {
            // Matching is delegated to the library's entry, which compares the URI against that
            // entry's template. For example, an https URI on a registered host ending in
            // challenges/info is expected to match the info template and yield the information
            // handler entry.
            if (entry.matches(uri)) return entry;
        }
        // Reached only after every entry has been tried without a match, for instance a URI whose
        // path ends in challenges/other. Callers receive null rather than an exception and must
        // check for it before using the result.
        return null;
    }
}
