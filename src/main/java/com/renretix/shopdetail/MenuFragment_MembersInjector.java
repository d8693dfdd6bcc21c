/*
 * Fills the dependency fields of a MenuFragment from fourteen providers. The constructor or the
 * static create method captures one provider per dependency without calling any of them.
 * injectMembers then calls get on each provider in a fixed order and passes the value to the
 * matching static inject method, which assigns it straight to the fragment's field. The static
 * inject methods can also be called on their own to set a single field without building an
 * injector.
 */
package com.renretix.shopdetail;

import com.renretix.agevalidation.AgeValidationInstanceMaker;
import com.renretix.baseui.components.rendereradapter.RendererAdapter;
import com.renretix.detail.views.cell.secondlayer.SecondLayerRender;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.repository.verticaltext.VerticalTextManager;
import com.renretix.shopdetail.cells.agevalidation.AgeValidationRenderer;
import com.renretix.shopdetail.cells.feedbackbutton.FeedbackButtonSectionRender;
import com.renretix.shopdetail.cells.lastproducts.LastProductSectionRender;
import com.renretix.shopdetail.cells.list.SectionHeaderListRender;
import com.renretix.shopdetail.cells.persuasion.PersuasionSectionRender;
import com.renretix.shopdetail.cells.populardishes.PopularDishesSectionRender;
import com.renretix.shopdetail.cells.sectionslist.SectionListRender;
import com.renretix.shopdetail.cells.shelve.ShelveSectionRender;
import com.renretix.shopdetail.presenter.MenuPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
    /**
     * One provider per injected field. All are final and set only by the constructor, so an
     * injector keeps the same providers for its whole life.
     */
    private final Provider<MenuPresenter> presenterProvider;
    private final Provider<VerticalTextManager> verticalTextManagerProvider;
    private final Provider<RendererAdapter> rendererAdapterProvider;
    private final Provider<ShelveSectionRender> shelveSectionRendererProvider;
    private final Provider<SectionListRender> sectionListRendererProvider;
    private final Provider<SectionHeaderListRender> sectionHeaderListRenderProvider;
    private final Provider<PopularDishesSectionRender> popularDishesSectionRenderProvider;
    private final Provider<LastProductSectionRender> lastProductRenderProvider;
    private final Provider<AgeValidationRenderer> ageValidationRendererProvider;
    private final Provider<PersuasionSectionRender> persuasionSectionRenderProvider;
    private final Provider<AgeValidationInstanceMaker> ageValidationInstanceMakerProvider;
    private final Provider<CurrentState> currentStateProvider;
    private final Provider<SecondLayerRender> secondLayerRenderProvider;
    private final Provider<FeedbackButtonSectionRender> feedbackButtonSectionRenderProvider;

    /**
     * Stores the providers as given, with no null check. A null provider only fails, with a
     * NullPointerException, when injectMembers calls get on it.
     */
    public MenuFragment_MembersInjector(Provider<MenuPresenter> presenterProvider, Provider<VerticalTextManager> verticalTextManagerProvider, Provider<RendererAdapter> rendererAdapterProvider, Provider<ShelveSectionRender> shelveSectionRendererProvider, Provider<SectionListRender> sectionListRendererProvider, Provider<SectionHeaderListRender> sectionHeaderListRenderProvider, Provider<PopularDishesSectionRender> popularDishesSectionRenderProvider, Provider<LastProductSectionRender> lastProductRenderProvider, Provider<AgeValidationRenderer> ageValidationRendererProvider, Provider<PersuasionSectionRender> persuasionSectionRenderProvider, Provider<AgeValidationInstanceMaker> ageValidationInstanceMakerProvider, Provider<CurrentState> currentStateProvider, Provider<SecondLayerRender> secondLayerRenderProvider, Provider<FeedbackButtonSectionRender> feedbackButtonSectionRenderProvider) {

        this.presenterProvider = presenterProvider;
        this.verticalTextManagerProvider = verticalTextManagerProvider;
        this.rendererAdapterProvider = rendererAdapterProvider;
        this.shelveSectionRendererProvider = shelveSectionRendererProvider;
        this.sectionListRendererProvider = sectionListRendererProvider;
        this.sectionHeaderListRenderProvider = sectionHeaderListRenderProvider;
        this.popularDishesSectionRenderProvider = popularDishesSectionRenderProvider;
        this.lastProductRenderProvider = lastProductRenderProvider;
        this.ageValidationRendererProvider = ageValidationRendererProvider;
        this.persuasionSectionRenderProvider = persuasionSectionRenderProvider;
        this.ageValidationInstanceMakerProvider = ageValidationInstanceMakerProvider;
        this.currentStateProvider = currentStateProvider;
        this.secondLayerRenderProvider = secondLayerRenderProvider;
        this.feedbackButtonSectionRenderProvider = feedbackButtonSectionRenderProvider;
    }

    /**
     * Static entry point that forwards all fourteen providers to the constructor in the same order
     * and returns the new injector as a plain MembersInjector.
     */
    public static MembersInjector<MenuFragment> create(Provider<MenuPresenter> presenterProvider, Provider<VerticalTextManager> verticalTextManagerProvider, Provider<RendererAdapter> rendererAdapterProvider, Provider<ShelveSectionRender> shelveSectionRendererProvider, Provider<SectionListRender> sectionListRendererProvider, Provider<SectionHeaderListRender> sectionHeaderListRenderProvider, Provider<PopularDishesSectionRender> popularDishesSectionRenderProvider, Provider<LastProductSectionRender> lastProductRenderProvider, Provider<AgeValidationRenderer> ageValidationRendererProvider, Provider<PersuasionSectionRender> persuasionSectionRenderProvider, Provider<AgeValidationInstanceMaker> ageValidationInstanceMakerProvider, Provider<CurrentState> currentStateProvider, Provider<SecondLayerRender> secondLayerRenderProvider, Provider<FeedbackButtonSectionRender> feedbackButtonSectionRenderProvider) {
        return new MenuFragment_MembersInjector(presenterProvider, verticalTextManagerProvider, rendererAdapterProvider, shelveSectionRendererProvider, sectionListRendererProvider, sectionHeaderListRenderProvider, popularDishesSectionRenderProvider, lastProductRenderProvider, ageValidationRendererProvider, persuasionSectionRenderProvider, ageValidationInstanceMakerProvider, currentStateProvider, secondLayerRenderProvider, feedbackButtonSectionRenderProvider);
    }

    /**
     * Calls get on every provider once per call, in the order below, and assigns each result
     * before asking the next provider. If a get throws, the fields before it are already set and
     * the rest keep their previous values. Calling this twice on the same fragment asks every
     * provider again and overwrites each field.
     */
    @Override
    public void injectMembers(MenuFragment instance) {
        // The presenter is injected first, before any renderer or the adapter.
        injectPresenter(instance, this.presenterProvider.get());
        injectVerticalTextManager(instance, this.verticalTextManagerProvider.get());
        // The adapter and the section renderers are only assigned here. Nothing in this class
        // connects the renderers to the adapter.
        injectRendererAdapter(instance, this.rendererAdapterProvider.get());
        injectShelveSectionRenderer(instance, this.shelveSectionRendererProvider.get());
        injectSectionListRenderer(instance, this.sectionListRendererProvider.get());
        injectSectionHeaderListRender(instance, this.sectionHeaderListRenderProvider.get());
        injectPopularDishesSectionRender(instance, this.popularDishesSectionRenderProvider.get());
        injectLastProductRender(instance, this.lastProductRenderProvider.get());
        injectAgeValidationRenderer(instance, this.ageValidationRendererProvider.get());
        injectPersuasionSectionRender(instance, this.persuasionSectionRenderProvider.get());
        injectAgeValidationInstanceMaker(instance, this.ageValidationInstanceMakerProvider.get());
        // The activity injector also takes a CurrentState provider. Whether the fragment and the
        // activity get the same instance depends on how those providers are scoped, not on this
        // code.
        injectCurrentState(instance, this.currentStateProvider.get());
        injectSecondLayerRender(instance, this.secondLayerRenderProvider.get());
        injectFeedbackButtonSectionRender(instance, this.feedbackButtonSectionRenderProvider.get());
    }

    /**
     * Each static inject method writes one field directly, so the matching fields on MenuFragment
     * must stay visible to this package. Making one private or renaming it breaks the assignment
     * here. The value is stored as passed, null included.
     */
    public static void injectAgeValidationInstanceMaker(MenuFragment instance, AgeValidationInstanceMaker ageValidationInstanceMaker) {
        instance.ageValidationInstanceMaker = ageValidationInstanceMaker;
    }

    public static void injectAgeValidationRenderer(MenuFragment instance, AgeValidationRenderer ageValidationRenderer) {
        instance.ageValidationRenderer = ageValidationRenderer;
    }

    public static void injectCurrentState(MenuFragment instance, CurrentState currentState) {
        instance.currentState = currentState;
    }

    public static void injectFeedbackButtonSectionRender(MenuFragment instance, FeedbackButtonSectionRender feedbackButtonSectionRender) {
        instance.feedbackButtonSectionRender = feedbackButtonSectionRender;
    }

    public static void injectLastProductRender(MenuFragment instance, LastProductSectionRender lastProductRender) {
        instance.lastProductRender = lastProductRender;
    }

    public static void injectPersuasionSectionRender(MenuFragment instance, PersuasionSectionRender persuasionSectionRender) {
        instance.persuasionSectionRender = persuasionSectionRender;
    }

    public static void injectPopularDishesSectionRender(MenuFragment instance, PopularDishesSectionRender popularDishesSectionRender) {
        instance.popularDishesSectionRender = popularDishesSectionRender;
    }

    /**
     * Same single-assignment pattern as the other static setters; injectMembers calls this one
     * before all the others.
     */
    public static void injectPresenter(MenuFragment instance, MenuPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRendererAdapter(MenuFragment instance, RendererAdapter rendererAdapter) {
        instance.rendererAdapter = rendererAdapter;
    }

    public static void injectSecondLayerRender(MenuFragment instance, SecondLayerRender secondLayerRender) {
        instance.secondLayerRender = secondLayerRender;
    }

    public static void injectSectionHeaderListRender(MenuFragment instance, SectionHeaderListRender sectionHeaderListRender) {
        instance.sectionHeaderListRender = sectionHeaderListRender;
    }

    public static void injectSectionListRenderer(MenuFragment instance, SectionListRender sectionListRenderer) {
        instance.sectionListRenderer = sectionListRenderer;
    }

    public static void injectShelveSectionRenderer(MenuFragment instance, ShelveSectionRender shelveSectionRenderer) {
        instance.shelveSectionRenderer = shelveSectionRenderer;
    }

    /**
     * Although it is listed last, injectMembers calls this setter second, right after the
     * presenter. The order of these static methods does not reflect the order of injection.
     */
    public static void injectVerticalTextManager(MenuFragment instance, VerticalTextManager verticalTextManager) {
        instance.verticalTextManager = verticalTextManager;
    }
}
