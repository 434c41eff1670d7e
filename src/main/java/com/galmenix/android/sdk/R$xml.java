/*
 * Holds integer IDs for two Android XML resources, type byte 0x14.
 */
package com.galmenix.android.sdk;

public final class R$xml {
    public static final int hh_network_security_config=0x7f140001;
    public static final int provider_paths=0x7f140003;

    private R$xml() {
    }
}
