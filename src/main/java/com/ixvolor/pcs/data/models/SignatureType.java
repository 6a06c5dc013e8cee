package com.ixvolor.pcs.data.models;

import com.ixvolor.pcs.consts.Consts;

/**
 * Kinds of signature, stored in Signature.signatureType with the same value as the sign type
 * argument of the signature screen.
 */
public enum SignatureType {
    REPORT(Consts.ARG_SIGN_TYPE_REPORT);

    private final String value;

    SignatureType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
