/*
 * Matches incoming URI strings against a fixed table of deep-link templates and reports which
 * entry, if any, they fit. Every entry in the table routes to VouchersDeepLinkHandler with entry
 * type CLASS, so a match always leads to the same handler class; the templates differ only in
 * scheme, host and whether a couponCode value is captured. The table is built once, when the class
 * is loaded, and never changes afterwards. parseUri walks that shared table in declaration order
 * and hands back the first entry whose template accepts the URI, or null when none does, so the
 * caller must be ready for a null result.
 */
package com.renretix.vouchers.delivery.deeplinks;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Implements the DeepLinkDispatch Parser contract by exposing one lookup method over the static
 * REGISTRY. The class holds no instance fields, so every instance behaves the same and can be
 * shared between threads or created fresh per lookup without changing results. Being final, it
 * cannot be subclassed to add or reorder entries; the only way to change which URIs resolve is to
 * edit REGISTRY itself.
 */
public final class VouchersDeepLinkModuleLoader implements Parser {


    public static final List<DeepLinkEntry> REGISTRY =
            Collections.unmodifiableList(
                Arrays.asList(
            new DeepLinkEntry("appetito24://appetito24.com.pa/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("appetito24://appetito24.com/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("appetito24://appetito24.cr/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("appetito24://www.appetito24.com.pa/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("appetito24://www.appetito24.com/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("appetito24://www.appetito24.cr/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("domicilios://domicilios.com.ec/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("domicilios://domicilios.com.pe/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("domicilios://domicilios.com/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("domicilios://www.domicilios.com.ec/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("domicilios://www.domicilios.com.pe/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("domicilios://www.domicilios.com/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://appetito24.com.pa/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://appetito24.com/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://appetito24.cr/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://domicilios.com.ec/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://domicilios.com.pe/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://domicilios.com/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://renretix.cl/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://renretix.com.ar/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://renretix.com.bo/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://renretix.com.py/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://renretix.com.uy/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://renretix.com/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://www.appetito24.com.pa/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://www.appetito24.com/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://www.appetito24.cr/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://www.domicilios.com.ec/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://www.domicilios.com.pe/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://www.domicilios.com/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://www.renretix.cl/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://www.renretix.com.ar/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://www.renretix.com.bo/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://www.renretix.com.do/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://www.renretix.com.py/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://www.renretix.com.uy/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://www.renretix.com/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://appetito24.com.pa/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://appetito24.com/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://appetito24.cr/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://domicilios.com.ec/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://domicilios.com.pe/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://domicilios.com/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://renretix.cl/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://renretix.com.ar/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://renretix.com.bo/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://renretix.com.py/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://renretix.com.uy/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://renretix.com/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://www.appetito24.com.pa/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://www.appetito24.com/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://www.appetito24.cr/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://www.domicilios.com.ec/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://www.domicilios.com.pw/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://www.domicilios.com/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://www.renretix.cl/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://www.renretix.com.ar/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://www.renretix.com.bo/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://www.renretix.com.do/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://www.renretix.com.py/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://www.renretix.com.uy/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://www.renretix.com/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("renretix://renretix.cl/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("renretix://renretix.com.ar/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("renretix://renretix.com.bo/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("renretix://renretix.com.do/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("renretix://renretix.com.py/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("renretix://renretix.com.uy/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("renretix://renretix.com/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("renretix://www.renretix.cl/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("renretix://www.renretix.com.ar/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("renretix://www.renretix.com.bo/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("renretix://www.renretix.com.do/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("renretix://www.renretix.com.py/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("renretix://www.renretix.com.uy/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("renretix://www.renretix.com/mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("appetito24://appetito24.com.pa/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("appetito24://appetito24.com/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("appetito24://appetito24.cr/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("appetito24://mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("appetito24://www.appetito24.com.pa/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("appetito24://www.appetito24.com/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("appetito24://www.appetito24.cr/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("domicilios://domicilios.com.ec/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("domicilios://domicilios.com.pe/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("domicilios://domicilios.com/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("domicilios://mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("domicilios://www.domicilios.com.ec/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("domicilios://www.domicilios.com.pe/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("domicilios://www.domicilios.com/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://appetito24.com.pa/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://appetito24.com/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://appetito24.cr/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://domicilios.com.ec/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://domicilios.com.pe/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://domicilios.com/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://renretix.cl/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://renretix.com.ar/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://renretix.com.bo/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://renretix.com.py/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://renretix.com.uy/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://renretix.com/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://www.appetito24.com.pa/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://www.appetito24.com/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://www.appetito24.cr/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://www.domicilios.com.ec/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://www.domicilios.com.pe/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://www.domicilios.com/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://www.renretix.cl/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://www.renretix.com.ar/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://www.renretix.com.bo/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://www.renretix.com.do/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://www.renretix.com.py/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://www.renretix.com.uy/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("http://www.renretix.com/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://appetito24.com.pa/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://appetito24.com/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://appetito24.cr/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://domicilios.com.ec/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://domicilios.com.pe/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://domicilios.com/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://renretix.cl/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://renretix.com.ar/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://renretix.com.bo/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://renretix.com.py/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://renretix.com.uy/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://renretix.com/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://www.appetito24.com.pa/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://www.appetito24.com/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://www.appetito24.cr/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://www.domicilios.com.ec/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://www.domicilios.com.pw/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://www.domicilios.com/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://www.renretix.cl/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://www.renretix.com.ar/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://www.renretix.com.bo/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://www.renretix.com.do/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://www.renretix.com.py/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://www.renretix.com.uy/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("https://www.renretix.com/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("renretix://mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("renretix://renretix.cl/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("renretix://renretix.com.ar/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("renretix://renretix.com.bo/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("renretix://renretix.com.do/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("renretix://renretix.com.py/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("renretix://renretix.com.uy/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("renretix://renretix.com/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("renretix://www.renretix.cl/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("renretix://www.renretix.com.ar/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("renretix://www.renretix.com.bo/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("renretix://www.renretix.com.do/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("renretix://www.renretix.com.py/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("renretix://www.renretix.com.uy/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("renretix://www.renretix.com/mycoupons", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("appetito24://mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("domicilios://mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null),
            new DeepLinkEntry("renretix://mycoupons/couponCode={couponCode}", DeepLinkEntry.Type.CLASS, VouchersDeepLinkHandler.class, null)
            ));

    /**
     * Satisfies the Parser contract: given a raw URI string, it returns the matching DeepLinkEntry
     * or null. Nothing is cached between calls, so each lookup scans REGISTRY afresh and the cost
     * grows with the number of entries. Because the table is immutable and the method keeps no
     * state, concurrent calls can't interfere with each other through this class.
     */
    @Override
    public DeepLinkEntry parseUri(final String uri) {
        // The scan follows list order, so when more than one template could accept the same URI,
        // the entry declared earlier wins. Every entry shares the same handler and type, so order
        // doesn't change which class is chosen, but it does decide which template's placeholders
        // are applied. Reordering entries, or adding a broader template ahead of a narrower one,
        // can therefore change which parameters reach the handler.
        for (DeepLinkEntry entry : REGISTRY) {
            // Whether the scheme, host and path fit, and how the couponCode placeholder is filled,
            // is decided entirely by DeepLinkEntry.matches from the library; this loop only
            // chooses which entries to try and in what order. The raw string is passed through
            // unchanged, with no trimming, decoding or normalization, so a URI that differs from a
            // template only in case, a trailing slash or an extra prefix is accepted or rejected
            // purely on the library's terms.
            if (entry.matches(uri)) {
                // Returning at the first hit ends the scan early, so later entries are never
                // consulted once a match is found. The entry returned is the shared instance held
                // in REGISTRY, not a copy, so every caller that matches the same template receives
                // the same object.
                return entry;
            }
        }
        // Reached only when no entry accepted the URI, including when REGISTRY has no template for
        // the URI's scheme or host. Callers must check for null before using the result; a URI
        // this parser doesn't recognize is signalled only by this null, never by an exception
        // thrown here.
        return null;
    }

}
