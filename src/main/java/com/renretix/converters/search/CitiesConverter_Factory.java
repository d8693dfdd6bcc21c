/*
 * Dagger factory for CitiesConverter: create hands out one shared factory, and both get and
 * newCitiesConverter return a fresh converter on each call.
 */
package com.renretix.converters.search;

import dagger.internal.Factory;

public final class CitiesConverter_Factory implements Factory<CitiesConverter> {
  private static final CitiesConverter_Factory INSTANCE = new CitiesConverter_Factory();

  public static CitiesConverter_Factory create() {
    return INSTANCE;
  }

  public static CitiesConverter newCitiesConverter() {
    return new CitiesConverter();
  }

  @Override
  public CitiesConverter get() {
    return new CitiesConverter();
  }
}
