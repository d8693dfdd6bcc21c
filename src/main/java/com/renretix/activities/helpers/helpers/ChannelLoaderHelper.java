/*
 * A loader view that adds no behaviour of its own: its four constructors pass straight to
 * GenericLoadHelper's matching constructors, and its animation start and cancel methods delegate
 * only to the superclass.
 */
package com.renretix.activities.helpers.helpers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class ChannelLoaderHelper extends GenericLoadHelper {

    public ChannelLoaderHelper(Context context) {
        super(context);
    }

    public ChannelLoaderHelper(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChannelLoaderHelper(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ChannelLoaderHelper(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Overridden only to call the parent, so it animates exactly as GenericLoadHelper does.
     */
    @Override
    public void animateLoader() {
        super.animateLoader();
    }

    @Override
    public void cancelLoader() {
        super.cancelLoader();
    }
}
