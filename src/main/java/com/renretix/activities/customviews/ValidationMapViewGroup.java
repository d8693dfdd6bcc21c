package com.renretix.activities.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.renretix.activities.callbacks.PinDownCallback;

/**
 * Holds the validation map and watches its touches without consuming them: the pin lifts when a
 * finger goes down and drops when the last one goes up.
 */
public class ValidationMapViewGroup extends FrameLayout {

    /**
     * Told when a touch starts, so the pin lifts.
     */
    public interface PinUpCallback {
        void onPinUp();
    }

    private PinUpCallback pinUpCallback;
    private PinDownCallback pinDownCallback;

    public ValidationMapViewGroup(Context context) {
        super(context);
    }

    public ValidationMapViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Either callback may be null.
     */
    public void setCallback(PinUpCallback pinUpCallback, PinDownCallback pinDownCallback) {
        this.pinUpCallback = pinUpCallback;
        this.pinDownCallback = pinDownCallback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (pinUpCallback != null) {
                    pinUpCallback.onPinUp();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pinDownCallback != null) {
                    pinDownCallback.onPinDown();
                }
                break;
            default:
                break;
        }
        // The touches go on to the map.
        return false;
    }
}
