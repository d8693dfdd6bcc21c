/*
 * Inflates layout resources either into a parent view group or on their own for an activity.
 */
package com.renretix.baseui.utils.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import javax.inject.Inject;

public class LayoutInflaterHelper {

    @Inject
    public LayoutInflaterHelper() {}

    public View inflate(@LayoutRes int resId, ViewGroup parent, boolean attachToRoot) {
        // Inflates with the parent's context, so parent must not be null. The view is added to
        // parent only when attachToRoot is true.
        return LayoutInflater.from(parent.getContext()).inflate(resId, parent, attachToRoot);
    }

    public View inflate(@LayoutRes int resId, Activity activity) {
        // With a null root the view is attached nowhere, and the layout parameters of its root
        // element are not built.
        return ((LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(resId, null);
    }
}
