/*
 * Resolves incoming URI strings to the wallet home deep link handler by testing them against a
 * fixed registry of URI patterns. REGISTRY is built once when the class loads and cannot be
 * changed afterwards. parseUri walks it in order and returns the first entry that matches, or
 * null. Every entry points at the same handler class, so the registry decides only which URIs open
 * it. It covers several custom app schemes plus http and https, hosts with and without a www
 * prefix, country-specific hosts, and host-less forms.
 */
package com.renretix.wallet.delivery.deeplinks;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Fulfils the Parser contract through parseUri alone and keeps no instance state. Any number of
 * instances therefore read the one static REGISTRY and give the same answer for the same URI.
 */
public final class WalletDeepLinkModuleLoader implements Parser {
  /**
   * Holds 80 entries: custom-scheme URIs with hosts, http and https URIs with and without www, and
   * four scheme-only URIs with no host. Each is a CLASS entry for WalletHomeDeepLinkHandler with
   * null as its last argument. Collections.unmodifiableList wraps the fixed-size Arrays.asList
   * view, so add, remove or set throws UnsupportedOperationException, and new links must be
   * written into this list. No variant is derived from another, and the host set differs between
   * schemes: one country host appears under http and https only with the www prefix. Each scheme
   * and host pair to be recognized therefore needs its own line.
   */
  public static final List<DeepLinkEntry> REGISTRY = Collections.unmodifiableList(
      Arrays.asList(
      /**
      * WalletHomeDeepLinkHandler
      **/
      new DeepLinkEntry("appone://appone-pa.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("appone://appone.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("appone://appone-cr.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("appone://www.appone-pa.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("appone://www.appone.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("appone://www.appone-cr.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("apptwo://apptwo-ec.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("apptwo://apptwo-pe.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("apptwo://apptwo.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("apptwo://www.apptwo-ec.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("apptwo://www.apptwo-pe.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("apptwo://www.apptwo.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://appone-pa.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://appone.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://appone-cr.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://apptwo-ec.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://apptwo-pe.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://apptwo.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://appthree-cl.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://appthree-ar.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://appthree-bo.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://appthree-py.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://appthree-uy.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://appthree.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.appone-pa.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.appone.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.appone-cr.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.apptwo-ec.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.apptwo-pe.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.apptwo.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.appthree-cl.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.appthree-ar.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.appthree-bo.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.appthree-do.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.appthree-py.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.appthree-uy.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.appthree.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://appone-pa.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://appone.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://appone-cr.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://apptwo-ec.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://apptwo-pe.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://apptwo.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://appthree-cl.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://appthree-ar.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://appthree-bo.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://appthree-py.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://appthree-uy.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://appthree.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.appone-pa.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.appone.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.appone-cr.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.apptwo-ec.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.apptwo-pe.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.apptwo.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.appthree-cl.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.appthree-ar.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.appthree-bo.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.appthree-do.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.appthree-py.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.appthree-uy.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.appthree.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("appthree://appthree-cl.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("appthree://appthree-ar.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("appthree://appthree-bo.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("appthree://appthree-do.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("appthree://appthree-py.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("appthree://appthree-uy.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("appthree://appthree.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("appthree://www.appthree-cl.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("appthree://www.appthree-ar.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("appthree://www.appthree-bo.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("appthree://www.appthree-do.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("appthree://www.appthree-py.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("appthree://www.appthree-uy.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("appthree://www.appthree.example/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("appone://wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("apptwo://wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("appthree://wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("appetito24://wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null)));

  /**
   * Searches linearly, calling matches once per entry until one succeeds, so the cost grows with
   * the registry. A URI accepted only by the last, scheme-only entry is tested against all 80.
   * When several patterns accept a URI, the earlier entry is returned. All entries name the same
   * handler class, so the order changes which entry object comes back but not the class it names.
   */
  @Override
  public DeepLinkEntry parseUri(String uri) {
    // Iteration follows list order from index 0. Reordering the entries changes which one wins for
    // a URI that more than one pattern accepts.
    for (DeepLinkEntry entry : REGISTRY) {
      // Matching is left wholly to DeepLinkEntry.matches. This method does no normalizing of
      // scheme, host or case, so a URI is found only if some entry's own matching accepts it
      // exactly as passed in.
      if (entry.matches(uri)) {
        // Returns the entry object held in REGISTRY itself, so every caller whose URI matches the
        // same pattern receives that same instance.
        return entry;
      }
    }
    // Null tells the caller that no entry here accepts the URI. That is the result for a wallet
    // home path on any scheme or host not listed, and for a listed host with a different path.
    return null;
  }
}
