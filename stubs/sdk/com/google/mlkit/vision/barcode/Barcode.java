// Stand-in for ML Kit's barcode model (com.google.mlkit:barcode-scanning, not served by the
// registry): one barcode read from a camera frame, its value type and raw text.
package com.google.mlkit.vision.barcode;

public class Barcode {
    public static final int TYPE_TEXT = 7;

    private final int valueType;
    private final String rawValue;

    public Barcode(int valueType, String rawValue) {
        this.valueType = valueType;
        this.rawValue = rawValue;
    }

    public int getValueType() {
        return valueType;
    }

    public String getRawValue() {
        return rawValue;
    }
}
