/*
 * Populates an already-built ShelveSectionView with a FontsUtil, an ImageLoader and an
 * AgeValidationState taken from three providers. injectMembers resolves each provider in turn and
 * delegates to one static setter per field, and those setters may be used alone to set a single
 * field. Calling it again overwrites the fields with whatever the providers return at that time.
 */
package com.renretix.shopdetail.cells.shelve;

import com.renretix.agevalidation.AgeValidationState;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.utils.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShelveSectionView_MembersInjector implements MembersInjector<ShelveSectionView> {
  private final Provider<FontsUtil> fontsUtilProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AgeValidationState> ageValidationStateProvider;

  public ShelveSectionView_MembersInjector(Provider<FontsUtil> fontsUtilProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AgeValidationState> ageValidationStateProvider) {
    this.fontsUtilProvider = fontsUtilProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.ageValidationStateProvider = ageValidationStateProvider;
  }

  public static MembersInjector<ShelveSectionView> create(Provider<FontsUtil> fontsUtilProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AgeValidationState> ageValidationStateProvider) {
    return new ShelveSectionView_MembersInjector(fontsUtilProvider, imageLoaderProvider, ageValidationStateProvider);
  }

  @Override
  public void injectMembers(ShelveSectionView instance) {
    // Fields are filled in a fixed order, fonts, then image loader, then age validation state; if
    // a provider throws, the earlier fields stay set and the later ones are left untouched.
    injectFontsUtil(instance, fontsUtilProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAgeValidationState(instance, ageValidationStateProvider.get());
  }

  public static void injectFontsUtil(ShelveSectionView instance, FontsUtil fontsUtil) {
    instance.fontsUtil = fontsUtil;
  }

  public static void injectImageLoader(ShelveSectionView instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAgeValidationState(ShelveSectionView instance,
      AgeValidationState ageValidationState) {
    instance.ageValidationState = ageValidationState;
  }
}
