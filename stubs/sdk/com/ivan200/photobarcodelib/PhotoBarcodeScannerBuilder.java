// Stand-in for the PhotoBarcodeLib Android library (com.ivan200.photobarcodelib, not served by the
// registry): builds a camera scanner that takes a picture and hands its file to a listener.
package com.ivan200.photobarcodelib;

import android.app.Activity;

import java.io.File;

public class PhotoBarcodeScannerBuilder {

    public interface PictureListener {
        void onPictureTaken(File file);
    }

    Activity activity;
    boolean takingPictureMode;
    boolean cameraFullScreenMode;
    PictureListener pictureListener;

    public PhotoBarcodeScannerBuilder() {
    }

    public PhotoBarcodeScannerBuilder withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public PhotoBarcodeScannerBuilder withTakingPictureMode() {
        this.takingPictureMode = true;
        return this;
    }

    public PhotoBarcodeScannerBuilder withCameraFullScreenMode(boolean fullScreen) {
        this.cameraFullScreenMode = fullScreen;
        return this;
    }

    public PhotoBarcodeScannerBuilder withPictureListener(PictureListener listener) {
        this.pictureListener = listener;
        return this;
    }

    public PhotoBarcodeScanner build() {
        return new PhotoBarcodeScanner(this);
    }
}
