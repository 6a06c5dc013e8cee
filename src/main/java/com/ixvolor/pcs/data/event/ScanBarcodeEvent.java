package com.ixvolor.pcs.data.event;

/**
 * Carries the raw text of one decoded barcode or QR code from the scanner to its subscribers.
 */
public class ScanBarcodeEvent {
    private String code;

    public ScanBarcodeEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
