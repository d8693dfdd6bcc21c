package com.renretix.shopdetail.wrappers;

import android.content.Intent;

/**
 * One onActivityResult call of the shop detail screen, handed to its presenter and back to the
 * activity's super call.
 */
public class ShopDetailActivityResultWrapper {
    private final int requestCode;

    private final int resultCode;

    private final Intent intent;

    public ShopDetailActivityResultWrapper(int requestCode, int resultCode, Intent intent) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.intent = intent;
    }

    public int getRequestCode() {
        return this.requestCode;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public Intent getIntent() {
        return this.intent;
    }
}
