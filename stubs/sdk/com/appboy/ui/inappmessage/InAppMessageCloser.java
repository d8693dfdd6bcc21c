// Stand-in for the Appboy (Braze) Android SDK (com.appboy, not served by the registry): closes the
// message on display.
package com.appboy.ui.inappmessage;

public class InAppMessageCloser {
    public void close(boolean animate) {
    }
}
