package com.renretix.wallet.delivery.deeplinks;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Resolves a URI string to one of the fixed entries in REGISTRY. Every entry points at
 * WalletHomeDeepLinkHandler, so the entries differ only in the URI each one accepts. Adding a new
 * destination means adding entries with another handler, not changing parseUri.
 */
public final class WalletDeepLinkModuleLoader implements Parser {
  /**
   * There are 79 entries, one for each accepted combination of scheme and host. They cover the
   * three app schemes, http and https, and each host both bare and with the www prefix. A
   * combination missing from the list has no entry of its own, so supporting a new host means
   * adding one line per scheme and prefix it should answer to. In the last three entries the text
   * right after the scheme is the URI host, so their path is only /home. Every entry is Type.CLASS
   * with a null last argument, because the target is the handler class itself. The list is wrapped
   * unmodifiable, so nothing can add or remove entries at run time. Any change has to be made
   * here.
   */
  public static final List<DeepLinkEntry> REGISTRY = Collections.unmodifiableList(
      Arrays.asList(
      /**
      * WalletHomeDeepLinkHandler
      **/
      new DeepLinkEntry("appetito24://appetito24.com.pa/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("appetito24://appetito24.com/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("appetito24://appetito24.cr/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("appetito24://www.appetito24.com.pa/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("appetito24://www.appetito24.com/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("appetito24://www.appetito24.cr/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("domicilios://domicilios.com.ec/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("domicilios://domicilios.com.pe/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("domicilios://domicilios.com/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("domicilios://www.domicilios.com.ec/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("domicilios://www.domicilios.com.pe/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("domicilios://www.domicilios.com/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://appetito24.com.pa/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://appetito24.com/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://appetito24.cr/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://domicilios.com.ec/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://domicilios.com.pe/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://domicilios.com/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://renretix.cl/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://renretix.com.ar/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://renretix.com.bo/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://renretix.com.py/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://renretix.com.uy/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://renretix.com/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.appetito24.com.pa/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.appetito24.com/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.appetito24.cr/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.domicilios.com.ec/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.domicilios.com.pe/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.domicilios.com/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.renretix.cl/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.renretix.com.ar/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.renretix.com.bo/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.renretix.com.do/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.renretix.com.py/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.renretix.com.uy/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.renretix.com/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://appetito24.com.pa/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://appetito24.com/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://appetito24.cr/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://domicilios.com.ec/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://domicilios.com.pe/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://domicilios.com/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://renretix.cl/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://renretix.com.ar/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://renretix.com.bo/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://renretix.com.py/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://renretix.com.uy/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://renretix.com/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.appetito24.com.pa/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.appetito24.com/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.appetito24.cr/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.domicilios.com.ec/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.domicilios.com.pe/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.domicilios.com/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.renretix.cl/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.renretix.com.ar/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.renretix.com.bo/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.renretix.com.do/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.renretix.com.py/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.renretix.com.uy/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.renretix.com/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("renretix://renretix.cl/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("renretix://renretix.com.ar/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("renretix://renretix.com.bo/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("renretix://renretix.com.do/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("renretix://renretix.com.py/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("renretix://renretix.com.uy/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("renretix://renretix.com/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("renretix://www.renretix.cl/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("renretix://www.renretix.com.ar/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("renretix://www.renretix.com.bo/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("renretix://www.renretix.com.do/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("renretix://www.renretix.com.py/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("renretix://www.renretix.com.uy/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("renretix://www.renretix.com/wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("appetito24://wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("domicilios://wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null),
      new DeepLinkEntry("renretix://wallet/home", DeepLinkEntry.Type.CLASS, WalletHomeDeepLinkHandler.class, null)));

  @Override
  public DeepLinkEntry parseUri(String uri) {
    // This is a linear scan in list order, and the first matching entry is returned. Because every
    // entry targets the same handler, the order only decides which entry object comes back, not
    // where the user lands. A URI that matches nothing is compared against all 79 entries before
    // the loop ends.
    for (DeepLinkEntry entry : REGISTRY) {
      if (entry.matches(uri)) {
        return entry;
      }
    }
    // No entry matched, so the result is null rather than an exception. Callers must check for
    // null before using the entry.
    return null;
  }
}
