/*
 * Injects the font helper and the session into a BaseDialogFragment by assigning its
 * package-visible fields. injectMembers takes one value from each provider per call. The static
 * inject methods are also called by subclass injectors such as CartDeletingDialog_MembersInjector,
 * because the fields are declared on the base class.
 */
package com.renretix.activities.dialogs;

import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.models.models.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
  private final Provider<FontsUtil> fontsUtilProvider;

  private final Provider<Session> sessionProvider;

  public BaseDialogFragment_MembersInjector(Provider<FontsUtil> fontsUtilProvider,
      Provider<Session> sessionProvider) {
    this.fontsUtilProvider = fontsUtilProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<BaseDialogFragment> create(Provider<FontsUtil> fontsUtilProvider,
      Provider<Session> sessionProvider) {
    return new BaseDialogFragment_MembersInjector(fontsUtilProvider, sessionProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment instance) {
    // Each get may create a new instance or return a shared one, depending on the provider's
    // scope.
    injectFontsUtil(instance, fontsUtilProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  public static void injectFontsUtil(BaseDialogFragment instance, FontsUtil fontsUtil) {
    instance.fontsUtil = fontsUtil;
  }

  public static void injectSession(BaseDialogFragment instance, Session session) {
    instance.session = session;
  }
}
