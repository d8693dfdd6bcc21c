package com.renretix.plus.viewmodel;

import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.plus.PlusGtmHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injector for PlusSubscribeViewModel. It needs only the GTM handler and the FWF executor, a
 * subset of what PlusStatusViewModel receives.
 */
@SuppressWarnings("unchecked")
public final class PlusSubscribeViewModel_MembersInjector implements MembersInjector<PlusSubscribeViewModel> {
    private final Provider<PlusGtmHandler> plusGtmHandlerProvider;
    private final Provider<FwfExecutor> fwfExecutorProvider;

    /**
     * Instantiates a new plus subscribe view model_ members injector.
     *
     * @param plusGtmHandlerProvider the plus gtm handler provider
     * @param fwfExecutorProvider the fwf executor provider
     */
    public PlusSubscribeViewModel_MembersInjector(Provider<PlusGtmHandler> plusGtmHandlerProvider,
        Provider<FwfExecutor> fwfExecutorProvider) {
        this.plusGtmHandlerProvider = plusGtmHandlerProvider;
        this.fwfExecutorProvider = fwfExecutorProvider;
    }

    @Override
    public void injectMembers(PlusSubscribeViewModel instance) {
        // The GTM handler is set before the executor. If the executor provider throws, the handler
        // is already assigned.
        injectPlusGtmHandler(instance, plusGtmHandlerProvider.get());
        injectFwfExecutor(instance, fwfExecutorProvider.get());
    }

    /**
     * Creates a new instance of this injector.
     *
     * @param plusGtmHandlerProvider the plus gtm handler provider
     * @param fwfExecutorProvider the fwf executor provider
     * @return the members injector
     */
    public static MembersInjector<PlusSubscribeViewModel> create(
        Provider<PlusGtmHandler> plusGtmHandlerProvider,
        Provider<FwfExecutor> fwfExecutorProvider) {
        return new PlusSubscribeViewModel_MembersInjector(plusGtmHandlerProvider, fwfExecutorProvider);
    }

    /**
     * Inject fwf executor.
     *
     * @param instance the instance
     * @param fwfExecutor the fwf executor
     */
    public static void injectFwfExecutor(PlusSubscribeViewModel instance,
        FwfExecutor fwfExecutor) {
        // Direct field writes with no null check. These setters let callers fill a single field
        // without calling injectMembers.
        instance.fwfExecutor = fwfExecutor;
    }

    /**
     * Inject plus gtm handler.
     *
     * @param instance the instance
     * @param plusGtmHandler the plus gtm handler
     */
    public static void injectPlusGtmHandler(PlusSubscribeViewModel instance,
        PlusGtmHandler plusGtmHandler) {
        instance.plusGtmHandler = plusGtmHandler;
    }
}
