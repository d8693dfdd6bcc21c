/*
 * Supplies FooterRenderer objects through one shared factory: create() returns that same instance,
 * while get() and newFooterRenderer() each build a new renderer that needs no dependencies.
 */
package com.renretix.baseui.components.rendereradapter;

import dagger.internal.Factory;

public final class FooterRenderer_Factory implements Factory<FooterRenderer> {
    private static final FooterRenderer_Factory INSTANCE = new FooterRenderer_Factory();

    public static FooterRenderer_Factory create() {
        return INSTANCE;
    }

    /** Proxies {@link FooterRenderer#FooterRenderer()}. */
    public static FooterRenderer newFooterRenderer() {
        return new FooterRenderer();
    }

    @Override
    public FooterRenderer get() {
        return new FooterRenderer();
    }
}
