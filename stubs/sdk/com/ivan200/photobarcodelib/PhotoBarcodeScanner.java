// Stand-in for the PhotoBarcodeLib Android library (com.ivan200.photobarcodelib, not served by the
// registry): the scanner built by PhotoBarcodeScannerBuilder.
package com.ivan200.photobarcodelib;

import android.content.Intent;
import android.provider.MediaStore;

public class PhotoBarcodeScanner {
    public static final int REQUEST_CODE = 2405;

    private final PhotoBarcodeScannerBuilder builder;

    PhotoBarcodeScanner(PhotoBarcodeScannerBuilder builder) {
        this.builder = builder;
    }

    /** Opens the camera; the stand-in has no camera screen of its own, so no picture comes back. */
    public void start() {
        if (builder.activity != null) {
            builder.activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE);
        }
    }
}
