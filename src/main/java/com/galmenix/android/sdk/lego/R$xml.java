/*
 * Two int constants naming xml entries, in the same R-class layout.
 */
package com.galmenix.android.sdk.lego;

public final class R$xml {
    public static final int hh_network_security_config = 2132017153;
    
    public static final int provider_paths = 2132017155;
    
    private R$xml() {}
}
