/*
 * Fills the five injectable fields of a BaseLauncherActivity from Dagger providers. The providers
 * are captured once, by the constructor or through create, and each injectMembers call asks every
 * provider for a value and writes it into the activity through the static inject methods. Those
 * static methods assign the activity's fields directly, so they can also set a single field
 * without any provider. Whether repeated calls hand out new or shared objects depends on how each
 * provider is bound.
 */
package com.renretix.shoplist.ui.activity;

import com.renretix.baseui.components.rendereradapter.RendererAdapter;
import com.renretix.listadapters.BannerVerticalRenderer;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.shoplist.ui.presenter.LauncherPresenter;
import com.renretix.utils.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLauncherActivity_MembersInjector implements MembersInjector<BaseLauncherActivity> {
  /**
   * Providers are kept rather than values, so every injectMembers call asks them again instead of
   * reusing an earlier result.
   */
  private final Provider<LauncherPresenter> launcherPresenterProvider;

  private final Provider<CurrentState> currentStateProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<RendererAdapter> rendererAdapterProvider;

  private final Provider<BannerVerticalRenderer> bannerVerticalRendererProvider;

  public BaseLauncherActivity_MembersInjector(Provider<LauncherPresenter> launcherPresenterProvider,
      Provider<CurrentState> currentStateProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<RendererAdapter> rendererAdapterProvider,
      Provider<BannerVerticalRenderer> bannerVerticalRendererProvider) {
    this.launcherPresenterProvider = launcherPresenterProvider;
    this.currentStateProvider = currentStateProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.rendererAdapterProvider = rendererAdapterProvider;
    this.bannerVerticalRendererProvider = bannerVerticalRendererProvider;
  }

  /**
   * Static entry point that does the same as the constructor but returns the MembersInjector
   * interface type.
   */
  public static MembersInjector<BaseLauncherActivity> create(
      Provider<LauncherPresenter> launcherPresenterProvider,
      Provider<CurrentState> currentStateProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<RendererAdapter> rendererAdapterProvider,
      Provider<BannerVerticalRenderer> bannerVerticalRendererProvider) {
    return new BaseLauncherActivity_MembersInjector(launcherPresenterProvider, currentStateProvider, imageLoaderProvider, rendererAdapterProvider, bannerVerticalRendererProvider);
  }

  /**
   * Plain field assignment with no checks, so a null argument leaves bannerVerticalRenderer null;
   * the field must be visible within this package.
   */
  public static void injectBannerVerticalRenderer(BaseLauncherActivity instance,
      BannerVerticalRenderer bannerVerticalRenderer) {
    instance.bannerVerticalRenderer = bannerVerticalRenderer;
  }

  public static void injectCurrentState(BaseLauncherActivity instance, CurrentState currentState) {
    instance.currentState = currentState;
  }

  public static void injectImageLoader(BaseLauncherActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectLauncherPresenter(BaseLauncherActivity instance,
      LauncherPresenter launcherPresenter) {
    instance.launcherPresenter = launcherPresenter;
  }

  public static void injectRendererAdapter(BaseLauncherActivity instance,
      RendererAdapter rendererAdapter) {
    instance.rendererAdapter = rendererAdapter;
  }

  /**
   * Fields are set in a fixed order: presenter, current state, image loader, renderer adapter,
   * banner renderer. If one provider throws, the fields before it are already set and the rest
   * stay unset.
   */
  @Override
  public void injectMembers(BaseLauncherActivity instance) {
    injectLauncherPresenter(instance, launcherPresenterProvider.get());
    injectCurrentState(instance, currentStateProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectRendererAdapter(instance, rendererAdapterProvider.get());
    injectBannerVerticalRenderer(instance, bannerVerticalRendererProvider.get());
  }
}
