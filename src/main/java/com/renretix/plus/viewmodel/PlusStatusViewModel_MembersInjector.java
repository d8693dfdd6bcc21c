package com.renretix.plus.viewmodel;

import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.plus.PlusGtmHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injector for PlusStatusViewModel, which takes four dependencies: the GTM handler, the
 * fonts util, the current state and the FWF executor.
 */
@SuppressWarnings("unchecked")
public final class PlusStatusViewModel_MembersInjector implements MembersInjector<PlusStatusViewModel> {
    private final Provider<PlusGtmHandler> plusGtmHandlerProvider;
    private final Provider<FontsUtil> fontsUtilProvider;
    private final Provider<CurrentState> currentStateProvider;
    private final Provider<FwfExecutor> fwfExecutorProvider;

    /**
     * Instantiates a new plus status view model_ members injector.
     *
     * @param plusGtmHandlerProvider the plus gtm handler provider
     * @param fontsUtilProvider the fonts util provider
     * @param currentStateProvider the current state provider
     * @param fwfExecutorProvider the fwf executor provider
     */
    public PlusStatusViewModel_MembersInjector(Provider<PlusGtmHandler> plusGtmHandlerProvider,
        Provider<FontsUtil> fontsUtilProvider, Provider<CurrentState> currentStateProvider,
        Provider<FwfExecutor> fwfExecutorProvider) {
        this.plusGtmHandlerProvider = plusGtmHandlerProvider;
        this.fontsUtilProvider = fontsUtilProvider;
        this.currentStateProvider = currentStateProvider;
        this.fwfExecutorProvider = fwfExecutorProvider;
    }

    @Override
    public void injectMembers(PlusStatusViewModel instance) {
        // Fields are set in this fixed order, with one provider read each. If a provider throws,
        // the fields after it stay unset.
        injectPlusGtmHandler(instance, plusGtmHandlerProvider.get());
        injectFontsUtil(instance, fontsUtilProvider.get());
        // The CurrentState provider is read once here, and the view model keeps that reference
        // until it is injected again.
        injectCurrentState(instance, currentStateProvider.get());
        injectFwfExecutor(instance, fwfExecutorProvider.get());
    }

    /**
     * Creates a new instance of this injector.
     *
     * @param plusGtmHandlerProvider the plus gtm handler provider
     * @param fontsUtilProvider the fonts util provider
     * @param currentStateProvider the current state provider
     * @param fwfExecutorProvider the fwf executor provider
     * @return the members injector
     */
    public static MembersInjector<PlusStatusViewModel> create(Provider<PlusGtmHandler> plusGtmHandlerProvider,
        Provider<FontsUtil> fontsUtilProvider, Provider<CurrentState> currentStateProvider,
        Provider<FwfExecutor> fwfExecutorProvider) {
        return new PlusStatusViewModel_MembersInjector(plusGtmHandlerProvider, fontsUtilProvider, currentStateProvider, fwfExecutorProvider);
    }

    /**
     * Inject current state.
     *
     * @param instance the instance
     * @param currentState the current state
     */
    public static void injectCurrentState(PlusStatusViewModel instance,
        CurrentState currentState) {
        // Each static setter writes one field directly, so the fields must stay non-private. None
        // of them rejects null, and they let a caller set one field without running full
        // injection.
        instance.currentState = currentState;
    }

    /**
     * Inject fonts util.
     *
     * @param instance the instance
     * @param fontsUtil the fonts util
     */
    public static void injectFontsUtil(PlusStatusViewModel instance, FontsUtil fontsUtil) {
        instance.fontsUtil = fontsUtil;
    }

    /**
     * Inject fwf executor.
     *
     * @param instance the instance
     * @param fwfExecutor the fwf executor
     */
    public static void injectFwfExecutor(PlusStatusViewModel instance,
        FwfExecutor fwfExecutor) {
        instance.fwfExecutor = fwfExecutor;
    }

    /**
     * Inject plus gtm handler.
     *
     * @param instance the instance
     * @param plusGtmHandler the plus gtm handler
     */
    public static void injectPlusGtmHandler(PlusStatusViewModel instance,
        PlusGtmHandler plusGtmHandler) {
        instance.plusGtmHandler = plusGtmHandler;
    }
}
