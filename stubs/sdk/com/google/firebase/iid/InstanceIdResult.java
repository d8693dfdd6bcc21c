// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid, not served by the registry).
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
