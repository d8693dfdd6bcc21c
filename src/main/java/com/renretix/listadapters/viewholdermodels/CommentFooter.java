package com.renretix.listadapters.viewholdermodels;

import android.content.Context;

import com.renretix.baseui.deprecated.pager.IViewHolderModel;

/**
 * Footer of the comments list: the loading indicator, shown while more comments can come.
 */
public class CommentFooter implements IViewHolderModel {

    private Context context;
    private boolean visible;

    public CommentFooter(Context context, boolean visible) {
        this.context = context;
        this.visible = visible;
    }

    public Context getContext() {
        return context;
    }

    public boolean isVisible() {
        return visible;
    }
}
