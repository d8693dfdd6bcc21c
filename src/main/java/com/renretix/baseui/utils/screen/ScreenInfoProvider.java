package com.renretix.baseui.utils.screen;

/**
 * Facts about the device's screen.
 */
public interface ScreenInfoProvider {

    /**
     * The diagonal of the display in inches.
     */
    double getDisplaySizeInches();
}
