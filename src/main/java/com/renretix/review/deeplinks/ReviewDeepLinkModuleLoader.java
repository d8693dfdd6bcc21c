/*
 * Maps incoming URI strings to a fixed table of review deep-link entries, every one of which
 * routes to ReviewDeepLinkHandler as a class-type target. The static initializer builds the table
 * once, when the class is initialized, in a fixed order. It then freezes the table behind an
 * unmodifiable view exposed as REGISTRY. parseUri is the Parser entry point: it walks REGISTRY in
 * that order and returns the first entry whose own matches check accepts the string, or null when
 * none does. REGISTRY is the only shared state and is never written after the static block
 * finishes.
 */
package com.renretix.review.deeplinks;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements Parser so a caller holding a Parser can ask this module to resolve a URI. It keeps no
 * instance state, so every instance reads the one static table.
 */
public final class ReviewDeepLinkModuleLoader implements Parser {

    /**
     * Unmodifiable view of all 79 entries in insertion order. Calling add, remove or set on it
     * throws UnsupportedOperationException, so new links have to be added inside the static block
     * before the wrap.
     */
    public static final List<DeepLinkEntry> REGISTRY;

    static {
        // Working list that is filled here and never exposed directly. Outside code only ever sees
        // it through the unmodifiable wrapper.
        List<DeepLinkEntry> registry = new ArrayList<>();
        registry.add(new DeepLinkEntry("mealtime://mealtime-pa.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("mealtime://mealtime.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("mealtime://mealtime-cr.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("mealtime://review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("mealtime://www.mealtime-pa.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("mealtime://www.mealtime.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("mealtime://www.mealtime-cr.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("homefood://homefood-ec.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("homefood://homefood-pe.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("homefood://homefood.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("homefood://review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("homefood://www.homefood-ec.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("homefood://www.homefood-pe.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("homefood://www.homefood.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        // Plain http web links covering all three brands' domains. The twelve non-www hosts come
        // first, and the www forms follow from the line after the bare orderhub host onward. These
        // rows are listed apart from the https rows below, with one template per scheme and host.
        registry.add(new DeepLinkEntry("http://mealtime-pa.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://mealtime.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://mealtime-cr.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://homefood-ec.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://homefood-pe.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://homefood.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://orderhub-cl.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://orderhub-ar.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://orderhub-bo.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://orderhub-py.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://orderhub-uy.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://orderhub.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        // The www half of the http block has thirteen rows, one more than the bare half above,
        // because it also lists orderhub-do.
        registry.add(new DeepLinkEntry("http://www.mealtime-pa.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://www.mealtime.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://www.mealtime-cr.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://www.homefood-ec.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://www.homefood-pe.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://www.homefood.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://www.orderhub-cl.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://www.orderhub-ar.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://www.orderhub-bo.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://www.orderhub-do.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://www.orderhub-py.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://www.orderhub-uy.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("http://www.orderhub.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        // https rows mirroring the http block host for host and in the same order: twelve bare
        // hosts, then thirteen www hosts.
        registry.add(new DeepLinkEntry("https://mealtime-pa.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://mealtime.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://mealtime-cr.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://homefood-ec.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://homefood-pe.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://homefood.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://orderhub-cl.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://orderhub-ar.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://orderhub-bo.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://orderhub-py.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://orderhub-uy.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://orderhub.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://www.mealtime-pa.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://www.mealtime.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://www.mealtime-cr.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://www.homefood-ec.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://www.homefood-pe.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://www.homefood.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://www.orderhub-cl.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://www.orderhub-ar.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://www.orderhub-bo.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://www.orderhub-do.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://www.orderhub-py.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://www.orderhub-uy.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("https://www.orderhub.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("orderhub://orderhub-cl.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("orderhub://orderhub-ar.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("orderhub://orderhub-bo.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("orderhub://orderhub-do.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("orderhub://orderhub-py.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("orderhub://orderhub-uy.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("orderhub://orderhub.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("orderhub://review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("orderhub://www.orderhub-cl.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("orderhub://www.orderhub-ar.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("orderhub://www.orderhub-bo.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("orderhub://www.orderhub-do.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("orderhub://www.orderhub-py.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("orderhub://www.orderhub-uy.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        registry.add(new DeepLinkEntry("orderhub://www.orderhub.example/review", DeepLinkEntry.Type.CLASS, ReviewDeepLinkHandler.class, null));
        // Wraps the working list rather than copying it. That list's only other reference is the
        // local variable, which goes out of scope at the end of this block, so the view cannot
        // change after this point. The final field is assigned once, after every row has been
        // added.
        REGISTRY = Collections.unmodifiableList(registry);
    }

    /**
     * Linear first-match lookup that tests entries one at a time in REGISTRY order. A URI that
     * matches nothing therefore costs 79 matches calls before null comes back. Every entry names
     * the same handler, so the order only decides which template object is returned if more than
     * one template accepts the same string. A null result means no template matched, and the loop
     * itself throws nothing for unmatched input.
     */
    @Override
    public DeepLinkEntry parseUri(final String s) {
        // Iterates the unmodifiable view directly, with no copy made per call. Because the list
        // never changes after initialization, concurrent calls all walk the same unchanging
        // sequence.
        for (DeepLinkEntry entry : REGISTRY) {
            if (entry.matches(s)) {
                return entry;
            }
        }
        // Reached only after all 79 entries have rejected s. Returning null leaves the caller to
        // decide what to do with a URI this module does not handle.
        return null;
    }
}
