package com.renretix.activities.dialogs;

import android.os.Bundle;

import com.renretix.activities.RenreTix;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.models.models.Session;
import com.renretix.peyadagger.daggercomponents.UiComponent;

import javax.inject.Inject;

/**
 * Dialog base of the app's screens. Fonts and session are injected in onCreate, before the view
 * is created.
 */
public class BaseDialogFragment extends com.renretix.baseui.dialogs.BaseDialogFragment {

    @Inject
    protected FontsUtil fontsUtil;

    @Inject
    protected Session session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getUiComponent().inject(this);
    }

    protected UiComponent getUiComponent() {
        return ((RenreTix) requireActivity().getApplication()).getDaggerWrapper().getUiComponent();
    }
}
