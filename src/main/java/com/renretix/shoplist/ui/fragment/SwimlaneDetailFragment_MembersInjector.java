/*
 * Fills the three Dagger-supplied fields of a SwimlaneDetailFragment: its SwimlanePartnerAdapter,
 * SwimlaneDetailPresenter and PreOrderDialogManager. The constructor, or create, keeps the
 * providers. Each injectMembers call takes one value from each of them with get(), in adapter,
 * presenter and dialog-manager order, and writes it through the matching static method.
 */
package com.renretix.shoplist.ui.fragment;

import com.renretix.shoplist.dialogs.PreOrderDialogManager;
import com.renretix.shoplist.ui.adapter.SwimlanePartnerAdapter;
import com.renretix.shoplist.ui.presenter.SwimlaneDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwimlaneDetailFragment_MembersInjector implements MembersInjector<SwimlaneDetailFragment> {
    private final Provider<SwimlanePartnerAdapter> adapterProvider;
    private final Provider<SwimlaneDetailPresenter> presenterProvider;
    private final Provider<PreOrderDialogManager> preOrderDialogManagerProvider;

    public SwimlaneDetailFragment_MembersInjector(Provider<SwimlanePartnerAdapter> adapterProvider, Provider<SwimlaneDetailPresenter> presenterProvider, Provider<PreOrderDialogManager> preOrderDialogManagerProvider) {
        this.adapterProvider = adapterProvider;
        this.presenterProvider = presenterProvider;
        this.preOrderDialogManagerProvider = preOrderDialogManagerProvider;
    }

    public static MembersInjector<SwimlaneDetailFragment> create(Provider<SwimlanePartnerAdapter> adapterProvider, Provider<SwimlaneDetailPresenter> presenterProvider, Provider<PreOrderDialogManager> preOrderDialogManagerProvider) {
        return new SwimlaneDetailFragment_MembersInjector(adapterProvider, presenterProvider, preOrderDialogManagerProvider);
    }

    @Override
    public void injectMembers(SwimlaneDetailFragment instance) {
        // If a provider throws, the fields set before it keep their new values and the later ones
        // are not touched.
        injectAdapter(instance, this.adapterProvider.get());
        injectPresenter(instance, this.presenterProvider.get());
        injectPreOrderDialogManager(instance, this.preOrderDialogManagerProvider.get());
    }

    /**
     * Each static setter overwrites one field without a null check and can be called on its own to
     * replace only that dependency.
     */
    public static void injectAdapter(SwimlaneDetailFragment instance, SwimlanePartnerAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectPresenter(SwimlaneDetailFragment instance, SwimlaneDetailPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectPreOrderDialogManager(SwimlaneDetailFragment instance, PreOrderDialogManager preOrderDialogManager) {
        instance.preOrderDialogManager = preOrderDialogManager;
    }
}
