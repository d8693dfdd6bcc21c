/*
 * Fills the dependency fields of a LauncherFragment from thirteen Dagger providers: a
 * ShopListPresenter, two dialog managers, a RendererAdapter and nine cell renderers. The
 * constructor, or create, keeps the providers. Each later injectMembers call asks every provider
 * for one value with get() and passes it to the matching static inject method, which writes one
 * field of the fragment. Whether get() hands back a shared or a new object is up to each provider,
 * not to this class.
 */
package com.renretix.shoplist.ui.fragment;

import com.renretix.baseui.components.rendereradapter.RendererAdapter;
import com.renretix.shoplist.cells.bannerpromo.BannerPromoRenderer;
import com.renretix.shoplist.cells.filterhelp.FilterHelpRenderer;
import com.renretix.shoplist.cells.launcherbanner.LauncherBannerRenderer;
import com.renretix.shoplist.cells.search.SearchLauncherRenderer;
import com.renretix.shoplist.cells.shop.ShopRenderer;
import com.renretix.shoplist.cells.shopcategory.grocerieslist.container.GroceriesShopsContainerRender;
import com.renretix.shoplist.cells.shopcounter.ShopCounterRenderer;
import com.renretix.shoplist.cells.shopsheader.ShopsHeaderRenderer;
import com.renretix.shoplist.cells.swimlane.SwimlaneRenderer;
import com.renretix.shoplist.dialogs.PreOrderDialogManager;
import com.renretix.shoplist.dialogs.QualtricsDialogManager;
import com.renretix.shoplist.ui.presenter.ShopListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract for LauncherFragment. It only writes fields of an
 * existing fragment and never creates one.
 */
public final class LauncherFragment_MembersInjector implements MembersInjector<LauncherFragment> {
    /**
     * Each provider field below pairs with one fragment field and one static inject method. A new
     * dependency needs an entry in all three places and a parameter in both the constructor and
     * create.
     */
    private final Provider<ShopListPresenter> presenterProvider;
    private final Provider<PreOrderDialogManager> preOrderDialogManagerProvider;
    private final Provider<QualtricsDialogManager> qualtricsDialogManagerProvider;
    private final Provider<RendererAdapter> rendererAdapterProvider;
    private final Provider<SearchLauncherRenderer> searchLauncherRendererProvider;
    private final Provider<SwimlaneRenderer> swimlaneRendererProvider;
    private final Provider<ShopRenderer> shopRendererProvider;
    private final Provider<ShopsHeaderRenderer> shopsHeaderRendererProvider;
    private final Provider<FilterHelpRenderer> filterHelpRendererProvider;
    private final Provider<BannerPromoRenderer> bannerPromoRendererProvider;
    private final Provider<LauncherBannerRenderer> launcherBannerRendererProvider;
    /**
     * The provider, the static method and the fragment field all use the name
     * groceriesListContainerRender, while the type is GroceriesShopsContainerRender. The static
     * method writes that exact field name, so renaming the field means changing the method as
     * well.
     */
    private final Provider<GroceriesShopsContainerRender> groceriesListContainerRenderProvider;
    private final Provider<ShopCounterRenderer> shopCounterRendererProvider;

    /**
     * Only stores the providers and calls none of them, so no dependency is built until
     * injectMembers runs.
     */
    public LauncherFragment_MembersInjector(Provider<ShopListPresenter> presenterProvider, Provider<PreOrderDialogManager> preOrderDialogManagerProvider, Provider<QualtricsDialogManager> qualtricsDialogManagerProvider, Provider<RendererAdapter> rendererAdapterProvider, Provider<SearchLauncherRenderer> searchLauncherRendererProvider, Provider<SwimlaneRenderer> swimlaneRendererProvider, Provider<ShopRenderer> shopRendererProvider, Provider<ShopsHeaderRenderer> shopsHeaderRendererProvider, Provider<FilterHelpRenderer> filterHelpRendererProvider, Provider<BannerPromoRenderer> bannerPromoRendererProvider, Provider<LauncherBannerRenderer> launcherBannerRendererProvider, Provider<GroceriesShopsContainerRender> groceriesListContainerRenderProvider, Provider<ShopCounterRenderer> shopCounterRendererProvider) {
        this.presenterProvider = presenterProvider;
        this.preOrderDialogManagerProvider = preOrderDialogManagerProvider;
        this.qualtricsDialogManagerProvider = qualtricsDialogManagerProvider;
        this.rendererAdapterProvider = rendererAdapterProvider;
        this.searchLauncherRendererProvider = searchLauncherRendererProvider;
        this.swimlaneRendererProvider = swimlaneRendererProvider;
        this.shopRendererProvider = shopRendererProvider;
        this.shopsHeaderRendererProvider = shopsHeaderRendererProvider;
        this.filterHelpRendererProvider = filterHelpRendererProvider;
        this.bannerPromoRendererProvider = bannerPromoRendererProvider;
        this.launcherBannerRendererProvider = launcherBannerRendererProvider;
        this.groceriesListContainerRenderProvider = groceriesListContainerRenderProvider;
        this.shopCounterRendererProvider = shopCounterRendererProvider;
    }

    /**
     * Builds the same injector as the constructor and returns it as a MembersInjector. The
     * argument order follows the constructor's, and since every parameter has its own Provider
     * type, swapping two arguments fails to compile.
     */
    public static MembersInjector<LauncherFragment> create(Provider<ShopListPresenter> presenterProvider, Provider<PreOrderDialogManager> preOrderDialogManagerProvider, Provider<QualtricsDialogManager> qualtricsDialogManagerProvider, Provider<RendererAdapter> rendererAdapterProvider, Provider<SearchLauncherRenderer> searchLauncherRendererProvider, Provider<SwimlaneRenderer> swimlaneRendererProvider, Provider<ShopRenderer> shopRendererProvider, Provider<ShopsHeaderRenderer> shopsHeaderRendererProvider, Provider<FilterHelpRenderer> filterHelpRendererProvider, Provider<BannerPromoRenderer> bannerPromoRendererProvider, Provider<LauncherBannerRenderer> launcherBannerRendererProvider, Provider<GroceriesShopsContainerRender> groceriesListContainerRenderProvider, Provider<ShopCounterRenderer> shopCounterRendererProvider) {
        return new LauncherFragment_MembersInjector(presenterProvider, preOrderDialogManagerProvider, qualtricsDialogManagerProvider, rendererAdapterProvider, searchLauncherRendererProvider, swimlaneRendererProvider, shopRendererProvider, shopsHeaderRendererProvider, filterHelpRendererProvider, bannerPromoRendererProvider, launcherBannerRendererProvider, groceriesListContainerRenderProvider, shopCounterRendererProvider);
    }

    @Override
    public void injectMembers(LauncherFragment instance) {
        // Takes exactly one value from each provider per call, from the presenter first to the
        // shop counter renderer last. If a get() throws, the fields assigned before it stay set
        // and the later ones keep whatever they held before.
        injectPresenter(instance, this.presenterProvider.get());
        injectPreOrderDialogManager(instance, this.preOrderDialogManagerProvider.get());
        injectQualtricsDialogManager(instance, this.qualtricsDialogManagerProvider.get());
        // The adapter and the nine renderers are written as separate fields, and nothing here
        // registers the renderers with the adapter.
        injectRendererAdapter(instance, this.rendererAdapterProvider.get());
        injectSearchLauncherRenderer(instance, this.searchLauncherRendererProvider.get());
        injectSwimlaneRenderer(instance, this.swimlaneRendererProvider.get());
        injectShopRenderer(instance, this.shopRendererProvider.get());
        injectShopsHeaderRenderer(instance, this.shopsHeaderRendererProvider.get());
        injectFilterHelpRenderer(instance, this.filterHelpRendererProvider.get());
        injectBannerPromoRenderer(instance, this.bannerPromoRendererProvider.get());
        injectLauncherBannerRenderer(instance, this.launcherBannerRendererProvider.get());
        injectGroceriesListContainerRender(instance, this.groceriesListContainerRenderProvider.get());
        injectShopCounterRenderer(instance, this.shopCounterRendererProvider.get());
    }

    /**
     * Writes the presenter field directly, with no null check, and overwrites any earlier value.
     * injectMembers uses it, and it can also be called on its own to replace only this dependency.
     */
    public static void injectPresenter(LauncherFragment instance, ShopListPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Like the other static setters, it assigns one field and returns, and a null argument simply
     * clears that field.
     */
    public static void injectPreOrderDialogManager(LauncherFragment instance, PreOrderDialogManager preOrderDialogManager) {
        instance.preOrderDialogManager = preOrderDialogManager;
    }

    public static void injectQualtricsDialogManager(LauncherFragment instance, QualtricsDialogManager qualtricsDialogManager) {
        instance.qualtricsDialogManager = qualtricsDialogManager;
    }

    public static void injectRendererAdapter(LauncherFragment instance, RendererAdapter rendererAdapter) {
        instance.rendererAdapter = rendererAdapter;
    }

    public static void injectSearchLauncherRenderer(LauncherFragment instance, SearchLauncherRenderer searchLauncherRenderer) {
        instance.searchLauncherRenderer = searchLauncherRenderer;
    }

    public static void injectSwimlaneRenderer(LauncherFragment instance, SwimlaneRenderer swimlaneRenderer) {
        instance.swimlaneRenderer = swimlaneRenderer;
    }

    public static void injectShopRenderer(LauncherFragment instance, ShopRenderer shopRenderer) {
        instance.shopRenderer = shopRenderer;
    }

    public static void injectShopsHeaderRenderer(LauncherFragment instance, ShopsHeaderRenderer shopsHeaderRenderer) {
        instance.shopsHeaderRenderer = shopsHeaderRenderer;
    }

    public static void injectFilterHelpRenderer(LauncherFragment instance, FilterHelpRenderer filterHelpRenderer) {
        instance.filterHelpRenderer = filterHelpRenderer;
    }

    public static void injectBannerPromoRenderer(LauncherFragment instance, BannerPromoRenderer bannerPromoRenderer) {
        instance.bannerPromoRenderer = bannerPromoRenderer;
    }

    public static void injectLauncherBannerRenderer(LauncherFragment instance, LauncherBannerRenderer launcherBannerRenderer) {
        instance.launcherBannerRenderer = launcherBannerRenderer;
    }

    public static void injectGroceriesListContainerRender(LauncherFragment instance, GroceriesShopsContainerRender groceriesListContainerRender) {
        instance.groceriesListContainerRender = groceriesListContainerRender;
    }

    /**
     * This is the last setter injectMembers calls, so once it returns, every field listed in this
     * class has been assigned.
     */
    public static void injectShopCounterRenderer(LauncherFragment instance, ShopCounterRenderer shopCounterRenderer) {
        instance.shopCounterRenderer = shopCounterRenderer;
    }
}
