/*
 * Holds shared constants for the order status detail screen. They are order status names as
 * strings, a restaurant business type, an int named SELECT_NEW_VERTICALS, and the rotation angles
 * and pivot value for the expand and collapse animations.
 */
package com.renretix.activities.orderstatus.detail;

public class ConstantStateOrder {

    public static final int SELECT_NEW_VERTICALS = 10;
    public static final String PENDING = "PENDING";
    public static final String RESTAURANT_BUSINESS_TYPE = "RESTAURANT";
    public static final String REJECTED = "REJECTED";
    public static final String CONFIRMED = "CONFIRMED";
    public static final String DISPATCHED = "DISPATCHED";
    public static final String ORIGIN_ARRIVED = "ORIGIN_ARRIVED";
    public static final String READY_FOR_PICK_UP = "READY_FOR_PICK_UP";
    public static final String ARRIVED = "ARRIVED";
    public static final String CANCELLED = "CANCELLED";
    /**
     * Expand turns from 360 to 180 degrees and collapse from 180 back to 360, so each animation is
     * the exact reverse of the other.
     */
    public static final float FROM_DEGREES_ANIMATION_EXPAND = 360.0f;
    public static final float TO_DEGREES_ANIMATION_EXPAND = 180.0f;
    public static final float FROM_DEGREES_ANIMATION_COLLPASE = 180.0f;
    public static final float TO_DEGREES_ANIMATION_COLLPASE = 360.0f;
    public static final float PIVOT_VALUE_ANIMATION_EXPAND = 0.5f;
}
