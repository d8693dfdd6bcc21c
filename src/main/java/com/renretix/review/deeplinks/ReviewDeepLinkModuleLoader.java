package com.renretix.review.deeplinks;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Parser for review deep links: every scheme and host listed below resolves to
 * ReviewDeepLinkHandler, so this module handles only review URIs.
 */
public final class ReviewDeepLinkModuleLoader implements Parser {

    /**
     * Filled once in the static block and exposed read-only. parseUri scans it in insertion order.
     */
    public static final List<DeepLinkEntry> REGISTRY;

    static {
        // Entries go into a plain mutable list first; the public field only ever sees the wrapped
        // copy made at the end of this block.
        List<DeepLinkEntry> registry = new ArrayList<>();
        registry.add(new DeepLinkEntry("appetito24://appetito24.com.pa/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("appetito24://appetito24.com/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("appetito24://appetito24.cr/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("appetito24://review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("appetito24://www.appetito24.com.pa/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("appetito24://www.appetito24.com/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("appetito24://www.appetito24.cr/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("domicilios://domicilios.com.ec/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("domicilios://domicilios.com.pe/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("domicilios://domicilios.com/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("domicilios://review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("domicilios://www.domicilios.com.ec/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("domicilios://www.domicilios.com.pe/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("domicilios://www.domicilios.com/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        // Plain http and https hosts are registered alongside the custom schemes. A web link only
        // reaches this handler if its exact scheme and host appear in this list.
        registry.add(new DeepLinkEntry("http://appetito24.com.pa/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://appetito24.com/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://appetito24.cr/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://domicilios.com.ec/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://domicilios.com.pe/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://domicilios.com/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://renretix.cl/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://renretix.com.ar/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://renretix.com.bo/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://renretix.com.py/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://renretix.com.uy/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://renretix.com/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://www.appetito24.com.pa/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://www.appetito24.com/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://www.appetito24.cr/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://www.domicilios.com.ec/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://www.domicilios.com.pe/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://www.domicilios.com/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://www.renretix.cl/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://www.renretix.com.ar/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://www.renretix.com.bo/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://www.renretix.com.do/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://www.renretix.com.py/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://www.renretix.com.uy/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://www.renretix.com/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://appetito24.com.pa/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://appetito24.com/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://appetito24.cr/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://domicilios.com.ec/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://domicilios.com.pe/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://domicilios.com/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://renretix.cl/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://renretix.com.ar/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://renretix.com.bo/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://renretix.com.py/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://renretix.com.uy/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://renretix.com/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://www.appetito24.com.pa/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://www.appetito24.com/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://www.appetito24.cr/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://www.domicilios.com.ec/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://www.domicilios.com.pe/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://www.domicilios.com/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://www.renretix.cl/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://www.renretix.com.ar/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://www.renretix.com.bo/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://www.renretix.com.do/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://www.renretix.com.py/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://www.renretix.com.uy/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://www.renretix.com/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("renretix://renretix.cl/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("renretix://renretix.com.ar/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("renretix://renretix.com.bo/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("renretix://renretix.com.do/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("renretix://renretix.com.py/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("renretix://renretix.com.uy/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("renretix://renretix.com/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("renretix://review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("renretix://www.renretix.cl/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("renretix://www.renretix.com.ar/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("renretix://www.renretix.com.bo/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("renretix://www.renretix.com.do/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("renretix://www.renretix.com.py/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("renretix://www.renretix.com.uy/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("renretix://www.renretix.com/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        // Once wrapped, the list rejects add and remove with UnsupportedOperationException. New
        // links must be added above this line, inside the static block.
        REGISTRY = Collections.unmodifiableList(registry);
    }

    /**
     * Linear search over the 79 entries. The first entry whose template matches wins. All entries
     * share one handler and type, so the order of the list decides only which entry object is
     * returned, not where the link goes.
     */
    @Override
    public DeepLinkEntry parseUri(final String s) {
        // Reads the shared static list without locking. That is sound here because the list never
        // changes after class initialization.
        for (DeepLinkEntry entry : REGISTRY) {
            if (entry.matches(s)) {
                return entry;
            }
        }
        // Null means no template matched and this module does not claim the URI. Callers must
        // check for null before using the result.
        return null;
    }
}
