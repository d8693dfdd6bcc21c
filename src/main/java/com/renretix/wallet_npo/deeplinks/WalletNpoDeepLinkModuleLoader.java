package com.renretix.wallet_npo.deeplinks;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;
import com.renretix.wallet_npo.bills.deeplinks.BillDeepLinkHandler;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Deep link parser for this module that maps incoming URIs to the bills home handler. Every entry
 * is class-level, with a null method name, and targets BillDeepLinkHandler.
 */
public final class WalletNpoDeepLinkModuleLoader implements Parser {

    public static final List<DeepLinkEntry> REGISTRY = Collections.unmodifiableList(
            Arrays.asList(new DeepLinkEntry("appetito24://appetito24.com.pa/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("appetito24://appetito24.com/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("appetito24://appetito24.cr/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("appetito24://www.appetito24.com.pa/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("appetito24://www.appetito24.com/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("appetito24://www.appetito24.cr/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("domicilios://domicilios.com.ec/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("domicilios://domicilios.com.pe/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("domicilios://domicilios.com/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("domicilios://www.domicilios.com.ec/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("domicilios://www.domicilios.com.pe/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("domicilios://www.domicilios.com/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://appetito24.com.pa/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://appetito24.com/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://appetito24.cr/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://domicilios.com.ec/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://domicilios.com.pe/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://domicilios.com/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://renretix.cl/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://renretix.com.ar/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://renretix.com.bo/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://renretix.com.py/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://renretix.com.uy/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://renretix.com/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://www.appetito24.com.pa/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://www.appetito24.com/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://www.appetito24.cr/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://www.domicilios.com.ec/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://www.domicilios.com.pe/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://www.domicilios.com/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://www.renretix.cl/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://www.renretix.com.ar/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://www.renretix.com.bo/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://www.renretix.com.do/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://www.renretix.com.py/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://www.renretix.com.uy/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://www.renretix.com/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://appetito24.com.pa/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://appetito24.com/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://appetito24.cr/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://domicilios.com.ec/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://domicilios.com.pe/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://domicilios.com/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://renretix.cl/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://renretix.com.ar/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://renretix.com.bo/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://renretix.com.py/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://renretix.com.uy/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://renretix.com/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://www.appetito24.com.pa/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://www.appetito24.com/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://www.appetito24.cr/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://www.domicilios.com.ec/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://www.domicilios.com.pw/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://www.domicilios.com/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://www.renretix.cl/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://www.renretix.com.ar/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://www.renretix.com.bo/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://www.renretix.com.do/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://www.renretix.com.py/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://www.renretix.com.uy/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://www.renretix.com/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("renretix://renretix.cl/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("renretix://renretix.com.ar/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("renretix://renretix.com.bo/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("renretix://renretix.com.do/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("renretix://renretix.com.py/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("renretix://renretix.com.uy/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("renretix://renretix.com/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("renretix://www.renretix.cl/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("renretix://www.renretix.com.ar/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("renretix://www.renretix.com.bo/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("renretix://www.renretix.com.do/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("renretix://www.renretix.com.py/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("renretix://www.renretix.com.uy/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("renretix://www.renretix.com/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("appetito24://bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("domicilios://bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("renretix://bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null)
            ));

    @Override
    public DeepLinkEntry parseUri(String uri) {
        for (DeepLinkEntry entry : REGISTRY) {
            // Matching is left to each entry's own template, so scheme, host and path must all fit
            // that entry.
            if (entry.matches(uri)) {
                return entry;
            }
        }
        // null means no entry matched. Callers must treat it as an unhandled link and not use the
        // result.
        return null;
    }

}
