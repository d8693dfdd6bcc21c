package com.renretix.baseui.deprecated.pager;

import android.view.View;

/**
 * A part of a list row (header, content or footer): it finds its views in the row, clears them and
 * fills them from a model.
 */
@Deprecated
public interface IComponent {

    void initializeComponents(View itemView);

    void cleanLayout();

    void loadInformationInLayout(IViewHolderModel model);
}
