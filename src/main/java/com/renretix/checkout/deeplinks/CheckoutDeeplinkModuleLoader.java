/*
 * Maps incoming checkout links to a single target: every URI template in the static registry is
 * bound to CheckoutDeeplinkHandler as a class-type entry with no method name. The DeepLinkDispatch
 * Parser contract is met by parseUri, which walks REGISTRY in list order and hands back the first
 * entry whose template matches the given string. The registry is the only state, and it is built
 * once when the class loads, so lookups need no setup call and instances hold nothing of their
 * own. Supporting a new domain or scheme means adding one more entry to the list.
 */
package com.renretix.checkout.deeplinks;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.airbnb.deeplinkdispatch.DeepLinkEntry.Type.CLASS;

/**
 * Loader for the checkout deep links, all of which resolve to {@link CheckoutDeeplinkHandler}.
 */
public final class CheckoutDeeplinkModuleLoader implements Parser {
    /**
     * Implements the Parser lookup used by the dispatch library; the result is either an entry
     * taken from REGISTRY itself or null, never a newly built object. Because all entries name the
     * same handler class, any successful match leads to the same destination, and the choice of
     * entry only decides which template is later used to read the URI. None of the templates hold
     * placeholders, so a match carries no path parameters.
     */
    @Override
    public DeepLinkEntry parseUri(final String uri) {
        for (final DeepLinkEntry entry : REGISTRY) {
            // Matching is delegated to DeepLinkEntry, which compares the URI against the entry's
            // stored template; returning at once stops the scan, so later entries are never tested
            // once one has matched. Scheme and host are part of each template, which is why a new
            // scheme or host, or its www form, needs its own entry rather than being covered by an
            // existing one.
            if (entry.matches(uri)) return entry;
        }
        return null;
    }

    public static final List<DeepLinkEntry> REGISTRY =
            Collections.unmodifiableList(Arrays.asList(
                    new DeepLinkEntry("appetito24://appetito24.com.pa/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("appetito24://appetito24.com/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("appetito24://appetito24.cr/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("appetito24://www.appetito24.com.pa/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("appetito24://www.appetito24.com/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("appetito24://www.appetito24.cr/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("domicilios://domicilios.com.ec/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("domicilios://domicilios.com.pe/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("domicilios://domicilios.com/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("domicilios://www.domicilios.com.ec/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("domicilios://www.domicilios.com.pe/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("domicilios://www.domicilios.com/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("http://appetito24.com.pa/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("http://appetito24.com/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("http://appetito24.cr/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("http://domicilios.com.ec/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("http://domicilios.com.pe/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("http://domicilios.com/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("http://renretix.cl/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("http://renretix.com.ar/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("http://renretix.com.bo/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("http://renretix.com.py/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("http://renretix.com.uy/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("http://renretix.com/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("http://www.appetito24.com.pa/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("http://www.appetito24.com/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("http://www.appetito24.cr/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("http://www.domicilios.com.ec/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("http://www.domicilios.com.pe/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("http://www.domicilios.com/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("http://www.renretix.cl/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("http://www.renretix.com.ar/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("http://www.renretix.com.bo/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("http://www.renretix.com.do/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("http://www.renretix.com.py/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("http://www.renretix.com.uy/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("http://www.renretix.com/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("https://appetito24.com.pa/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("https://appetito24.com/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("https://appetito24.cr/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("https://domicilios.com.ec/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("https://domicilios.com.pe/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("https://domicilios.com/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("https://renretix.cl/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("https://renretix.com.ar/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("https://renretix.com.bo/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("https://renretix.com.py/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("https://renretix.com.uy/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("https://renretix.com/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("https://www.appetito24.com.pa/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("https://www.appetito24.com/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("https://www.appetito24.cr/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("https://www.domicilios.com.ec/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("https://www.domicilios.com.pe/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("https://www.domicilios.com/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("https://www.renretix.cl/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("https://www.renretix.com.ar/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("https://www.renretix.com.bo/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("https://www.renretix.com.do/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("https://www.renretix.com.py/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("https://www.renretix.com.uy/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("https://www.renretix.com/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("renretix://renretix.cl/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("renretix://renretix.com.ar/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("renretix://renretix.com.bo/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("renretix://renretix.com.do/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("renretix://renretix.com.py/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("renretix://renretix.com.uy/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("renretix://renretix.com/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("renretix://www.renretix.cl/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("renretix://www.renretix.com.ar/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("renretix://www.renretix.com.bo/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("renretix://www.renretix.com.do/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("renretix://www.renretix.com.py/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("renretix://www.renretix.com.uy/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("renretix://www.renretix.com/checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("appetito24://checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("domicilios://checkout/main", CLASS, CheckoutDeeplinkHandler.class, null),
                    new DeepLinkEntry("renretix://checkout/main", CLASS, CheckoutDeeplinkHandler.class, null)
            ));
}
