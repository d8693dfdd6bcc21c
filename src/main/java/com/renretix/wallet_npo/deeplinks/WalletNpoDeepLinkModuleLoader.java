/*
 * Resolves an incoming URI string to a deep-link entry by scanning a fixed, read-only list of URI
 * templates, and every entry in that list routes to BillDeepLinkHandler as a class-type target.
 * The list pairs several hosts with custom app schemes and with http and https, some with a www
 * prefix and some without, and every template ends on the bills/home path. parseUri reads only the
 * static REGISTRY and keeps no other state, so calls never affect each other and can come in any
 * order. A URI that fits no template yields null and no exception.
 */
package com.renretix.wallet_npo.deeplinks;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;
import com.renretix.wallet_npo.bills.deeplinks.BillDeepLinkHandler;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Implements the Parser interface from the deeplinkdispatch library by supplying parseUri. Because
 * REGISTRY is static and there are no instance fields, every instance shares the same list and
 * behaves the same, so creating more than one costs nothing in behaviour.
 */
public final class WalletNpoDeepLinkModuleLoader implements Parser {

    /**
     * REGISTRY wraps Arrays.asList in Collections.unmodifiableList, so add, remove and set calls
     * on it throw UnsupportedOperationException, and the entries are fixed when the class is
     * loaded. Every entry uses Type.CLASS with BillDeepLinkHandler.class and null as its last
     * argument. The list ends with three custom-scheme templates that have no host; under standard
     * URI syntax the word bills there fills the host position and only home is left as the path.
     * To add a route, append an entry, because order matters only through the first-match rule in
     * parseUri.
     */
    public static final List<DeepLinkEntry> REGISTRY = Collections.unmodifiableList(
            Arrays.asList(new DeepLinkEntry("mealapp://mealapp-pa.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("mealapp://mealapp.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("mealapp://mealapp-cr.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("mealapp://www.mealapp-pa.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("mealapp://www.mealapp.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("mealapp://www.mealapp-cr.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("foodapp://foodapp-ec.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("foodapp://foodapp-pe.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("foodapp://foodapp.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("foodapp://www.foodapp-ec.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("foodapp://www.foodapp-pe.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("foodapp://www.foodapp.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://mealapp-pa.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://mealapp.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://mealapp-cr.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://foodapp-ec.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://foodapp-pe.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://foodapp.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://deliveryapp-cl.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://deliveryapp-ar.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://deliveryapp-bo.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://deliveryapp-py.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://deliveryapp-uy.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://deliveryapp.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://www.mealapp-pa.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://www.mealapp.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://www.mealapp-cr.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://www.foodapp-ec.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://www.foodapp-pe.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://www.foodapp.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://www.deliveryapp-cl.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://www.deliveryapp-ar.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://www.deliveryapp-bo.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://www.deliveryapp-do.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://www.deliveryapp-py.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://www.deliveryapp-uy.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("http://www.deliveryapp.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://mealapp-pa.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://mealapp.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://mealapp-cr.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://foodapp-ec.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://foodapp-pe.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://foodapp.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://deliveryapp-cl.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://deliveryapp-ar.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://deliveryapp-bo.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://deliveryapp-py.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://deliveryapp-uy.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://deliveryapp.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://www.mealapp-pa.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://www.mealapp.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://www.mealapp-cr.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://www.foodapp-ec.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://www.foodapp-pw.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://www.foodapp.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://www.deliveryapp-cl.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://www.deliveryapp-ar.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://www.deliveryapp-bo.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://www.deliveryapp-do.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://www.deliveryapp-py.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://www.deliveryapp-uy.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("https://www.deliveryapp.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("deliveryapp://deliveryapp-cl.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("deliveryapp://deliveryapp-ar.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("deliveryapp://deliveryapp-bo.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("deliveryapp://deliveryapp-do.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("deliveryapp://deliveryapp-py.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("deliveryapp://deliveryapp-uy.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("deliveryapp://deliveryapp.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("deliveryapp://www.deliveryapp-cl.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("deliveryapp://www.deliveryapp-ar.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("deliveryapp://www.deliveryapp-bo.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("deliveryapp://www.deliveryapp-do.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("deliveryapp://www.deliveryapp-py.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("deliveryapp://www.deliveryapp-uy.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("deliveryapp://www.deliveryapp.example/bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("mealapp://bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("foodapp://bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null),
                    new DeepLinkEntry("deliveryapp://bills/home", DeepLinkEntry.Type.CLASS, BillDeepLinkHandler.class, null)
            ));

    /**
     * Returns the first REGISTRY entry whose matches accepts the given string, or null when none
     * does, so callers must check for null before dispatching. The string is handed unchanged to
     * each entry, with no trimming or case folding here, so any normalization depends wholly on
     * DeepLinkEntry.matches.
     */
    @Override
    public DeepLinkEntry parseUri(String uri) {
        // The scan walks REGISTRY in declaration order and makes one matches call per entry until
        // one matches, so a URI that fits no template is tested against every entry before null
        // comes back. For example, a URI under an https host that matches is found only after
        // every custom-scheme and http entry listed before it has been checked. The cost grows
        // with the length of the list, so a long list slows every lookup.
        for (DeepLinkEntry entry : REGISTRY) {
            // Returning inside the loop makes the earliest entry win if two templates ever accept
            // the same URI, so moving an entry changes which one is returned in that case. Every
            // entry names the same handler class, so the choice changes only which entry object
            // comes back.
            if (entry.matches(uri)) {
                return entry;
            }
        }
        // Reached only after every entry has refused the string; null is the only no-match signal,
        // and no exception is thrown for an unknown URI.
        return null;
    }

}
