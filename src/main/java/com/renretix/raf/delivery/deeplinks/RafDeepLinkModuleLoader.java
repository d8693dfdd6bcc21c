/*
 * Maps an incoming URI string to a deep-link entry by scanning a fixed, read-only table of URI
 * templates and returning the first one that matches. The table is built once, when the class is
 * initialized, as a public static list; parseUri only reads it, so lookups keep no state between
 * calls. Every template in the table points at RafDeepLinkHandler as a CLASS target with a null
 * method. As a result, any recognised URI resolves to that one handler, and an unrecognised one
 * yields null.
 */
package com.renretix.raf.delivery.deeplinks;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.airbnb.deeplinkdispatch.DeepLinkEntry.Type.CLASS;

/**
 * Implements the library's Parser contract, so the dispatch code can ask it to turn a URI into a
 * DeepLinkEntry. It has no instance fields, and all its data comes from REGISTRY. Any number of
 * instances behave identically and can be shared across threads, because the list they read cannot
 * be changed.
 */
public final class RafDeepLinkModuleLoader implements Parser {

  /**
   * Returns the matching entry itself rather than a copy or a new object. Callers therefore get
   * the same DeepLinkEntry instance on every call for the same URI. A caller that needs the target
   * class or template reads it from that shared entry.
   */
  @Override
  public DeepLinkEntry parseUri(String uri) {
    // The scan runs in list order and stops at the first hit, calling matches() up to 80 times per
    // lookup. Every entry targets the same handler with no method, so the order does not currently
    // change the outcome. If an entry with a different target or overlapping template is added,
    // its position decides which one wins.
    for (DeepLinkEntry entry : REGISTRY) {
      // DeepLinkEntry.matches does the actual template comparison, so scheme, host and path rules
      // are whatever the library applies. None of the templates here contain brace placeholders,
      // so each one only accepts its own fixed scheme, host and path.
      if (entry.matches(uri)) {
        // An early return means later entries are never consulted once one matches. A URI that
        // fits two templates resolves to whichever appears first in REGISTRY.
        return entry;
      }
    }
    // Null is the "no match" signal, reached when every entry has been tried without success or
    // when the list is empty. Callers must check for it before using the result, because nothing
    // is thrown here.
    return null;
  }

  public static final List<DeepLinkEntry> REGISTRY = Collections.unmodifiableList(Arrays.asList(
      new DeepLinkEntry("brandone://brandone-pa.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("brandone://brandone.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("brandone://brandone-cr.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("brandone://raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("brandone://www.brandone-pa.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("brandone://www.brandone.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("brandone://www.brandone-cr.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("brandtwo://brandtwo-ec.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("brandtwo://brandtwo-pe.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("brandtwo://brandtwo.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("brandtwo://raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("brandtwo://www.brandtwo-ec.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("brandtwo://www.brandtwo-pe.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("brandtwo://www.brandtwo.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://brandone-pa.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://brandone.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://brandone-cr.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://brandtwo-ec.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://brandtwo-pe.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://brandtwo.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://brandthree-cl.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://brandthree-ar.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://brandthree-bo.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://brandthree-py.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://brandthree-uy.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://brandthree.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.brandone-pa.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.brandone.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.brandone-cr.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.brandtwo-ec.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.brandtwo-pe.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.brandtwo.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.brandthree-cl.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.brandthree-ar.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.brandthree-bo.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.brandthree-do.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.brandthree-py.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.brandthree-uy.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.brandthree.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://brandone-pa.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://brandone.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://brandone-cr.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://brandtwo-ec.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://brandtwo-pe.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://brandtwo.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://brandthree-cl.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://brandthree-ar.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://brandthree-bo.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://brandthree-py.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://brandthree-uy.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://brandthree.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.brandone-pa.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.brandone.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.brandone-cr.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.brandtwo-ec.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.brandtwo-pe.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.brandtwo.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.brandthree-cl.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.brandthree-ar.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.brandthree-bo.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.brandthree-do.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.brandthree-py.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.brandthree-uy.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.brandthree.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("brandthree://brandthree-cl.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("brandthree://brandthree-ar.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("brandthree://brandthree-bo.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("brandthree://brandthree-do.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("brandthree://brandthree-py.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("brandthree://brandthree-uy.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("brandthree://brandthree.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("brandthree://raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("brandthree://www.brandthree-cl.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("brandthree://www.brandthree-ar.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("brandthree://www.brandthree-bo.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("brandthree://www.brandthree-do.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("brandthree://www.brandthree-py.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("brandthree://www.brandthree-uy.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("brandthree://www.brandthree.example/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("appetito24://raf", CLASS, RafDeepLinkHandler.class, null)
  ));
}
