// Stand-in for the Qualtrics Android SDK (com.qualtrics:digital, not served by the registry): the members the app calls.
package com.qualtrics.digital;

public interface IQualtricsInitializationCallback {
    void run(InitializationResult initializationResult);
}
