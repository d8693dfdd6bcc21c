/*
 * Read-only Gson target for a confirmation push that carries a title, a deeplink and an image.
 */
package com.renretix.silentpush;

public class SilentPushConfirmation {

    private String deeplink;
    private String image;
    private String title;

    public SilentPushConfirmation() {
        //GSON
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Arguments are ordered title, deeplink, image, unlike the field declarations and getters.
     */
    public SilentPushConfirmation(String title, String deeplink, String image) {
        this.title = title;
        this.deeplink = deeplink;
        this.image = image;
    }
}
