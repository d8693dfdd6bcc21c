package com.renretix.baseui.deprecated.dialog;

import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.models.models.Session;

import javax.inject.Inject;

import org.koin.java.KoinJavaComponent;

/**
 * Dialog base of the base UI module. Its fonts come from Koin; the session is injected by the
 * app's Dagger component.
 */
public class BaseDialogFragment extends com.renretix.baseui.dialogs.BaseDialogFragment {

    protected FontsUtil fontsUtil = KoinJavaComponent.get(FontsUtil.class);

    @Inject
    protected Session session;
}
