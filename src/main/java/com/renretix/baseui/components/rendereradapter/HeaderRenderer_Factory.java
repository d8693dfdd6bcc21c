/*
 * Supplies HeaderRenderer objects through one shared factory: create() returns that same instance,
 * while get() and newHeaderRenderer() each build a new renderer that needs no dependencies.
 */
package com.renretix.baseui.components.rendereradapter;

import dagger.internal.Factory;

public final class HeaderRenderer_Factory implements Factory<HeaderRenderer> {
    private static final HeaderRenderer_Factory INSTANCE = new HeaderRenderer_Factory();

    public static HeaderRenderer_Factory create() {
        return INSTANCE;
    }

    /** Proxies {@link HeaderRenderer#HeaderRenderer()}. */
    public static HeaderRenderer newHeaderRenderer() {
        return new HeaderRenderer();
    }

    @Override
    public HeaderRenderer get() {
        return new HeaderRenderer();
    }
}
