/*
 * Fieldless payload type: Gson drops every JSON key, so only the class of the returned instance
 * carries information.
 */
package com.renretix.silentpush;

public class SilentPushOrderStatusRefresh {
    public SilentPushOrderStatusRefresh() {
        //GSON
    }
}
