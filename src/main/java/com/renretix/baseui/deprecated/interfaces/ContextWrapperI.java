package com.renretix.baseui.deprecated.interfaces;

/**
 * What the base screens need from the app on each screen start.
 */
public interface ContextWrapperI {

    boolean isAppboyEnabled();

    void onStart(String className);
}
