// Stand-in for the Appboy (Braze) Android SDK (com.appboy, not served by the registry).
package com.appboy.ui.inappmessage;

public enum InAppMessageOperation {
    DISPLAY_NOW, DISPLAY_LATER, DISCARD
}
