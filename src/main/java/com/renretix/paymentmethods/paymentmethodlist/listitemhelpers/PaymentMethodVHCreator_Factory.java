/*
 * Dagger factory for PaymentMethodVHCreator. It keeps one provider per constructor argument. On
 * each get(), it pulls a value from each provider and builds a new creator.
 */
package com.renretix.paymentmethods.paymentmethodlist.listitemhelpers;

import com.renretix.baseui.utils.ui.LayoutInflaterHelper;
import com.renretix.repository.verticaltext.VerticalTextManager;
import com.renretix.utils.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodVHCreator_Factory implements Factory<PaymentMethodVHCreator> {
  /**
   * Providers are held rather than resolved values, so each get() asks them again for the current
   * instance.
   */
  private final Provider<LayoutInflaterHelper> layoutInflaterHelperProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<VerticalTextManager> verticalTextManagerProvider;

  public PaymentMethodVHCreator_Factory(
      Provider<LayoutInflaterHelper> layoutInflaterHelperProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<VerticalTextManager> verticalTextManagerProvider) {
    this.layoutInflaterHelperProvider = layoutInflaterHelperProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.verticalTextManagerProvider = verticalTextManagerProvider;
  }

  @Override
  public PaymentMethodVHCreator get() {
    // Arguments are passed in constructor order: inflater helper, image loader, then text manager.
    return new PaymentMethodVHCreator(layoutInflaterHelperProvider.get(), imageLoaderProvider.get(), verticalTextManagerProvider.get());
  }

  public static PaymentMethodVHCreator_Factory create(
      Provider<LayoutInflaterHelper> layoutInflaterHelperProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<VerticalTextManager> verticalTextManagerProvider) {
    // Unlike the binder factory, this returns a new factory per call, because each one carries its
    // own providers.
    return new PaymentMethodVHCreator_Factory(layoutInflaterHelperProvider, imageLoaderProvider, verticalTextManagerProvider);
  }

  public static PaymentMethodVHCreator newPaymentMethodVHCreator(
      LayoutInflaterHelper layoutInflaterHelper, ImageLoader imageLoader,
      VerticalTextManager verticalTextManager) {
    // Builds a creator directly from already-resolved dependencies, bypassing the providers.
    return new PaymentMethodVHCreator(layoutInflaterHelper, imageLoader, verticalTextManager);
  }
}
