/*
 * Reports the pixel width and height of the device's default display by trying several Display
 * size calls that are looked up by reflection when the class loads. Those Method handles are
 * static and shared by every instance, and any the runtime lacks stay null so their step is
 * skipped. The constructor fetches the default Display from the window service and calls
 * getRealSize once, caching the result. getWidth and getHeight then fall through the cached real
 * size, the raw width or height, getSize and the legacy calls, and return 0 when nothing applies.
 */
package com.threatmetrix.TrustDefender.internal;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import com.threatmetrix.TrustDefender.internal.SdkContext.ContextHolder;

import java.lang.reflect.Method;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Responsible for obtaining the display width and height given a Context object.
 * Display methods are called via reflection, newer ones first if available.
 */
class DisplaySize extends Reflect {
    private final static String logTag = SdkLog.tagFor(DisplaySize.class);

    @Nullable private static final Class<?> pointClass             = findClass(ClassName.POINT);
    @Nullable private static final Class<?> windowManagerClass     = findClass(ClassName.WINDOW_MANAGER);
    @Nullable private static final Method displayGetWidthMethod    = findMethod(Display.class, "getWidth");
    @Nullable private static final Method displayGetHeightMethod   = findMethod(Display.class, "getHeight");
    @Nullable private static final Method getDefaultDisplayMethod  = findMethod(windowManagerClass, "getDefaultDisplay");

    @Nullable private static Method getSizeMethod;
    @Nullable private static Method getRealSizeMethod;
    @Nullable private static Method getRawWidthMethod;
    @Nullable private static Method getRawHeightMethod;

    static {
        // getSize and getRealSize take a Point, so these lookups are only attempted when the Point
        // class was found; the raw-size lookups share the same check.
        if (pointClass != null) {
            getSizeMethod = findMethod(Display.class, "getSize", Point.class);
            getRealSizeMethod = findMethod(Display.class, "getRealSize", Point.class);
            getRawWidthMethod = findMethod(Display.class, "getRawWidth");
            getRawHeightMethod = findMethod(Display.class, "getRawHeight");
        }
        else {
            getSizeMethod = getRealSizeMethod = getRawWidthMethod = getRawHeightMethod = null;
        }
    }

    private Display display;
    @Nullable private Point realSize;


    /**
     * Failures while getting the display are caught and leave display null, so both getters return
     * 0; a SecurityException is not logged, any other exception is.
     */
    DisplaySize(@Nonnull ContextHolder contextHolder) {

        // Get the Display
        if (getDefaultDisplayMethod != null) {
            try {
                final Context ctx = contextHolder.context;
                final Object object = ctx.getSystemService(Context.WINDOW_SERVICE);

                if ((object != null) && (object instanceof WindowManager)) {
                    final WindowManager windowManager = (android.view.WindowManager)object;
                    display = windowManager.getDefaultDisplay();
                }
            }
            catch (SecurityException e) {
                // ignored, the display stays unknown
            }
            catch (Exception e) {
                SdkLog.logError(logTag, e.toString());
            }
        }

        // Prefer the real size of the display, which includes navigation bars
        if ((pointClass != null) && (getRealSizeMethod != null)) {
            Point point = new Point();
            invoke(display, getRealSizeMethod, point);
            // A real size with a zero dimension, such as 1080 by 0, is dropped to null so the
            // getters fall through to the other sources instead of reporting 0.
            realSize = ((point.x != 0) && (point.y != 0))
                ? point
                : null
            ;
        }
    }

    final int getWidth() {
        if (display == null) {
            return 0;
        }

        // Width and height both read the same cached point, so on this path the two values always
        // come from one source.
        if (realSize != null) {
            return realSize.x;
        }

        Integer rawWidth = (getRawWidthMethod != null)
            ? (Integer)invoke(display, getRawWidthMethod) : null
        ;
        // A raw width of 0 is treated the same as a missing one and falls through to getSize.
        int result = (rawWidth != null) ? rawWidth : 0;

        if (result != 0) {
            return result;
        }

        // getSize's x is returned even when it is 0, so the legacy getWidth below is only reached
        // when getSize was not found.
        if (getSizeMethod != null) {
            Point point = new Point();
            invoke(display, getSizeMethod, point);
            return point.x;
        }

        if (displayGetWidthMethod != null) {
            // Fall back to the legacy Display.getWidth()
            Integer legacyWidth = (Integer)invoke(display, displayGetWidthMethod);

            if (legacyWidth != null) {
                return legacyWidth;
            }
        }

        return 0;
    }

    /**
     * Follows getWidth step for step, using the y coordinate and the height methods.
     */
    final int getHeight() {
        if (display == null) {
            return 0;
        }

        if (realSize != null) {
            return realSize.y;
        }

        Integer rawHeight = (getRawHeightMethod != null)
            ? (Integer)invoke(display, getRawHeightMethod) : null
        ;
        int result = (rawHeight != null) ? rawHeight : 0;

        if (result != 0) {
            return result;
        }

        if (getSizeMethod != null) {
            Point point = new Point();
            invoke(display, getSizeMethod, point);

            return point.y;
        }

        if (displayGetHeightMethod != null) {
            // Fall back to the legacy Display.getHeight()
            Integer legacyHeight = (Integer)invoke(display, displayGetHeightMethod);

            if (legacyHeight != null) {
                return legacyHeight;
            }
        }

        // Reached when the legacy getHeight was not found or returned null.
        return 0;
    }
}
