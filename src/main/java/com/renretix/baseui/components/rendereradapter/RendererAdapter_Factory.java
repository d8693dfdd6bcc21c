/*
 * Builds RendererAdapter objects from two injected providers. The factory keeps the footer and
 * header providers, and each get() asks both for a renderer, footer first, then passes them to a
 * new adapter. create() wraps the given providers in a new factory, and newRendererAdapter()
 * builds an adapter from ready renderers without using any provider.
 */
package com.renretix.baseui.components.rendereradapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RendererAdapter_Factory implements Factory<RendererAdapter> {
    private final Provider<FooterRenderer> footerRendererProvider;
    private final Provider<HeaderRenderer> headerRendererProvider;

    public RendererAdapter_Factory(Provider<FooterRenderer> footerRendererProvider, Provider<HeaderRenderer> headerRendererProvider) {  
        this.footerRendererProvider = footerRendererProvider;
        this.headerRendererProvider = headerRendererProvider;
    }

    @Override
    public RendererAdapter get() {
        return new RendererAdapter(footerRendererProvider.get(), headerRendererProvider.get());
    }

    public static RendererAdapter_Factory create(Provider<FooterRenderer> footerRendererProvider, Provider<HeaderRenderer> headerRendererProvider) {  
        return new RendererAdapter_Factory(footerRendererProvider, headerRendererProvider);
    }

    /** Proxies {@link RendererAdapter#RendererAdapter(FooterRenderer, HeaderRenderer)}. */
    public static RendererAdapter newRendererAdapter(FooterRenderer footerRenderer, HeaderRenderer headerRenderer) {
        return new RendererAdapter(footerRenderer, headerRenderer);
    }
}
