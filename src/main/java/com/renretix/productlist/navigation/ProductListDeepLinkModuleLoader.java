/*
 * Maps incoming links to a single product-list handler for one module of a link-dispatch setup
 * built on the DeepLinkDispatch library. A fixed, read-only table of URI templates is built once
 * when the class loads. Every entry in it points at ProductListDeepLinkHandler. A caller holding
 * the class as a Parser passes a raw URI string to parseUri. That method walks the table in
 * declaration order and hands back the first entry whose template matches, or null when none does.
 * The table is the only state, and since nothing writes to it after class initialisation, calls
 * need no ordering or locking.
 */
package com.renretix.productlist.navigation;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Final, so no subclass can override parseUri or replace the table, and the matching rule stays
 * exactly the linear first-match scan below. The class holds no instance fields, so every instance
 * behaves identically and can be shared freely. Each instance reads the same static table, which
 * is why parseUri works the same no matter which instance a dispatcher happens to call. Because
 * the class implements the library's Parser interface, a dispatcher can consult it alongside other
 * modules' parsers and treat a null answer as "not mine".
 */
public final class ProductListDeepLinkModuleLoader implements Parser {

    /**
     * Each entry pairs a literal template string with Type.CLASS and the handler class, and passes
     * null as the fourth argument because with a class-type entry the class itself is the target
     * and no method name is needed. Arrays.asList gives a fixed-size list over an array no other
     * code can reach, and the unmodifiable wrapper makes any add, remove or set through REGISTRY
     * throw UnsupportedOperationException. The field is public and static, so other code may read
     * and iterate it, but it cannot change which links this module claims.
     */
    public static final List<DeepLinkEntry> REGISTRY = Collections.unmodifiableList(Arrays.asList(
            new DeepLinkEntry(
                    "appetito24://appetito24.com.pa/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "appetito24://appetito24.com/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "appetito24://appetito24.cr/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "appetito24://product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "appetito24://www.appetito24.com.pa/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "appetito24://www.appetito24.com/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "appetito24://www.appetito24.cr/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "domicilios://domicilios.com.ec/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "domicilios://domicilios.com.pe/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "domicilios://domicilios.com/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "domicilios://product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "domicilios://www.domicilios.com.ec/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "domicilios://www.domicilios.com.pe/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "domicilios://www.domicilios.com/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "http://appetito24.com.pa/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "http://appetito24.com/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "http://appetito24.cr/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "http://domicilios.com.ec/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "http://domicilios.com.pe/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "http://domicilios.com/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "http://renretix.cl/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "http://renretix.com.ar/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "http://renretix.com.bo/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "http://renretix.com.py/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "http://renretix.com.uy/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "http://renretix.com/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "http://www.appetito24.com.pa/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "http://www.appetito24.com/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "http://www.appetito24.cr/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "http://www.domicilios.com.ec/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "http://www.domicilios.com.pe/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "http://www.domicilios.com/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "http://www.renretix.cl/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "http://www.renretix.com.ar/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "http://www.renretix.com.bo/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "http://www.renretix.com.do/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "http://www.renretix.com.py/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "http://www.renretix.com.uy/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "http://www.renretix.com/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "https://appetito24.com.pa/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "https://appetito24.com/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "https://appetito24.cr/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "https://domicilios.com.ec/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "https://domicilios.com.pe/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "https://domicilios.com/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "https://renretix.cl/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "https://renretix.com.ar/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "https://renretix.com.bo/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "https://renretix.com.py/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "https://renretix.com.uy/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "https://renretix.com/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "https://www.appetito24.com.pa/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "https://www.appetito24.com/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "https://www.appetito24.cr/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "https://www.domicilios.com.ec/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "https://www.domicilios.com.pw/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "https://www.domicilios.com/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "https://www.renretix.cl/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "https://www.renretix.com.ar/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "https://www.renretix.com.bo/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "https://www.renretix.com.do/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "https://www.renretix.com.py/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "https://www.renretix.com.uy/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "https://www.renretix.com/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "renretix://renretix.cl/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "renretix://renretix.com.ar/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "renretix://renretix.com.bo/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "renretix://renretix.com.do/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "renretix://renretix.com.py/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "renretix://renretix.com.uy/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "renretix://renretix.com/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "renretix://product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "renretix://www.renretix.cl/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "renretix://www.renretix.com.ar/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "renretix://www.renretix.com.bo/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "renretix://www.renretix.com.do/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "renretix://www.renretix.com.py/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "renretix://www.renretix.com.uy/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            ),
            new DeepLinkEntry(
                    "renretix://www.renretix.com/product-list",
                    DeepLinkEntry.Type.CLASS,
                    ProductListDeepLinkHandler.class,
                    null
            )
    ));

    /**
     * Resolves one incoming link against the table. The input is the full URI as text, scheme and
     * host included, and the result is either a table entry or null. It does no parsing,
     * normalising or lower-casing of its own: all comparison is delegated to each entry's matches
     * method, so what counts as a hit depends entirely on how the library compares the template
     * against the given string. The method reads only the immutable table and keeps nothing
     * between calls, so concurrent calls cannot interfere with one another.
     */
    @Override
    public DeepLinkEntry parseUri(final String uri) {
        // A plain linear scan, so cost grows with the number of templates. For every listed
        // scheme, each host appears in several spellings, such as with and without a leading www,
        // and each spelling has its own entry. A link that matches nothing is therefore compared
        // against every entry before the method gives up. Entries that carry no host, such as a
        // custom scheme followed directly by the product-list segment, are still ordinary
        // templates. Under standard URI syntax that segment sits where a host would, which is why
        // they need their own rows instead of sharing one.
        for (final DeepLinkEntry entry : REGISTRY) {
            // The first entry whose matches call returns true wins, so declaration order decides
            // the outcome whenever two templates could accept the same link. For example, if a
            // template were added that also accepted a link already covered further up, the
            // earlier row would still be returned and the new row would never be reached. For a
            // link whose scheme, host and path exactly equal one of the listed templates, the scan
            // stops at that row, and the rows after it are never checked. Moving rows around is
            // harmless only while no two templates overlap.
            if (entry.matches(uri)) {
                // The entry itself is returned, not a copy and not a newly built object. A caller
                // therefore gets the same DeepLinkEntry instance on every call for the same link,
                // and can use its class, which here is always ProductListDeepLinkHandler, to
                // decide what to open. Returning on the first hit also means the method never
                // reports ambiguity between overlapping templates. If a link should reach a
                // different handler, adding a second matching row is not enough: the existing row
                // has to be removed or placed after the new one.
                return entry;
            }
        }
        // Reached only after every entry has declined the link. An empty table would lead here at
        // once, as would a link whose path is not product-list, or whose scheme or host appears in
        // no row. Returning null rather than throwing lets a dispatcher that consults several
        // parsers simply move on to the next one, or report the link as unhandled. Callers must
        // check for null before reading the entry, since a link that fails to match is an expected
        // outcome here, not an error.
        return null;
    }
}
