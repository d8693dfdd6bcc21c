// Stand-in for the PhotoBarcodeLib Android library (com.ivan200.photobarcodelib, not served by the
// registry): the scanner built by PhotoBarcodeScannerBuilder.
package com.ivan200.photobarcodelib;

import android.content.Intent;
import android.provider.MediaStore;

public class PhotoBarcodeScanner {
    public static final int REQUEST_CODE = 2405;
    /** The scanning camera's action: its result hands back the code it read as text, in the extra "SCAN_RESULT". */
    static final String SCAN = "com.google.zxing.client.android.SCAN";

    private final PhotoBarcodeScannerBuilder builder;

    PhotoBarcodeScanner(PhotoBarcodeScannerBuilder builder) {
        this.builder = builder;
    }

    /**
     * Opens the camera, for the activity's result: in picture mode to take a picture (the stand-in has no camera
     * screen of its own, so no picture comes back), else to scan a code, which comes back as the result's text.
     */
    public void start() {
        if (builder.activity != null) {
            builder.activity.startActivityForResult(new Intent(builder.takingPictureMode ? MediaStore.ACTION_IMAGE_CAPTURE : SCAN), REQUEST_CODE);
        }
    }
}
