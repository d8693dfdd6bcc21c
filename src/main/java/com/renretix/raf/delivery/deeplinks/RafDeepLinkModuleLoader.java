package com.renretix.raf.delivery.deeplinks;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.airbnb.deeplinkdispatch.DeepLinkEntry.Type.CLASS;

/**
 * Parser for the referral deep links: it maps every listed scheme and host combination to
 * RafDeepLinkHandler. It keeps no state beyond the static REGISTRY, so one instance can serve any
 * number of lookups.
 */
public final class RafDeepLinkModuleLoader implements Parser {

  /**
   * Returns the first REGISTRY entry whose template matches uri, or null when none does. A null
   * result means the link is not handled here, so callers must handle it rather than assume a
   * handler.
   */
  @Override
  public DeepLinkEntry parseUri(String uri) {
    // The scan runs in list order and stops at the first hit, calling matches() up to 79 times per
    // lookup. Every entry targets the same handler with no method, so the order does not currently
    // change the outcome. If an entry with a different target or overlapping template is added,
    // its position decides which one wins.
    for (DeepLinkEntry entry : REGISTRY) {
      if (entry.matches(uri)) {
        return entry;
      }
    }
    // This is reached both for unknown links and for an empty REGISTRY.
    return null;
  }

  public static final List<DeepLinkEntry> REGISTRY = Collections.unmodifiableList(Arrays.asList(
      new DeepLinkEntry("appetito24://appetito24.com.pa/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("appetito24://appetito24.com/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("appetito24://appetito24.cr/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("appetito24://raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("appetito24://www.appetito24.com.pa/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("appetito24://www.appetito24.com/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("appetito24://www.appetito24.cr/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("domicilios://domicilios.com.ec/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("domicilios://domicilios.com.pe/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("domicilios://domicilios.com/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("domicilios://raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("domicilios://www.domicilios.com.ec/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("domicilios://www.domicilios.com.pe/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("domicilios://www.domicilios.com/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://appetito24.com.pa/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://appetito24.com/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://appetito24.cr/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://domicilios.com.ec/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://domicilios.com.pe/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://domicilios.com/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://renretix.cl/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://renretix.com.ar/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://renretix.com.bo/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://renretix.com.py/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://renretix.com.uy/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://renretix.com/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.appetito24.com.pa/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.appetito24.com/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.appetito24.cr/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.domicilios.com.ec/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.domicilios.com.pe/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.domicilios.com/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.renretix.cl/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.renretix.com.ar/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.renretix.com.bo/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.renretix.com.do/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.renretix.com.py/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.renretix.com.uy/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("http://www.renretix.com/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://appetito24.com.pa/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://appetito24.com/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://appetito24.cr/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://domicilios.com.ec/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://domicilios.com.pe/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://domicilios.com/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://renretix.cl/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://renretix.com.ar/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://renretix.com.bo/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://renretix.com.py/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://renretix.com.uy/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://renretix.com/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.appetito24.com.pa/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.appetito24.com/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.appetito24.cr/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.domicilios.com.ec/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.domicilios.com.pe/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.domicilios.com/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.renretix.cl/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.renretix.com.ar/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.renretix.com.bo/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.renretix.com.do/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.renretix.com.py/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.renretix.com.uy/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("https://www.renretix.com/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("renretix://renretix.cl/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("renretix://renretix.com.ar/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("renretix://renretix.com.bo/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("renretix://renretix.com.do/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("renretix://renretix.com.py/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("renretix://renretix.com.uy/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("renretix://renretix.com/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("renretix://raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("renretix://www.renretix.cl/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("renretix://www.renretix.com.ar/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("renretix://www.renretix.com.bo/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("renretix://www.renretix.com.do/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("renretix://www.renretix.com.py/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("renretix://www.renretix.com.uy/raf", CLASS, RafDeepLinkHandler.class, null),
      new DeepLinkEntry("renretix://www.renretix.com/raf", CLASS, RafDeepLinkHandler.class, null)
  ));
}
