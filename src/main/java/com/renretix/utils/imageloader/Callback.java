package com.renretix.utils.imageloader;

/**
 * Told when a load that was given this callback ends; each side is optional.
 */
public interface Callback {

    default void onSuccess() {
    }

    default void onError() {
    }
}
