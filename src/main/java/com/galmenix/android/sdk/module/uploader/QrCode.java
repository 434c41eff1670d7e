package com.galmenix.android.sdk.module.uploader;

import java.io.Serializable;

/**
 * The order's upload QR code.
 */
public class QrCode implements Serializable {
    public String codeUrl;
}
