/*
 * Injects CartDeletingDialog by delegating to the static helpers of
 * BaseDialogFragment_MembersInjector, because both fields it fills belong to the base class and it
 * adds none of its own. Each injectMembers call takes one font helper and one session from the
 * providers.
 */
package com.renretix.activities.dialogs;

import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.models.models.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartDeletingDialog_MembersInjector implements MembersInjector<CartDeletingDialog> {
  private final Provider<FontsUtil> fontsUtilProvider;

  private final Provider<Session> sessionProvider;

  public CartDeletingDialog_MembersInjector(Provider<FontsUtil> fontsUtilProvider,
      Provider<Session> sessionProvider) {
    this.fontsUtilProvider = fontsUtilProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<CartDeletingDialog> create(Provider<FontsUtil> fontsUtilProvider,
      Provider<Session> sessionProvider) {
    return new CartDeletingDialog_MembersInjector(fontsUtilProvider, sessionProvider);
  }

  @Override
  public void injectMembers(CartDeletingDialog instance) {
    // Same order as the base injector: fonts first, then the session.
    BaseDialogFragment_MembersInjector.injectFontsUtil(instance, fontsUtilProvider.get());
    BaseDialogFragment_MembersInjector.injectSession(instance, sessionProvider.get());
  }
}
